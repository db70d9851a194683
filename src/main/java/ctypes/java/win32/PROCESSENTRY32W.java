/*
 * Lays out a process entry as packed items in field order; CStruct.copy builds view copies through
 * the public constructor.
 */
package ctypes.java.win32;

import ctypes.java.CInt;
import ctypes.java.CStruct;
import ctypes.java.CType;
import ctypes.java.CULong;
import ctypes.java.CWString;

/**
Toolhelp32's PROCESSENTRY32 with a wide char name: one process of a snapshot.
*/
public class PROCESSENTRY32W extends CStruct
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
	public CWString szExeFile = new CWString(260);

	public PROCESSENTRY32W()
	{
		items = new CType[] {dwSize, cntUsage, th32ProcessID, th32DefaultHeapID, th32ModuleID, cntThreads,
			th32ParentProcessID, pcPriClassBase, dwFlags, szExeFile};
		// items must be set first, as getSize sums them; with a 4-byte CULong that is 32+4+520 =
		// 556 bytes, the CWString taking 2 bytes a char.
		dwSize.setValue(getSize());
	}
}
