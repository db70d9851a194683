/*
 * Gathers the generic, Linux and Win32 suites, plus the EnumWindows suite, into one suite so that
 * a single Maven test class runs them all.
 */
package ctypes.java.test;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
Runs the project's own suites under Maven.
*/
public class SuitesTest {

    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(TestAllGeneric.suite());
        suite.addTest(TestAllLinux.suite());
        suite.addTest(TestAllWin32.suite());
        suite.addTest(ctypes.java.test.win32.EnumWindows.suite());
        return suite;
    }
}
