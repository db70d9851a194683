/*
 * Bundles the platform-independent number, char and pointer tests into one JUnit 3 suite, which
 * main runs with the text runner.
 */
package ctypes.java.test;

import ctypes.java.test.generic.PointerTest;
import ctypes.java.test.generic.TestChars;
import ctypes.java.test.generic.TestNumbers;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestAllGeneric extends TestSuite {

    public TestAllGeneric() {
    }

    public static Test suite() {
        TestSuite suite = new TestSuite();
        // Suites run in the order they are added, and each one wraps every test method of its
        // class.
        suite.addTest(new TestSuite(TestNumbers.class));
        suite.addTest(new TestSuite(TestChars.class));
        suite.addTest(new TestSuite(PointerTest.class));
        return suite;
    }

    public static void main(String args[]) {
        TestRunner.run(suite());
    }

}
