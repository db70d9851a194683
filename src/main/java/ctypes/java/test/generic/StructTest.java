/*
 * Lays Java-side C values out in native memory and walks the result with raw address arithmetic.
 * It builds an array of ten ints and a struct of int, wide string and int, pins each before taking
 * its address, and reads it field by field.
 */
package ctypes.java.test.generic;

import ctypes.java.CAddress;
import ctypes.java.CArray;
import ctypes.java.CInt;
import ctypes.java.CStruct;
import ctypes.java.CType;
import ctypes.java.CWString;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class StructTest extends TestCase {

    public StructTest(java.lang.String testName) {
        super(testName);
    }

    // Verifies that the array items are laid out sequentially in memory.
    public void testContentsOfIntArray()
    {
        try
        {
            CType[] items= new CType[]{new CInt(5), new CInt(4), new CInt(3), new CInt(1), new CInt(7), new CInt(9), new CInt(33), new CInt(2), new CInt(99), new CInt(0)};
            CArray array = new CArray(items);
            array.pin();
            CAddress addr = array.getAddress();
            // Each add(4) moves one 4-byte int, so the ten items must sit back to back with no
            // padding, in the order they were given.
            assertEquals(5, addr.asCInt().getValue());
            addr = addr.add(4);
            assertEquals(4, addr.asCInt().getValue());
            addr = addr.add(4);
            assertEquals(3, addr.asCInt().getValue());
            addr = addr.add(4);
            assertEquals(1, addr.asCInt().getValue());
            addr = addr.add(4);
            assertEquals(7, addr.asCInt().getValue());
            addr = addr.add(4);
            assertEquals(9, addr.asCInt().getValue());
            addr = addr.add(4);
            assertEquals(33, addr.asCInt().getValue());
            addr = addr.add(4);
            assertEquals(2, addr.asCInt().getValue());
            addr = addr.add(4);
            assertEquals(99, addr.asCInt().getValue());
            addr = addr.add(4);
            assertEquals(0, addr.asCInt().getValue());
        }
        catch(Exception ex)
        {
            fail();
        }
    }

    // Int
    // CWString
    // Int
    public void testStruct()
    {
        try
        {
            CType[] items = new CType[]{new CInt(3), new CWString("foo"), new CInt(99)};
            CStruct struct = new CStruct(items);
            struct.pin();
            CAddress addr = struct.getAddress();
            assertEquals(3, addr.asCInt().getValue());
            // The first field, 3, doubles as the string length, matching the three characters of
            // "foo".
            int wslen = addr.asCInt().getValue();
            addr = addr.add(4); //Move

            // Reads wslen wide characters starting right after the 4-byte int.
            String ws = new CWString(addr, wslen).getValue();
            assertEquals("foo", ws);
            // Wide characters take 2 bytes, so with wslen 3 the step is (3+1)*2 = 8 bytes, landing
            // on the last int at offset 12.
            addr = addr.add((wslen + 1) * 2); //move past string (limiting 0 included)
            assertEquals(99, addr.asCInt().getValue());
        }
        catch(Exception ilEx)
        {
            fail();
        }
    }

    /**
     * Builds a suite of this class alone so that main can run it by itself.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(new TestSuite(StructTest.class));
        return suite;
    }

    public static void main(java.lang.String args[]) {
        junit.textui.TestRunner.run(suite());
    }

}
