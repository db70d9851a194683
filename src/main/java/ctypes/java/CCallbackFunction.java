package ctypes.java;

import com.sun.jna.CallbackProxy;

/**
A Java function that native code calls through a function pointer. As an argument of
CFunction.call it goes as that pointer; each argument of a native call of it is converted to a
new value of its converter class.
*/
public abstract class CCallbackFunction
{
	/** The native function pointer's target while in use; JNA frees it once unreachable. */
	private CallbackProxy callback;

	/** The class of what call returns, or null for void. */
	public abstract Class getResultType();

	/** One class per argument of the native call. */
	public abstract Class[] getConverters();

	public abstract CReturnable call(CType[] arguments);

	CallbackProxy getCallback()
	{
		if (callback == null)
		{
			final Class[] converters = getConverters();
			final Class[] types = new Class[converters.length];
			for (int i = 0; i < converters.length; i++)
				types[i] = CType.newInstance(converters[i]).nativeType();
			final Class resultType = getResultType() == null ? void.class : CType.newInstance(getResultType()).nativeType();
			callback = new CallbackProxy()
			{
				public Object callback(Object[] args)
				{
					CType[] arguments = new CType[args.length];
					for (int i = 0; i < args.length; i++)
					{
						arguments[i] = CType.newInstance(converters[i]);
						arguments[i].fromNative(args[i]);
					}
					CReturnable result = call(arguments);
					try
					{
						return result == null ? null : ((CType)result).toNative();
					}
					catch (CException e)
					{
						throw new IllegalStateException(e);
					}
				}

				public Class[] getParameterTypes()
				{
					return types;
				}

				public Class getReturnType()
				{
					return resultType;
				}
			};
		}
		return callback;
	}

	/** Lets the native function pointer go: a native call made with this one afterwards gets a new one. */
	public void destroy()
	{
		callback = null;
	}
}
