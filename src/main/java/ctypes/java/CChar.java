/*
 * Keeps a C char as one byte, in a field until pinned and in native memory after; calls pass it as
 * a JNA Byte.
 */
package ctypes.java;

import com.sun.jna.Pointer;

/**
C char, 1 byte.
*/
public class CChar extends CType
{
	private byte value;

	public CChar()
	{
	}

	public CChar(char value)
	{
		this.value = (byte)value;
	}

	public char getValue()
	{
		// Masking with 0xff reads byte 0xE9 back as char 233 rather than as a negative value.
		return (char)((memory == null ? value : memory.getByte(0)) & 0xff);
	}

	public void setValue(char value)
	{
		if (memory == null)
			this.value = (byte)value;
		else
			memory.setByte(0, (byte)value);
	}

	public int getSize()
	{
		return 1;
	}

	void write(Pointer p)
	{
		p.setByte(0, (byte)getValue());
	}

	Class nativeType()
	{
		return Byte.class;
	}

	Object toNative()
	{
		return (byte)getValue();
	}

	void fromNative(Object value)
	{
		setValue((char)((Byte)value & 0xff));
	}
}
