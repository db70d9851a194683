/*
 * Checks pointer types against the addresses of the values they wrap. A pointer's value must equal
 * its target's address, reading memory at that address must give back the stored number, and a
 * pointer to a pointer must follow a replaced address. Any exception in a test becomes a bare
 * fail().
 */
package ctypes.java.test.generic;

import ctypes.java.CAddress;
import ctypes.java.CInt;
import ctypes.java.CIntPtr;
import ctypes.java.CPointer;
import ctypes.java.CULong;
import ctypes.java.CULongPtr;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class PointerTest extends TestCase {

    public PointerTest(String name) {
        super(name);
    }

    // p1 points to i1, p2 points to p1
    public void testPtrPtr()
    {
        try
        {
            CInt i1 = new CInt(11);
            CPointer p1 = new CPointer(i1);
            CPointer p2 = new CPointer(p1);
            // p2 holds p1's address and p1 holds i1's address, so each pointer's value is compared
            // with its target's address.
            assertEquals(p2.getValue(), p1.getAddress().getValue());
            assertEquals(i1.getAddress().getValue(), p1.getValue());
        }
        catch (Exception ex1)
        {
            fail();
        }
    }

    public void testIntPtr()
    {
        try
        {
            CInt i1 = new CInt(11);
            assertEquals(11, i1.getValue());
            // The value is read before and after pin to check that pinning keeps it, then read
            // again straight from memory at its address.
            i1.pin();
            assertEquals(11, i1.getValue());
            assertEquals(11, i1.getAddress().asCInt().getValue());

            CIntPtr p1 = new CIntPtr(i1);
            p1.pin();
            assertEquals(i1.getAddress().getValue(), p1.getValue());

            // A fresh CAddress built from the raw pointer value must read back 11, the same value
            // as dereferencing through getCInt.
            assertEquals(11, new CAddress(p1.getValue()).asCInt().getValue());
            assertEquals(p1.getCInt().getValue(), i1.getValue());
        }
        catch (Exception ex)
        {
            fail();
        }
    }

    public void testULongPtr()
    {
        try
        {
            CULong l1 = new CULong(11L);
            assertEquals(11L, l1.getValue());
            l1.pin();
            assertEquals(11L, l1.getValue());
            // Reads only an int-sized cell at the long's address and still expects 11.
            assertEquals(11, l1.getAddress().asCInt().getValue());

            CULongPtr p1 = new CULongPtr(l1);
            p1.pin();
            assertEquals(l1.getAddress().getValue(), p1.getValue());

            assertEquals(11L, new CAddress(p1.getValue()).asCULong().getValue());
            assertEquals(p1.getCULong().getValue(), l1.getValue());
        }
        catch (Exception ex)
        {
            fail();
        }
    }

    public void testPtrPtrA()
    {
        try
        {
            CInt i1 = new CInt(11);
            i1.pin();
            CInt i2 = new CInt(22);
            i2.pin();

            CPointer p1i = new CPointer(i1);
            CPointer p2i = new CPointer(i2);

            //p1 is a pointer to a pointer p(-> int), initially p1i
            CPointer p1 = new CPointer(p1i);
            //we replace the pointer pointed by p1 with value of pointer
            // to i2
            p1.setValue(p2i.getAddress().getValue());

            assertEquals(((CInt)((CPointer)p1.getSubject()).getSubject()).getValue(), i2.getValue());
        }
        catch (Exception ex)
        {
            fail();
        }
    }

    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(new TestSuite(PointerTest.class));
        return suite;
    }

    public static void main(String args[]) {
        TestRunner.run(suite());
    }

}
