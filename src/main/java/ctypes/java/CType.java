package ctypes.java;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;

/**
Base of the C types. A value lives in Java until it is pinned: pin() gives it native memory and
copies the value there, and from then on the value is read and written through that memory.
*/
public abstract class CType implements CReturnable, Cloneable
{
	/** The value's native memory once pinned, else null. */
	Pointer memory;

	/** Size of the value in native memory, in bytes. */
	public abstract int getSize();

	/** Writes the current value at p. */
	abstract void write(Pointer p);

	/** Gives the value native memory of its own, once. */
	public void pin() throws CException
	{
		if (memory != null)
			return;
		try
		{
			Memory m = new Memory(getSize());
			m.clear();
			write(m);
			attach(m);
		}
		catch (RuntimeException | OutOfMemoryError e)
		{
			throw new CException(e);
		}
	}

	/** The address of the value's native memory; pins the value first. */
	public CAddress getAddress() throws CException
	{
		pin();
		return new CAddress(Pointer.nativeValue(memory));
	}

	/** From now on the value is the one at p. */
	void attach(Pointer p)
	{
		memory = p;
	}

	/** A value of the same type that reads and writes the memory at p. */
	CType viewAt(Pointer p)
	{
		CType view = copy();
		view.attach(p);
		return view;
	}

	CType copy()
	{
		try
		{
			return (CType)clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The JNA type in which a native call or a callback hands this type over. */
	Class nativeType()
	{
		return Pointer.class;
	}

	/** The value as a native argument: by default the address of its pinned memory. */
	Object toNative() throws CException
	{
		pin();
		return memory;
	}

	/** Takes the value from what a native call or a callback handed over. */
	void fromNative(Object value)
	{
		attach((Pointer)value);
	}

	static CType newInstance(Class type)
	{
		try
		{
			return (CType)type.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException | ClassCastException e)
		{
			throw new IllegalArgumentException("Not a C type with a constructor without arguments: " + type, e);
		}
	}
}
