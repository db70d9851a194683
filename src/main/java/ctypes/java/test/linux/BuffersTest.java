package ctypes.java.test.linux;

import ctypes.java.CBuffer;
import ctypes.java.CDLL;
import ctypes.java.CFunction;
import ctypes.java.CInt;

import junit.framework.TestCase;

public class BuffersTest extends TestCase {

    // memset writes the buffer's native memory; a copy made afterwards holds those bytes in
    // memory of its own.
    public void testWrittenBufferAndCopy() throws Exception
    {
        CBuffer buffer = new CBuffer(16);
        CFunction memset = CDLL.LoadLibrary("libc.so.6").loadFunction("memset");
        memset.call(null, new Object[] {buffer, new CInt(1), new CInt(16)}, CFunction.FUNCFLAG_CDECL);
        assertEquals(0x01010101, buffer.getAddress().add(12).asCInt().getValue());

        CBuffer copy = new CBuffer(buffer);
        assertEquals(0x01010101, copy.getAddress().add(12).asCInt().getValue());
        assertTrue(copy.getAddress().getValue() != buffer.getAddress().getValue());
    }
}
