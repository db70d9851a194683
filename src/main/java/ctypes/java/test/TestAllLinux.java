/*
 * Assembles the suite for Linux. It runs the shared library, primitive, buffer, return-pointer,
 * by-reference and callback tests from the linux package, plus the generic pointer and char tests,
 * in the order added.
 */
package ctypes.java.test;

import ctypes.java.test.generic.PointerTest;
import ctypes.java.test.generic.TestChars;
import ctypes.java.test.linux.BuffersTest;
import ctypes.java.test.linux.ByRefTest;
import ctypes.java.test.linux.CallbackTest;
import ctypes.java.test.linux.LinuxSharedLibraryTest;
import ctypes.java.test.linux.PrimitiveTypesTest;
import ctypes.java.test.linux.ReturnPointersTest;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestAllLinux extends TestSuite {

    public TestAllLinux() {
    }

    /**
     * Static so that main and JUnit runners can build the suite without an instance; each call
     * builds a fresh suite.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(new TestSuite(LinuxSharedLibraryTest.class));
        suite.addTest(new TestSuite(PrimitiveTypesTest.class));
        suite.addTest(new TestSuite(BuffersTest.class));
        suite.addTest(new TestSuite(PointerTest.class));
        suite.addTest(new TestSuite(TestChars.class));
        suite.addTest(new TestSuite(ReturnPointersTest.class));
        suite.addTest(new TestSuite(ByRefTest.class));
        suite.addTest(new TestSuite(CallbackTest.class));
        return suite;
    }

    public static void main(String args[]) {
        TestRunner.run(suite());
    }

}
