/*
 * Keeps a C float in a field until pinned, then in its 4 bytes of native memory; calls pass and
 * return it by value as a Float.
 */
package ctypes.java;

import com.sun.jna.Pointer;

/**
C float, 4 bytes.
*/
public class CFloat extends CType
{
	private float value;

	public CFloat()
	{
	}

	public CFloat(float value)
	{
		this.value = value;
	}

	public float getValue()
	{
		// Pinned or a viewAt view: reads the native bytes.
		return memory == null ? value : memory.getFloat(0);
	}

	public void setValue(float value)
	{
		if (memory == null)
			this.value = value;
		else
			memory.setFloat(0, value);
	}

	public int getSize()
	{
		return 4;
	}

	void write(Pointer p)
	{
		p.setFloat(0, getValue());
	}

	Class nativeType()
	{
		return Float.class;
	}

	Object toNative()
	{
		return getValue();
	}

	void fromNative(Object value)
	{
		setValue((Float)value);
	}
}
