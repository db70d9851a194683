/*
 * Drives the SSPI sequence of package query, credential acquisition, context setup and token
 * completion through two bindings: SSPI with CULong arguments and SSPIA with CLong arguments. Each
 * step must return status 0, and the handles one call fills feed the next call.
 */
package ctypes.java.win32.sspi;

import ctypes.java.CLong;
import ctypes.java.CString;
import ctypes.java.CULong;

import junit.framework.TestCase;

public class SSPITest extends TestCase {

    public void testSSPISequence() throws Exception
    {
        PSecPkgInfoA info = new PSecPkgInfoA();
        assertEquals(0, SSPI.QuerySecurityPackageInfoA(new CString("NTLM"), info));
        // QuerySecurityPackageInfoA stores a pointer in info, and getSubject follows it to the
        // SecPkgInfoA whose Name is read.
        assertEquals("NTLM", ((SecPkgInfoA)info.getSubject()).Name.getCString().getValue());

        CredHandle credential = new CredHandle();
        TimeStamp expiry = new TimeStamp();
        // Only the package name, outbound use, the credential handle and the expiry are given; the
        // other arguments are null.
        assertEquals(0, SSPI.AcquireCredentialsHandleA(null, new CString("NTLM"), new CULong(SSPI.SECPKG_CRED_OUTBOUND),
            null, null, null, null, credential, expiry));
        assertTrue(credential.dwLower.getValue() != 0);

        CtxtHandle context = new CtxtHandle();
        SecBufferDesc output = new SecBufferDesc();
        CULong attributes = new CULong();
        assertEquals(0, SSPI.InitializeSecurityContextA(credential, null, new CString("host"), new CULong(SSPI.ISC_REQ_CONNECTION),
            new CULong(0), new CULong(SSPI.SECURITY_NATIVE_DREP), null, new CULong(0), context, output, attributes, expiry));
        // The granted attributes must equal exactly the single flag that was requested.
        assertEquals(SSPI.ISC_REQ_CONNECTION, attributes.getValue());
        assertTrue(context.dwLower.getValue() != 0);
        assertEquals(0, SSPI.CompleteAuthToken(context, output));
    }

    public void testSSPIASequence() throws Exception
    {
        SecPkgInfoAA info = new SecPkgInfoAA();
        assertEquals(0, SSPIA.QuerySecurityPackageInfoA(new CString("Negotiate"), info));
        // SecPkgInfoAA adds one more pointer level, so two getSubject calls are needed to reach
        // the struct.
        SecPkgInfoA packageInfo = (SecPkgInfoA)((PSecPkgInfoA)info.getSubject()).getSubject();
        assertEquals("Negotiate", packageInfo.Name.getCString().getValue());

        CredHandle credential = new CredHandle();
        // Unlike the SSPI run, the expiry argument is null here.
        assertEquals(0, SSPIA.AcquireCredentialsHandleA(null, new CString("Negotiate"), new CLong(SSPIA.SECPKG_CRED_OUTBOUND),
            null, null, null, null, credential, null));

        CtxtHandle context = new CtxtHandle();
        SecBufferDescA output = new SecBufferDescA();
        CLong attributes = new CLong();
        assertEquals(0, SSPIA.InitializeSecurityContextA(credential, null, new CString("host"), new CLong(SSPIA.ISC_REQ_DELEGATE),
            new CLong(0), new CLong(SSPIA.SECURITY_NATIVE_DREP), null, new CLong(0), context, output, attributes, null));
        assertEquals(SSPIA.ISC_REQ_DELEGATE, attributes.getValue());
        assertEquals(0, SSPIA.CompleteAuthToken(context, output));
    }

    public void testUnknownPackage() throws Exception
    {
        // An unknown package must give this exact nonzero status instead of 0.
        assertEquals(0x80090305L, SSPI.QuerySecurityPackageInfoA(new CString("NoSuchPackage"), new PSecPkgInfoA()));
    }
}
