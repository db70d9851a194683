/*
 * Wraps two kernel32 functions; each method loads the library and looks up its function by name on
 * every call, using the stdcall convention.
 */
package ctypes.java.win32;

import ctypes.java.CDLL;
import ctypes.java.CException;
import ctypes.java.CFunction;
import ctypes.java.CInt;
import ctypes.java.CPointer;
import ctypes.java.CString;

/**
Helper methods for some kernel32 functions.
*/
public class Kernel32
{
	static int NAMELEN = 100;

	/**
	Return the name of the computer
	*/
	public static String GetComputerName() throws CException
	{
		CDLL kernel32Dll = CDLL.LoadLibrary("KERNEL32.DLL");
		CFunction f = CFunction.loadNativeFunction(kernel32Dll, "GetComputerNameA");
		// The buffer and the length cell both use NAMELEN (100), so the native side is told the
		// buffer's real capacity. namelen is passed by pointer so the native side can write a
		// value back into it.
		CString name = new CString(NAMELEN);
		CInt namelen = new CInt(NAMELEN);
		Object[] params = {name, new CPointer(namelen)};
		CInt rc = (CInt)f.call(CInt.class, params, CFunction.FUNCFLAG_STDCALL);
		return name.getValue();
	}

	/**
	Return the version of windows
	*/
	public static int GetVersion() throws CException
	{
		CDLL kernel32Dll = CDLL.LoadLibrary("KERNEL32.DLL");
		CFunction f = CFunction.loadNativeFunction(kernel32Dll, "GetVersion");
		Object[] params = {};
		return ((CInt)f.call(CInt.class, params, CFunction.FUNCFLAG_STDCALL)).getValue();
	}

}
