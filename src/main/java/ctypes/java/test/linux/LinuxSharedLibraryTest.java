/*
 * Checks on Linux that libc loads by its file name and labs can be called with a CLong, and that a
 * missing library or function raises CException.
 */
package ctypes.java.test.linux;

import ctypes.java.CDLL;
import ctypes.java.CException;
import ctypes.java.CFunction;
import ctypes.java.CLong;

import junit.framework.TestCase;

public class LinuxSharedLibraryTest extends TestCase {

    // A library is loaded by name and a function looked up and called in it.
    public void testLoadAndCall() throws Exception
    {
        CDLL lib = CDLL.LoadLibrary("libc.so.6");
        assertTrue(lib.toString().startsWith("CDLL 'libc.so.6,'"));
        CFunction labs = CFunction.loadNativeFunction(lib, "labs");
        // -3000000000 fits only an 8-byte C long, so this needs 64-bit Linux; the result comes
        // back as a new CLong.
        CLong result = (CLong)labs.call(CLong.class, new Object[] {new CLong(-3000000000L)}, CFunction.FUNCFLAG_CDECL);
        assertEquals(3000000000L, result.getValue());
    }

    public void testMissingLibrary()
    {
        try
        {
            // JNA's UnsatisfiedLinkError arrives wrapped in CException.
            CDLL.LoadLibrary("libnosuchlibrary.so.1");
            fail();
        }
        catch (CException expected) {}
    }

    public void testMissingFunction() throws Exception
    {
        CDLL lib = CDLL.LoadLibrary("libc.so.6");
        try
        {
            lib.loadFunction("no_such_function");
            fail();
        }
        catch (CException expected) {}
    }
}
