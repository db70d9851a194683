package ctypes.java.win32.sspi;

import ctypes.java.CException;
import ctypes.java.CPointer;

/**
Pointer to a SecPkgInfoA: SSPI.QuerySecurityPackageInfoA stores the package's in it, and
getSubject() reads that one.
*/
public class PSecPkgInfoA extends CPointer
{
	public PSecPkgInfoA() throws CException
	{
		super(new SecPkgInfoA());
	}
}
