package ctypes.java.win32.sspi;

import ctypes.java.CPointer;
import ctypes.java.CStruct;
import ctypes.java.CType;

/**
SSPI's handle of credentials: two pointer-sized words that the package fills.
*/
public class CredHandle extends CStruct
{
	public CPointer dwLower = new CPointer();
	public CPointer dwUpper = new CPointer();

	public CredHandle()
	{
		items = new CType[] {dwLower, dwUpper};
	}
}
