package ctypes.java;

/**
Pointer to 2-byte wide chars.
*/
public class CWCharPtr extends CPointer
{
	/** The wide string that starts at this pointer's value. */
	public CWString getCWString() throws CException
	{
		return (CWString)at(new CWString(new CAddress(0), Integer.MAX_VALUE));
	}
}
