/*
 * Lays out a module entry as packed items in field order, so views made by viewAt get fresh fields
 * through the public constructor.
 */
package ctypes.java.win32;

import ctypes.java.CInt;
import ctypes.java.CPointer;
import ctypes.java.CString;
import ctypes.java.CStruct;
import ctypes.java.CType;

/**
Toolhelp32's MODULEENTRY32 with char names: one module of a snapshot.
*/
public class MODULEENTRY32A extends CStruct
{
	public CInt dwSize = new CInt();
	public CInt th32ModuleID = new CInt();
	public CInt th32ProcessID = new CInt();
	public CInt GlblcntUsage = new CInt();
	public CInt ProccntUsage = new CInt();
	public CPointer modBaseAddr = new CPointer();
	public CInt modBaseSize = new CInt();
	public CPointer hModule = new CPointer();
	public CString szModule = new CString(256);
	public CString szExePath = new CString(260);

	public MODULEENTRY32A()
	{
		items = new CType[] {dwSize, th32ModuleID, th32ProcessID, GlblcntUsage, ProccntUsage, modBaseAddr,
			modBaseSize, hModule, szModule, szExePath};
		// items must be set first, as getSize sums them; with 4-byte pointers that is 24+8+256+260
		// = 548 bytes.
		dwSize.setValue(getSize());
	}
}
