package ctypes.java.test.win32;

import junit.framework.TestCase;

public class EnumWindowsTest extends TestCase {

    // On a desktop with more windows than the callback counts, it stops EnumWindows, which then
    // returns 0: the program's test still passes.
    public void testEnumerationStoppedByCallback()
    {
        EnumWindows test = new EnumWindows("testEnumWindows");
        test.counter = 100;
        assertTrue(test.run().wasSuccessful());
        assertEquals(101, test.counter);
    }
}
