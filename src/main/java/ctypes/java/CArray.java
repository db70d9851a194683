package ctypes.java;

/**
C array: its elements back to back in native memory.
*/
public class CArray extends CStruct
{
	public CArray(CType[] elements)
	{
		super(elements);
	}

	public CType[] getElements()
	{
		return items;
	}

	public int getLength()
	{
		return items.length;
	}
}
