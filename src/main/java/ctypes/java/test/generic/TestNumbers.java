package ctypes.java.test.generic;

import ctypes.java.CDouble;
import ctypes.java.CFloat;
import ctypes.java.CInt;
import ctypes.java.CLong;

import junit.framework.TestCase;

public class TestNumbers extends TestCase {

    // Once pinned, the value is the one in native memory: writes through either side are seen
    // by the other.
    public void testPinnedIntIsNativeMemory() throws Exception
    {
        CInt i = new CInt(7);
        i.pin();
        i.setValue(-5);
        assertEquals(-5, i.getAddress().asCInt().getValue());
        i.getAddress().asCInt().setValue(9);
        assertEquals(9, i.getValue());
    }

    // Each number type copies its whole value into native memory when pinned.
    public void testValuesSurvivePin() throws Exception
    {
        CLong l = new CLong(-3000000000L);
        CFloat f = new CFloat(2.5f);
        CDouble d = new CDouble(1e300);
        l.pin();
        f.pin();
        d.pin();
        assertEquals(-3000000000L, l.getValue());
        assertEquals(2.5f, f.getValue(), 0f);
        assertEquals(1e300, d.getValue(), 0d);
    }
}
