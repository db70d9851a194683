/*
 * Keeps a C double in a field until pinned, then at offset 0 of its native memory; calls pass and
 * return it by value as a Double.
 */
package ctypes.java;

import com.sun.jna.Pointer;

/**
C double, 8 bytes.
*/
public class CDouble extends CType
{
	private double value;

	public CDouble()
	{
	}

	public CDouble(double value)
	{
		this.value = value;
	}

	public double getValue()
	{
		// Pinned or a viewAt view: the native bytes are the value.
		return memory == null ? value : memory.getDouble(0);
	}

	public void setValue(double value)
	{
		if (memory == null)
			this.value = value;
		else
			memory.setDouble(0, value);
	}

	public int getSize()
	{
		return 8;
	}

	void write(Pointer p)
	{
		p.setDouble(0, getValue());
	}

	Class nativeType()
	{
		return Double.class;
	}

	Object toNative()
	{
		return getValue();
	}

	void fromNative(Object value)
	{
		setValue((Double)value);
	}
}
