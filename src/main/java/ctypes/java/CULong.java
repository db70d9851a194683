package ctypes.java;

/**
C unsigned long: the size of a C long.
*/
public class CULong extends CLong
{
	public CULong()
	{
	}

	public CULong(long value)
	{
		super(value);
	}
}
