package ctypes.java.test;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Linux aggregate suite. It mixes Linux-only tests with the generic PointerTest and TestChars.
 */
public class TestAllLinux extends TestSuite {

    public TestAllLinux() {
    }

    public static Test suite() {
        TestSuite suite = new TestSuite();
        // Classes are resolved by name only when suite() runs. One bad name throws
        // NoClassDefFoundError and stops the whole suite from being built.
        suite.addTest(new TestSuite(cachedLinuxSharedLibraryTestClass == null ? (cachedLinuxSharedLibraryTestClass = loadClass("ctypes.java.test.linux.LinuxSharedLibraryTest")) : cachedLinuxSharedLibraryTestClass));
        suite.addTest(new TestSuite(cachedPrimitiveTypesTestClass == null ? (cachedPrimitiveTypesTestClass = loadClass("ctypes.java.test.linux.PrimitiveTypesTest")) : cachedPrimitiveTypesTestClass));
        suite.addTest(new TestSuite(cachedBuffersTestClass == null ? (cachedBuffersTestClass = loadClass("ctypes.java.test.linux.BuffersTest")) : cachedBuffersTestClass));
        // These two come from the generic package, so a change to them also affects the other
        // aggregate suites.
        suite.addTest(new TestSuite(cachedPointerTestClass == null ? (cachedPointerTestClass = loadClass("ctypes.java.test.generic.PointerTest")) : cachedPointerTestClass));
        suite.addTest(new TestSuite(cachedTestCharsClass == null ? (cachedTestCharsClass = loadClass("ctypes.java.test.generic.TestChars")) : cachedTestCharsClass));
        suite.addTest(new TestSuite(cachedReturnPointersTestClass == null ? (cachedReturnPointersTestClass = loadClass("ctypes.java.test.linux.ReturnPointersTest")) : cachedReturnPointersTestClass));
        suite.addTest(new TestSuite(cachedByRefTestClass == null ? (cachedByRefTestClass = loadClass("ctypes.java.test.linux.ByRefTest")) : cachedByRefTestClass));
        suite.addTest(new TestSuite(cachedCallbackTestClass == null ? (cachedCallbackTestClass = loadClass("ctypes.java.test.linux.CallbackTest")) : cachedCallbackTestClass));
        return suite;
    }

    public static void main(String args[]) {
        TestRunner.run(suite());
    }


    // Class cache
    static Class cachedLinuxSharedLibraryTestClass;
    static Class cachedPrimitiveTypesTestClass;
    static Class cachedBuffersTestClass;
    static Class cachedPointerTestClass;
    static Class cachedTestCharsClass;
    static Class cachedReturnPointersTestClass;
    static Class cachedByRefTestClass;
    static Class cachedCallbackTestClass;

    // Reflection helper
    static Class loadClass(String name)
    {	try{	return Class.forName(name); }
        catch(ClassNotFoundException ex) {	throw new NoClassDefFoundError(ex.getMessage());	}	}

}
