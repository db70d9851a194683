package ctypes.java;

import com.sun.jna.Pointer;

/**
A buffer of bytes, zeroed at first.
*/
public class CBuffer extends CType
{
	private final byte[] data;

	public CBuffer(int size)
	{
		data = new byte[size];
	}

	/** A copy of the bytes that other holds now. */
	public CBuffer(CBuffer other)
	{
		data = other.bytes();
	}

	byte[] bytes()
	{
		return memory == null ? data.clone() : memory.getByteArray(0, data.length);
	}

	public int getSize()
	{
		return data.length;
	}

	void write(Pointer p)
	{
		p.write(0, bytes(), 0, data.length);
	}
}
