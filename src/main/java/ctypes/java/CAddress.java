package ctypes.java;

import com.sun.jna.Pointer;

/**
An address in native memory.
*/
public class CAddress
{
	private final long value;

	public CAddress(long value)
	{
		this.value = value;
	}

	public long getValue()
	{
		return value;
	}

	public CAddress add(int offset)
	{
		return new CAddress(value + offset);
	}

	/** The int stored at this address. */
	public CInt asCInt()
	{
		return (CInt)new CInt().viewAt(new Pointer(value));
	}

	/** The unsigned long stored at this address. */
	public CULong asCULong()
	{
		return (CULong)new CULong().viewAt(new Pointer(value));
	}
}
