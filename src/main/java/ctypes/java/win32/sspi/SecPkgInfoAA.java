package ctypes.java.win32.sspi;

import ctypes.java.CException;
import ctypes.java.CPointer;

/**
Pointer to a PSecPkgInfoA, which SSPIA.QuerySecurityPackageInfoA takes as it is: the call stores
the package's SecPkgInfoA pointer in the PSecPkgInfoA that getSubject() reads.
*/
public class SecPkgInfoAA extends CPointer
{
	public SecPkgInfoAA() throws CException
	{
		super(new PSecPkgInfoA());
	}
}
