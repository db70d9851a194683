/*
 * getCULong views the unsigned long at the pointer's value, throwing CException on NULL.
 */
package ctypes.java;

/**
C unsigned long*.
*/
public class CULongPtr extends CPointer
{
	public CULongPtr()
	{
	}

	public CULongPtr(CULong subject) throws CException
	{
		super(subject);
	}

	public CULong getCULong() throws CException
	{
		return (CULong)at(new CULong());
	}
}
