package ctypes.java.win32.sspi;

import ctypes.java.CInt;
import ctypes.java.CStruct;
import ctypes.java.CType;

/**
SSPI's time stamp: a 64-bit count of 100 ns since 1601, in two halves.
*/
public class TimeStamp extends CStruct
{
	public CInt LowPart = new CInt();
	public CInt HighPart = new CInt();

	public TimeStamp()
	{
		items = new CType[] {LowPart, HighPart};
	}
}
