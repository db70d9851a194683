package ctypes.java.win32.sspi;

import ctypes.java.CDLL;
import ctypes.java.CException;
import ctypes.java.CFunction;
import ctypes.java.CLong;
import ctypes.java.CPointer;
import ctypes.java.CString;
import ctypes.java.win32.Version;

/**
Loads security.DLL on Windows NT and secur32.DLL otherwise.
*/
public class SSPIA {



	/**
	 * Same values as in SSPI. The two classes keep separate copies of these constants and separate
	 * library caches, so edits to one are not seen by the other.
	 */
	public static long ISC_REQ_DELEGATE = 0x00000001;
    public static long ISC_REQ_MUTUAL_AUTH = 0x00000002;
    public static long ISC_REQ_REPLAY_DETECT = 0x00000004;
    public static long ISC_REQ_SEQUENCE_DETECT = 0x00000008;
    public static long ISC_REQ_CONFIDENTIALITY = 0x00000010;

    public static long ISC_REQ_USE_SESSION_KEY = 0x00000020;
    public static long ISC_REQ_PROMPT_FOR_CREDS = 0x00000040;
    public static long ISC_REQ_USE_SUPPLIED_CREDS = 0x00000080;
    public static long ISC_REQ_ALLOCATE_MEMORY = 0x00000100;
    public static long ISC_REQ_USE_DCE_STYLE = 0x00000200;
    public static long ISC_REQ_DATAGRAM = 0x00000400;
    public static long ISC_REQ_CONNECTION = 0x00000800;
    public static long ISC_REQ_CALL_LEVEL = 0x00001000;
    public static long ISC_REQ_FRAGMENT_SUPPLIED = 0x00002000;
    public static long ISC_REQ_EXTENDED_ERROR = 0x00004000;
    public static long ISC_REQ_STREAM = 0x00008000;
    public static long ISC_REQ_INTEGRITY = 0x00010000;
    public static long ISC_REQ_IDENTIFY = 0x00020000;
    public static long ISC_REQ_NULL_SESSION = 0x00040000;
    public static long ISC_REQ_MANUAL_CRED_VALIDATION = 0x00080000;
    public static long ISC_REQ_RESERVED1 = 0x00100000;
    public static long ISC_REQ_FRAGMENT_TO_FIT = 0x00200000;

    //  AcquireCredentialHandle
    public static long SECPKG_CRED_INBOUND = 0x00000001;
    public static long SECPKG_CRED_OUTBOUND = 0x00000002;
    public static long SECPKG_CRED_BOTH = 0x00000003;
    public static long SECPKG_CRED_DEFAULT = 0x00000004;
    /**
     * The L suffix keeps this a positive long, 0x00000000F0000000.
     */
    public static long SECPKG_CRED_RESERVED = 0xF0000000L;

    // This manifest defines the current version of the SecBuffer
    // structure
    public static long SECBUFFER_VERSION = 0;
    // This is the generic template around the security buffer
    // descriptor structure.
    public static long SECBUFFER_EMPTY = 0; // Undefined, replaced by provider
    public static long SECBUFFER_DATA = 1; // Packet data
    public static long SECBUFFER_TOKEN = 2; // Security token
    public static long SECBUFFER_PKG_PARAMS = 3; // Package specific parameters
    public static long SECBUFFER_MISSING = 4; // Missing Data indicator
    public static long SECBUFFER_EXTRA = 5; // Extra data
    public static long SECBUFFER_STREAM_TRAILER = 7; // Security Trailer
    public static long SECBUFFER_NEGOTIATION_INFO = 8; // Hints from the negotiation pkg
    public static long SECBUFFER_PADDING = 9; // padding bytes within message
    public static long SECBUFFER_STREAM = 10; // if input to unwrap is a stream then Packages
    // will set this bit if it can parse
    // multiple messages out of one input
    // stream.
    public static long SECBUFFER_MECHLIST = 11;
    public static long SECBUFFER_MECHLIST_SIGNATURE = 12;
    public static long SECBUFFER_TARGET = 13;
    public static long SECBUFFER_CHANNEL_BINDINGS = 14;
    /**
     * Without an L suffix these int literals are negative and sign-extend. As longs,
     * SECBUFFER_ATTRMASK is 0xFFFFFFFFF0000000 and SECBUFFER_READONLY is 0xFFFFFFFF80000000.
     */
    public static long SECBUFFER_ATTRMASK = 0xF0000000;
    public static long SECBUFFER_READONLY = 0x80000000; // Buffer is read-only, no checksum
    public static long SECBUFFER_READONLY_WITH_CHECKSUM = 0x10000000; // Buffer is read-only, and checksummed
    public static long SECBUFFER_RESERVED = 0x60000000; // Flags reserved to security system
    // This is used to indicate a preference for the data representation format
    // String.  In distributed computing you should always specify NATIVE or NETWORK,
    // this should only be used in stand alone programs.
    public static long SECURITY_NATIVE_DREP = 0x00000010;
    public static long SECURITY_NETWORK_DREP = 0x00000000;


    /**
     * This cache is independent of the one in SSPI, so each class loads the library on its own
     * first use.
     */
    static CDLL securityDLL = null;
    
