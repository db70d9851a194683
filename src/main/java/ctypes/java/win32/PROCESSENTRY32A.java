/*
 * Lays out a process entry as packed items in field order; CStruct.copy builds view copies through
 * the public constructor.
 */
package ctypes.java.win32;

import ctypes.java.CInt;
import ctypes.java.CString;
import ctypes.java.CStruct;
import ctypes.java.CType;
import ctypes.java.CULong;

/**
Toolhelp32's PROCESSENTRY32 with a char name: one process of a snapshot.
*/
public class PROCESSENTRY32A extends CStruct
{
	public CInt dwSize = new CInt();
	public CInt cntUsage = new CInt();
	public CInt th32ProcessID = new CInt();
	public CULong th32DefaultHeapID = new CULong();
	public CInt th32ModuleID = new CInt();
	public CInt cntThreads = new CInt();
	public CInt th32ParentProcessID = new CInt();
	public CInt pcPriClassBase = new CInt();
	public CInt dwFlags = new CInt();
	public CString szExeFile = new CString(260);

	public PROCESSENTRY32A()
	{
		items = new CType[] {dwSize, cntUsage, th32ProcessID, th32DefaultHeapID, th32ModuleID, cntThreads,
			th32ParentProcessID, pcPriClassBase, dwFlags, szExeFile};
		// items must be set first, as getSize sums them; with a 4-byte CULong, as on Windows, that
		// is 32+4+260 = 296 bytes.
		dwSize.setValue(getSize());
	}
}
