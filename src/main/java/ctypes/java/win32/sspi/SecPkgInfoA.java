/*
 * Holds SSPI's description of one security package as a CStruct of six fields.
 */
package ctypes.java.win32.sspi;

import ctypes.java.CCharPtr;
import ctypes.java.CInt;
import ctypes.java.CStruct;
import ctypes.java.CType;
import ctypes.java.CULong;

/**
SSPI's information on a security package, with char names.
*/
public class SecPkgInfoA extends CStruct
{
	public CULong fCapabilities = new CULong();
	public CInt wVersion = new CInt();
	public CInt wRPCID = new CInt();
	public CULong cbMaxToken = new CULong();
	public CCharPtr Name = new CCharPtr();
	public CCharPtr Comment = new CCharPtr();

	public SecPkgInfoA()
	{
		// Lists the fields for CStruct in the same order as their declarations above.
		items = new CType[] {fCapabilities, wVersion, wRPCID, cbMaxToken, Name, Comment};
	}
}