    /**
     * Loads once, choosing the file by Version.isNT(). If loading throws, the cache stays null and
     * the next call retries.
     */
    static CDLL getSecurityDLL() throws CException {
    	if (securityDLL == null) {
    		if (Version.isNT())
    			securityDLL = CDLL.LoadLibrary("security.DLL");
    		else
    			securityDLL = CDLL.LoadLibrary("secur32.DLL");
    	}
    	return securityDLL;
    }

	//this uses the ANSI version of the method
    public static long  AcquireCredentialsHandleA(
            CString pszPrincipal,                   // Name of principal
            CString pszPackage,                     // Name of package
            CLong fCredentialUse,                  // Flags indicating use
            CPointer pvLogonId,                     // Pointer to logon ID
            CPointer  pAuthData,                   // Package specific data
            CPointer pGetKeyFn,             // Pointer to GetKey() func
            CPointer pvGetKeyArgument,               // Value to pass to GetKey()
            CredHandle phCredential,                // (out) Cred Handle
            TimeStamp ptsExpiry                     // (out) Lifetime (optional)
            )  throws CException
        {
    	// Here fCredentialUse is a CLong, where SSPI takes a CULong. The function is looked up
    	// again on every call.
    	CFunction acquireCredentialsHandleA = CFunction.loadNativeFunction(getSecurityDLL(), "AcquireCredentialsHandleA");
    	Object[] params = {
    			pszPrincipal,                
    	        pszPackage,                     
    	        fCredentialUse,               
    	        pvLogonId,                    
    	        pAuthData,                  
    	        pGetKeyFn,            
    	        pvGetKeyArgument,            
    	        phCredential,               
    	        ptsExpiry                     
    	};
    	// A result of 0 is SEC_E_OK. Any other value is an SSPI status code.
    	CLong rc = (CLong)acquireCredentialsHandleA.call(CLong.class, params, CFunction.FUNCFLAG_STDCALL);
    	return rc.getValue();
        }

    /**
     * Unlike SSPI, the flag and reserved arguments here are CLong and the buffers are
     * SecBufferDescA.
     */
    public static long  InitializeSecurityContextA(
    	    CredHandle phCredential,               // Cred to base context
    	    CtxtHandle phContext,                  // Existing context (OPT)
    	    CString pszTargetName,                 // Name of target
    	    CLong fContextReq,                    // Context Requirements
    	    CLong Reserved1,                      // Reserved, MBZ
    	    CLong TargetDataRep,                  // Data rep of target
    	    SecBufferDescA pInput,                    // Input Buffers
    	    CLong Reserved2,                      // Reserved, MBZ
    	    CtxtHandle phNewContext,               // (out) New Context handle
    	    SecBufferDescA pOutput,                   // (inout) Output Buffers
    	    CLong pfContextAttr,                  // (out) Context attrs
    	    TimeStamp ptsExpiry                    // (out) Life span (OPT)
    	            )  throws CException {
    	CFunction initializeSecurityContextA = CFunction.loadNativeFunction(getSecurityDLL(), "InitializeSecurityContextA");
    	// pfContextAttr is wrapped in a CPointer, as in SSPI, so the native call receives its
    	// address and can write the context attributes into it. Order must match the native
    	// parameter list.
    	Object[] params = {
    			phCredential,              // Cred to base context
	    	    phContext,                  // Existing context (OPT)
	    	    pszTargetName,                 // Name of target
	    	    fContextReq,                    // Context Requirements
	    	    Reserved1,                      // Reserved, MBZ
	    	    TargetDataRep,                  // Data rep of target
	    	    pInput,                    // Input Buffers
	    	    Reserved2,                      // Reserved, MBZ
	    	    phNewContext,               // (out) New Context handle
	    	    pOutput,                   // (inout) Output Buffers
	    	    new CPointer(pfContextAttr),                  // (out) Context attrs
	    	    ptsExpiry                    // (out) Life span (OPT)
	    	};
    	CLong rc = (CLong)initializeSecurityContextA.call(CLong.class, params, CFunction.FUNCFLAG_STDCALL);
    	return rc.getValue();
    }

    
    public static long  QuerySecurityPackageInfoA(
           CString pszPackageName,
           SecPkgInfoAA ppPackageInfo)  throws CException {
    	CFunction querySecurityPackageInfoA = CFunction.loadNativeFunction(getSecurityDLL(), "QuerySecurityPackageInfoA");
    	// ppPackageInfo goes in as given, where SSPI wraps its PSecPkgInfoA in a CPointer.
    	Object[] params = {
    			pszPackageName,	
    	    	ppPackageInfo
    	};
    	CLong rc = (CLong)querySecurityPackageInfoA.call(CLong.class, params, CFunction.FUNCFLAG_STDCALL);
    	return rc.getValue();
    }
    
    public static long  CompleteAuthToken(
            CtxtHandle phContext,                   // The context to complete
            SecBufferDescA pToken                    // The token to complete
            )  throws CException {
    	// The context and token are completed in place. Only the status comes back.
    	CFunction completeAuthToken = CFunction.loadNativeFunction(getSecurityDLL(), "CompleteAuthToken");
    	Object[] params = {
    			phContext,	
    			pToken
    	};
    	CLong rc = (CLong)completeAuthToken.call(CLong.class, params, CFunction.FUNCFLAG_STDCALL);
    	return rc.getValue();
    }
    
    
    
}
