package ctypes.java;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

/**
C string: a buffer of chars ending with 0.
*/
public class CString extends CType
{
	private String value;
	private final int capacity;

	/** An empty string in a buffer of capacity bytes, the terminator included. */
	public CString(int capacity)
	{
		this.value = "";
		this.capacity = capacity;
	}

	public CString(String value)
	{
		this.value = value;
		this.capacity = Native.toByteArray(value).length;
	}

	public String getValue()
	{
		return memory == null ? value : memory.getString(0);
	}

	public int getSize()
	{
		return capacity;
	}

	void write(Pointer p)
	{
		p.setString(0, getValue());
	}
}
