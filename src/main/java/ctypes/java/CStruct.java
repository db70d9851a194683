package ctypes.java;

import com.sun.jna.Pointer;

/**
C struct: its items back to back in native memory, with no padding. Once pinned, each item reads
and writes its own slot.
*/
public class CStruct extends CType
{
	protected CType[] items;

	public CStruct(CType[] items)
	{
		this.items = items;
	}

	/** For a subclass that sets items to its own fields. */
	protected CStruct()
	{
	}

	public int getSize()
	{
		int size = 0;
		for (CType item : items)
			size += item.getSize();
		return size;
	}

	void write(Pointer p)
	{
		long offset = 0;
		for (CType item : items)
		{
			item.write(p.share(offset));
			offset += item.getSize();
		}
	}

	void attach(Pointer p)
	{
		super.attach(p);
		long offset = 0;
		for (CType item : items)
		{
			item.attach(p.share(offset));
			offset += item.getSize();
		}
	}

	/** A subclass with a public constructor without arguments makes its own items. */
	CType copy()
	{
		try
		{
			return (CType)getClass().getConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			CStruct copy = (CStruct)super.copy();
			copy.items = new CType[items.length];
			for (int i = 0; i < items.length; i++)
				copy.items[i] = items[i].copy();
			return copy;
		}
	}
}
