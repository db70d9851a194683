package ctypes.java.test;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestAllWin32 extends TestSuite {

    public TestAllWin32() {
    }

    /**
     * JUnit runs the added suites in the order they are added here. Tests that depend on earlier
     * native setup must stay after it.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(new TestSuite(cachedTestNumbersClass == null ? (cachedTestNumbersClass = loadClass("ctypes.java.test.generic.TestNumbers")) : cachedTestNumbersClass));
        suite.addTest(new TestSuite(cachedWinDLLTestClass == null ? (cachedWinDLLTestClass = loadClass("ctypes.java.test.win32.WinDLLTest")) : cachedWinDLLTestClass));
        suite.addTest(new TestSuite(cachedPrimitiveTypesMathTestClass == null ? (cachedPrimitiveTypesMathTestClass = loadClass("ctypes.java.test.win32.PrimitiveTypesMathTest")) : cachedPrimitiveTypesMathTestClass));
        // This is the win32 BuffersTest. It shares its simple name and cache field name with the
        // Linux one, but lives in a different package.
        suite.addTest(new TestSuite(cachedBuffersTestClass == null ? (cachedBuffersTestClass = loadClass("ctypes.java.test.win32.BuffersTest")) : cachedBuffersTestClass));
        // StructTest and TestUnion are added only in this suite.
        suite.addTest(new TestSuite(cachedStructTestClass == null ? (cachedStructTestClass = loadClass("ctypes.java.test.generic.StructTest")) : cachedStructTestClass));
        suite.addTest(new TestSuite(cachedTestUnionClass == null ? (cachedTestUnionClass = loadClass("ctypes.java.test.generic.TestUnion")) : cachedTestUnionClass));
        suite.addTest(new TestSuite(cachedTestCharsClass == null ? (cachedTestCharsClass = loadClass("ctypes.java.test.generic.TestChars")) : cachedTestCharsClass));
        suite.addTest(new TestSuite(cachedReturnPointersTestClass == null ? (cachedReturnPointersTestClass = loadClass("ctypes.java.test.win32.ReturnPointersTest")) : cachedReturnPointersTestClass));
        suite.addTest(new TestSuite(cachedByRefTestClass == null ? (cachedByRefTestClass = loadClass("ctypes.java.test.win32.ByRefTest")) : cachedByRefTestClass));
        suite.addTest(new TestSuite(cachedPointerTestClass == null ? (cachedPointerTestClass = loadClass("ctypes.java.test.generic.PointerTest")) : cachedPointerTestClass));
        suite.addTest(new TestSuite(cachedCallbackTestClass == null ? (cachedCallbackTestClass = loadClass("ctypes.java.test.win32.CallbackTest")) : cachedCallbackTestClass));
        return suite;
    }

    public static void main(String args[]) {
        TestRunner.run(suite());
    }


    // Class cache
    static Class cachedTestNumbersClass;
    /**
     * Each field stays null until the first suite() call. Filling them is not synchronized, so
     * concurrent callers may each load the class.
     */
    static Class cachedWinDLLTestClass;
    static Class cachedPrimitiveTypesMathTestClass;
    static Class cachedBuffersTestClass;
    static Class cachedStructTestClass;
    static Class cachedTestUnionClass;
    static Class cachedTestCharsClass;
    static Class cachedReturnPointersTestClass;
    static Class cachedByRefTestClass;
    static Class cachedPointerTestClass;
    static Class cachedCallbackTestClass;

    // Reflection helper
    static Class loadClass(String name)
    {	try{	return Class.forName(name); }
        catch(ClassNotFoundException ex) {	throw new NoClassDefFoundError(ex.getMessage());	}	}

}
