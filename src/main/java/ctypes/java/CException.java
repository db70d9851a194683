package ctypes.java;

/**
Thrown when a library, a function, a call or native memory fails.
*/
public class CException extends Exception
{
	public CException(String message)
	{
		super(message);
	}

	public CException(Throwable cause)
	{
		super(cause.getMessage(), cause);
	}
}
