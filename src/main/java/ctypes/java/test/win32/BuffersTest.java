package ctypes.java.test.win32;

import ctypes.java.CBuffer;
import ctypes.java.CDLL;
import ctypes.java.CFunction;
import ctypes.java.CInt;
import ctypes.java.CString;

import junit.framework.TestCase;

public class BuffersTest extends TestCase {

    // A copy of a buffer that was never pinned is a buffer of its own: memcpy writes into the
    // copy and the original stays zero.
    public void testCopyWrittenByMemcpy() throws Exception
    {
        CBuffer buffer = new CBuffer(8);
        CBuffer copy = new CBuffer(buffer);
        CFunction memcpy = CDLL.LoadLibrary("msvcrt.dll").loadFunction("memcpy");
        memcpy.call(null, new Object[] {copy, new CString("abc"), new CInt(4)}, CFunction.FUNCFLAG_CDECL);
        assertEquals(0x00636261, copy.getAddress().asCInt().getValue());
        assertEquals(0, buffer.getAddress().asCInt().getValue());
    }
}
