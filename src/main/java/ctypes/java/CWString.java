package ctypes.java;

import com.sun.jna.Pointer;

/**
Wide string of 2-byte chars (UTF-16 code units, as Windows' wchar_t) ending with 0.
*/
public class CWString extends CType
{
	private String value;
	/** Most chars that the string holds, the terminator left out. */
	private final int length;

	public CWString(String value)
	{
		this.value = value;
		this.length = value.length();
	}

	/** An empty string in a buffer of capacity chars, the terminator included. */
	public CWString(int capacity)
	{
		this.value = "";
		this.length = capacity - 1;
	}

	/** The string of at most length chars at address, up to its terminator. */
	public CWString(CAddress address, int length)
	{
		this.length = length;
		attach(new Pointer(address.getValue()));
	}

	public String getValue()
	{
		if (memory == null)
			return value;
		StringBuilder s = new StringBuilder();
		for (char c; s.length() < length && (c = (char)memory.getShort(2L * s.length())) != 0; )
			s.append(c);
		return s.toString();
	}

	public int getSize()
	{
		return (length + 1) * 2;
	}

	void write(Pointer p)
	{
		String s = getValue();
		for (int i = 0; i < s.length(); i++)
			p.setShort(2L * i, (short)s.charAt(i));
		p.setShort(2L * s.length(), (short)0);
	}
}
