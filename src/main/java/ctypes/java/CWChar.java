/*
 * Keeps a 2-byte wide char in a field until pinned, then in native memory; calls pass and return
 * it by value as a JNA Short.
 */
package ctypes.java;

import com.sun.jna.Pointer;

/**
Wide char of 2 bytes, a UTF-16 code unit as Windows' wchar_t.
*/
public class CWChar extends CType
{
	private char value;

	public CWChar()
	{
	}

	public CWChar(char value)
	{
		this.value = value;
	}

	public char getValue()
	{
		return memory == null ? value : (char)memory.getShort(0);
	}

	public void setValue(char value)
	{
		if (memory == null)
			this.value = value;
		else
			memory.setShort(0, (short)value);
	}

	public int getSize()
	{
		return 2;
	}

	void write(Pointer p)
	{
		p.setShort(0, (short)getValue());
	}

	Class nativeType()
	{
		return Short.class;
	}

	Object toNative()
	{
		return (short)getValue();
	}

	void fromNative(Object value)
	{
		// Casting through short keeps all 16 bits, so 0x20AC comes back unchanged.
		setValue((char)(short)(Short)value);
	}
}
