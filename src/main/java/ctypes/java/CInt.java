/*
 * Keeps a C int in a field until pinned, then in native memory; calls pass and return it by value
 * as an Integer.
 */
package ctypes.java;

import com.sun.jna.Pointer;

/**
C int, 4 bytes.
*/
public class CInt extends CType
{
	private int value;

	public CInt()
	{
	}

	public CInt(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return memory == null ? value : memory.getInt(0);
	}

	public void setValue(int value)
	{
		if (memory == null)
			this.value = value;
		else
			memory.setInt(0, value);
	}

	public int getSize()
	{
		return 4;
	}

	void write(Pointer p)
	{
		p.setInt(0, getValue());
	}

	Class nativeType()
	{
		return Integer.class;
	}

	Object toNative()
	{
		return getValue();
	}

	void fromNative(Object value)
	{
		// Takes any Number: a Long keeps only its low 32 bits through intValue.
		setValue(((Number)value).intValue());
	}

	public String toString()
	{
		return String.valueOf(getValue());
	}
}
