/*
 * Binds the kernel32 snapshot and enumeration functions, passing each handle or flag as a 32-bit
 * CInt and calling with the stdcall convention. Every method loads KERNEL32.DLL and looks up its
 * function by name on each call, so nothing is cached between calls. The native API expects this
 * order: take a snapshot with CreateToolhelp32Snapshot, call a First function to fill the entry,
 * call Next until it returns false, then pass the snapshot handle to CloseHandle.
 */
package ctypes.java.win32;

import ctypes.java.CDLL;
import ctypes.java.CFunction;
import ctypes.java.CInt;

/**
Java implementations of Toolhelp32.h
*/
public class Toolhelp32
{
	/**
	 * Bit flags for the flags argument of CreateToolhelp32Snapshot, meant to be ORed together.
	 */
	public static int TH32CS_SNAPHEAPLIST = 0x00000001;
	public static int TH32CS_SNAPPROCESS  = 0x00000002;
	public static int TH32CS_SNAPTHREAD   = 0x00000004;
	public static int TH32CS_SNAPMODULE   = 0x00000008;
	/**
	 * The union of the four snapshot bits above: 1 | 2 | 4 | 8 gives 0x0F.
	 */
	public static int TH32CS_SNAPALL      =
		(TH32CS_SNAPHEAPLIST | TH32CS_SNAPPROCESS | TH32CS_SNAPTHREAD | TH32CS_SNAPMODULE);
	/**
	 * The value 0x80000000 does not fit a positive Java int, so this field reads as -2147483648,
	 * but its 32 bits are still just the top bit.
	 */
	public static int TH32CS_INHERIT      = 0x80000000;

	public static int CreateToolhelp32Snapshot(int flags, int processID) throws Exception
	{
		CDLL kernel32Dll = CDLL.LoadLibrary("KERNEL32.DLL");
		CFunction f = CFunction.loadNativeFunction(kernel32Dll, "CreateToolhelp32Snapshot");
		Object[] params = {
			new CInt(flags),
			new CInt(processID)
		};
		// The raw handle value is returned without checking, to be passed to the enumeration
		// methods and finally to CloseHandle.
		CInt rc = (CInt)f.call(CInt.class, params, CFunction.FUNCFLAG_STDCALL);
		return rc.getValue();
	}

	public static boolean Process32FirstW(int snapshot, PROCESSENTRY32W entry) throws Exception
	{
		CDLL kernel32Dll = CDLL.LoadLibrary("KERNEL32.DLL");
		CFunction f = CFunction.loadNativeFunction(kernel32Dll, "Process32FirstW");
		Object[] params = {
			new CInt(snapshot),
			entry
		};
		CInt rc = (CInt)f.call(CInt.class, params, CFunction.FUNCFLAG_STDCALL);
		// The native BOOL result maps to true for any nonzero value, meaning an entry was written.
		// Zero maps to false, meaning no entry was written.
		return rc.getValue() != 0;
	}

	public static boolean Process32FirstA(int snapshot, PROCESSENTRY32A entry) throws Exception
	{
		CDLL kernel32Dll = CDLL.LoadLibrary("KERNEL32.DLL");
		// The A variants bind the undecorated names, so the ANSI entry structure is passed to
		// Process32First and Process32Next.
		CFunction f = CFunction.loadNativeFunction(kernel32Dll, "Process32First");
		Object[] params = {
			new CInt(snapshot),
			entry
		};
		CInt rc = (CInt)f.call(CInt.class, params, CFunction.FUNCFLAG_STDCALL);
		return rc.getValue() != 0;
	}

	public static boolean Process32NextW(int snapshot, PROCESSENTRY32W entry) throws Exception
	{
		CDLL kernel32Dll = CDLL.LoadLibrary("KERNEL32.DLL");
		CFunction f = CFunction.loadNativeFunction(kernel32Dll, "Process32NextW");
		Object[] params = {
			new CInt(snapshot),
			entry
		};
		CInt rc = (CInt)f.call(CInt.class, params, CFunction.FUNCFLAG_STDCALL);
		return rc.getValue() != 0;
	}

	public static boolean Process32NextA(int snapshot, PROCESSENTRY32A entry) throws Exception
	{
		CDLL kernel32Dll = CDLL.LoadLibrary("KERNEL32.DLL");
		CFunction f = CFunction.loadNativeFunction(kernel32Dll, "Process32Next");
		Object[] params = {
			new CInt(snapshot),
			entry
		};
		CInt rc = (CInt)f.call(CInt.class, params, CFunction.FUNCFLAG_STDCALL);
		return rc.getValue() != 0;
	}

	public static boolean Module32FirstW(int snapshot, MODULEENTRY32W entry) throws Exception
	{
		CDLL kernel32Dll = CDLL.LoadLibrary("KERNEL32.DLL");
		// Module walks follow the same First/Next pattern as process walks, with the module entry
		// object passed for the native call to fill.
		CFunction f = CFunction.loadNativeFunction(kernel32Dll, "Module32FirstW");
		Object[] params = {
			new CInt(snapshot),
			entry
		};
		CInt rc = (CInt)f.call(CInt.class, params, CFunction.FUNCFLAG_STDCALL);
		return rc.getValue() != 0;
	}

	public static boolean Module32FirstA(int snapshot, MODULEENTRY32A entry) throws Exception
	{
		CDLL kernel32Dll = CDLL.LoadLibrary("KERNEL32.DLL");
		CFunction f = CFunction.loadNativeFunction(kernel32Dll, "Module32First");
		Object[] params = {
			new CInt(snapshot),
			entry
		};
		CInt rc = (CInt)f.call(CInt.class, params, CFunction.FUNCFLAG_STDCALL);
		return rc.getValue() != 0;
	}

	public static boolean Module32NextW(int snapshot, MODULEENTRY32W entry) throws Exception
	{
		CDLL kernel32Dll = CDLL.LoadLibrary("KERNEL32.DLL");
		CFunction f = CFunction.loadNativeFunction(kernel32Dll, "Module32NextW");
		Object[] params = {
			new CInt(snapshot),
			entry
		};
		CInt rc = (CInt)f.call(CInt.class, params, CFunction.FUNCFLAG_STDCALL);
		return rc.getValue() != 0;
	}

	public static boolean Module32NextA(int snapshot, MODULEENTRY32A entry) throws Exception
	{
		CDLL kernel32Dll = CDLL.LoadLibrary("KERNEL32.DLL");
		CFunction f = CFunction.loadNativeFunction(kernel32Dll, "Module32Next");
		Object[] params = {
			new CInt(snapshot),
			entry
		};
		CInt rc = (CInt)f.call(CInt.class, params, CFunction.FUNCFLAG_STDCALL);
		return rc.getValue() != 0;
	}

	public static boolean CloseHandle(int handle) throws Exception
	{
		CDLL kernel32Dll = CDLL.LoadLibrary("KERNEL32.DLL");
		CFunction f = CFunction.loadNativeFunction(kernel32Dll, "CloseHandle");
		Object[] params = {
			new CInt(handle)
		};
		CInt rc = (CInt)f.call(CInt.class, params, CFunction.FUNCFLAG_STDCALL);
		// A nonzero result means the handle was closed.
		return rc.getValue() != 0;
	}

}
