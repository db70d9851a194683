package ctypes.java;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

/**
C pointer. Its value is an address; as an argument it goes by that value.
*/
public class CPointer extends CType
{
	private long value;
	/** What the pointer was made to point at: getSubject reads one of its type at the value. */
	private CType subject;

	public CPointer()
	{
	}

	/** A pointer to subject, which is pinned. */
	public CPointer(CType subject) throws CException
	{
		this.subject = subject;
		this.value = subject.getAddress().getValue();
	}

	public long getValue()
	{
		return memory == null ? value : Pointer.nativeValue(memory.getPointer(0));
	}

	public void setValue(long value)
	{
		if (memory == null)
			this.value = value;
		else
			memory.setPointer(0, new Pointer(value));
	}

	/** The value that the pointer points at, of its subject's type. */
	public CType getSubject() throws CException
	{
		return at(subject);
	}

	/** A value of type's type that reads and writes the memory at this pointer's value. */
	CType at(CType type) throws CException
	{
		if (getValue() == 0)
			throw new CException("NULL pointer");
		return type.viewAt(new Pointer(getValue()));
	}

	public int getSize()
	{
		return Native.POINTER_SIZE;
	}

	void write(Pointer p)
	{
		p.setPointer(0, new Pointer(getValue()));
	}

	Object toNative()
	{
		return new Pointer(getValue());
	}

	void fromNative(Object value)
	{
		setValue(Pointer.nativeValue((Pointer)value));
	}
}
