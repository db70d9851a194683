/*
 * Keeps a Java long until pinned; in native memory and across calls it is a JNA NativeLong, sized
 * as the platform's C long.
 */
package ctypes.java;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

/**
C long: 8 bytes on 64-bit Linux, 4 on Windows and 32-bit systems.
*/
public class CLong extends CType
{
	private long value;

	public CLong()
	{
	}

	public CLong(long value)
	{
		this.value = value;
	}

	public long getValue()
	{
		return memory == null ? value : memory.getNativeLong(0).longValue();
	}

	public void setValue(long value)
	{
		if (memory == null)
			this.value = value;
		else
			memory.setNativeLong(0, new NativeLong(value));
	}

	public int getSize()
	{
		// Pinning allocates this many bytes, so offsets of struct items after a long differ
		// between platforms.
		return NativeLong.SIZE;
	}

	void write(Pointer p)
	{
		p.setNativeLong(0, new NativeLong(getValue()));
	}

	Class nativeType()
	{
		return NativeLong.class;
	}

	Object toNative()
	{
		return new NativeLong(getValue());
	}

	void fromNative(Object value)
	{
		setValue(((NativeLong)value).longValue());
	}
}
