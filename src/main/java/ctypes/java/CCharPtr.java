package ctypes.java;

/**
C char*.
*/
public class CCharPtr extends CPointer
{
	/** The string that starts at this pointer's value. */
	public CString getCString() throws CException
	{
		return (CString)at(new CString(0));
	}
}
