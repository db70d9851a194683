package ctypes.java.test.generic;

import ctypes.java.CChar;
import ctypes.java.CString;
import ctypes.java.CWChar;
import ctypes.java.CWString;

import junit.framework.TestCase;

public class TestChars extends TestCase {

    // Wide strings are 2-byte units ending with 0, and a read of one at an address stops at
    // its length.
    public void testWideStringInNativeMemory() throws Exception
    {
        CWString ws = new CWString("h\u20ACllo");
        ws.pin();
        assertEquals(0x20AC0068, ws.getAddress().asCInt().getValue());
        assertEquals("h\u20ACl", new CWString(ws.getAddress(), 3).getValue());
        assertEquals("h\u20ACllo", ws.getValue());
    }

    // Chars above 127 keep their value through native memory.
    public void testCharsSurvivePin() throws Exception
    {
        CChar c = new CChar('\u00E9');
        CWChar w = new CWChar('\u20AC');
        c.pin();
        w.pin();
        assertEquals('\u00E9', c.getValue());
        assertEquals('\u20AC', w.getValue());
    }

    // A string made with a capacity is empty, and so is its pinned buffer.
    public void testEmptyStringOfCapacity() throws Exception
    {
        CString s = new CString(16);
        s.pin();
        assertEquals("", s.getValue());
        assertEquals(16, s.getSize());
    }
}
