/*
 * Assembles the suite for Windows. It runs the win32 DLL, math, buffer, return-pointer,
 * by-reference and callback tests together with the generic number, struct, union, char and
 * pointer tests, in the order added, through main's text runner.
 */
package ctypes.java.test;

import ctypes.java.test.generic.PointerTest;
import ctypes.java.test.generic.StructTest;
import ctypes.java.test.generic.TestChars;
import ctypes.java.test.generic.TestNumbers;
import ctypes.java.test.generic.TestUnion;
import ctypes.java.test.win32.BuffersTest;
import ctypes.java.test.win32.ByRefTest;
import ctypes.java.test.win32.CallbackTest;
import ctypes.java.test.win32.PrimitiveTypesMathTest;
import ctypes.java.test.win32.ReturnPointersTest;
import ctypes.java.test.win32.WinDLLTest;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestAllWin32 extends TestSuite {

    public TestAllWin32() {
    }

    /**
     * Each class is wrapped in its own TestSuite, so its test methods are found by reflection;
     * TestNumbers runs first, ahead of WinDLLTest.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(new TestSuite(TestNumbers.class));
        suite.addTest(new TestSuite(WinDLLTest.class));
        suite.addTest(new TestSuite(PrimitiveTypesMathTest.class));
        // This is the win32 BuffersTest. It shares its simple name with the Linux one, but lives in
        // a different package.
        suite.addTest(new TestSuite(BuffersTest.class));
        // StructTest and TestUnion from the generic package run only in this bundle, not in the
        // Linux or generic ones.
        suite.addTest(new TestSuite(StructTest.class));
        suite.addTest(new TestSuite(TestUnion.class));
        suite.addTest(new TestSuite(TestChars.class));
        suite.addTest(new TestSuite(ReturnPointersTest.class));
        suite.addTest(new TestSuite(ByRefTest.class));
        suite.addTest(new TestSuite(PointerTest.class));
        suite.addTest(new TestSuite(CallbackTest.class));
        return suite;
    }

    public static void main(String args[]) {
        TestRunner.run(suite());
    }

}
