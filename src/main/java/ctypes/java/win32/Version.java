package ctypes.java.win32;

import ctypes.java.CException;

/**
The Windows version, from Kernel32.GetVersion.
*/
public class Version
{
	/** True on the NT line of Windows, whose version word has its top bit clear. */
	public static boolean isNT() throws CException
	{
		return (Kernel32.GetVersion() & 0x80000000) == 0;
	}
}
