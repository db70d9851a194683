/*
 * getCInt views the int at the pointer's value, throwing CException on NULL.
 */
package ctypes.java;

/**
C int*.
*/
public class CIntPtr extends CPointer
{
	public CIntPtr()
	{
	}

	public CIntPtr(CInt subject) throws CException
	{
		super(subject);
	}

	public CInt getCInt() throws CException
	{
		return (CInt)at(new CInt());
	}
}
