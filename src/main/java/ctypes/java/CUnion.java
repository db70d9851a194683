package ctypes.java;

import com.sun.jna.Pointer;

import java.lang.reflect.Field;

/**
C union. A subclass declares the types of its members as public fields; the union holds one value
at a time and reads it as any of those types.
*/
public abstract class CUnion extends CType
{
	private CType value;

	public void setValue(CType value)
	{
		checkMember(value.getClass());
		if (memory == null)
			this.value = value;
		else
			value.write(memory);
	}

	/** The union's value read as a type of one of its members. */
	public CType getValue(Class type) throws CException
	{
		checkMember(type);
		pin();
		return newInstance(type).viewAt(memory);
	}

	private void checkMember(Class type)
	{
		for (Field field : getClass().getFields())
			if (field.getType() == type)
				return;
		throw new IllegalArgumentException(type.getName() + " is not a member type of " + getClass().getName());
	}

	/** The size of the largest member. */
	public int getSize()
	{
		int size = 0;
		for (Field field : getClass().getFields())
			if (CType.class.isAssignableFrom(field.getType()))
				size = Math.max(size, newInstance(field.getType()).getSize());
		return size;
	}

	void write(Pointer p)
	{
		if (value != null)
			value.write(p);
	}
}
