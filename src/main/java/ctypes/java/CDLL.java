package ctypes.java;

import com.sun.jna.NativeLibrary;

/**
A loaded shared library.
*/
public class CDLL
{
	private final String name;
	final NativeLibrary library;

	private CDLL(String name, NativeLibrary library)
	{
		this.name = name;
		this.library = library;
	}

	/**
	Loads the library by its name, as JNA finds it: in the folders of the system property
	jna.library.path first, then in the system's.
	*/
	public static CDLL LoadLibrary(String name) throws CException
	{
		try
		{
			return new CDLL(name, NativeLibrary.getInstance(name));
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new CException(e);
		}
	}

	public CFunction loadFunction(String name) throws CException
	{
		return CFunction.loadNativeFunction(this, name);
	}

	public String toString()
	{
		return "CDLL '" + name + ",' file " + library.getFile();
	}
}
