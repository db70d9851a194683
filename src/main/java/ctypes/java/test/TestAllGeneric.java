package ctypes.java.test;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestAllGeneric extends TestSuite {

    public TestAllGeneric() {
    }

    public static Test suite() {
        TestSuite suite = new TestSuite();
        // Each test class is looked up by name once and kept in a static field. A misspelled or
        // missing class throws NoClassDefFoundError while suite() is building, so no test runs at
        // all.
        suite.addTest(new TestSuite(cachedTestNumbersClass == null ? (cachedTestNumbersClass = loadClass("ctypes.java.test.generic.TestNumbers")) : cachedTestNumbersClass));
        suite.addTest(new TestSuite(cachedTestCharsClass == null ? (cachedTestCharsClass = loadClass("ctypes.java.test.generic.TestChars")) : cachedTestCharsClass));
        suite.addTest(new TestSuite(cachedPointerTestClass == null ? (cachedPointerTestClass = loadClass("ctypes.java.test.generic.PointerTest")) : cachedPointerTestClass));
        return suite;
    }

    public static void main(String args[]) {
        TestRunner.run(suite());
    }


    // Class cache
    static Class cachedTestNumbersClass;
    static Class cachedTestCharsClass;
    static Class cachedPointerTestClass;

    // Reflection helper
    static Class loadClass(String name)
    {	try{	return Class.forName(name); }
        catch(ClassNotFoundException ex) {	throw new NoClassDefFoundError(ex.getMessage());	}	}

}
