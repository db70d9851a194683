package ctypes.java;

import com.sun.jna.Function;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;

/**
A function of a loaded library.
*/
public class CFunction
{
	public static final int FUNCFLAG_CDECL = Function.C_CONVENTION;
	/** The Windows API convention: it differs from FUNCFLAG_CDECL on 32-bit Windows alone. */
	public static final int FUNCFLAG_STDCALL = Function.ALT_CONVENTION;

	private final Pointer address;

	private CFunction(Pointer address)
	{
		this.address = address;
	}

	public static CFunction loadNativeFunction(CDLL lib, String name) throws CException
	{
		try
		{
			return new CFunction(lib.library.getFunction(name));
		}
		catch (UnsatisfiedLinkError e)
		{
			throw new CException(e);
		}
	}

	/**
	Calls the function with args and returns a new value of resultClass, or null when resultClass
	is null (void). Scalars go by value, pointers by their value, callbacks as function pointers
	and the other types by the address of their pinned memory, where the function's writes are
	read afterwards.
	*/
	public CReturnable call(Class resultClass, Object[] args, int flags) throws CException
	{
		Object[] nativeArgs = new Object[args.length];
		for (int i = 0; i < args.length; i++)
		{
			if (args[i] instanceof CType)
				nativeArgs[i] = ((CType)args[i]).toNative();
			else if (args[i] instanceof CCallbackFunction)
				nativeArgs[i] = ((CCallbackFunction)args[i]).getCallback();
			else
				nativeArgs[i] = args[i];
		}
		boolean stdcall = flags == FUNCFLAG_STDCALL && Platform.isWindows() && !Platform.is64Bit();
		try
		{
			Function function = Function.getFunction(address, stdcall ? FUNCFLAG_STDCALL : FUNCFLAG_CDECL);
			if (resultClass == null)
			{
				function.invoke(Void.class, nativeArgs);
				return null;
			}
			CType result = CType.newInstance(resultClass);
			result.fromNative(function.invoke(result.nativeType(), nativeArgs));
			return result;
		}
		catch (RuntimeException e)
		{
			throw new CException(e);
		}
	}
}
