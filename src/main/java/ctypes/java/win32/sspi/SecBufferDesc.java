/*
 * Two unsigned longs and a pointer, packed back to back; with 4-byte longs and 8-byte pointers it
 * spans 16 bytes.
 */
package ctypes.java.win32.sspi;

import ctypes.java.CPointer;
import ctypes.java.CStruct;
import ctypes.java.CType;
import ctypes.java.CULong;

/**
SSPI's description of an array of security buffers.
*/
public class SecBufferDesc extends CStruct
{
	public CULong ulVersion = new CULong();
	public CULong cBuffers = new CULong();
	public CPointer pBuffers = new CPointer();

	public SecBufferDesc()
	{
		items = new CType[] {ulVersion, cBuffers, pBuffers};
	}
}
