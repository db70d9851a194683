/*
 * Checks that native functions which return a pointer into their input can be called through
 * CFunction and read back as strings. One test calls the wide-character search wcschr and the
 * other the byte search strchr, both from msvcrt.dll with the cdecl convention. Each test expects
 * the returned pointer to start at the found character, so the rest of the string reads "cdef".
 */
package ctypes.java.test.win32;

import ctypes.java.CChar;
import ctypes.java.CCharPtr;
import ctypes.java.CDLL;
import ctypes.java.CFunction;
import ctypes.java.CString;
import ctypes.java.CWChar;
import ctypes.java.CWCharPtr;
import ctypes.java.CWString;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ReturnPointersTest extends TestCase {

	public ReturnPointersTest(String str) {
		super(str);
	}
	
	
	public void testReturnWCHARPtr() {
		// Any exception raised inside becomes a bare fail(), so the test report does not show the
		// exception's cause.
		try {
			
		
		//lets load the msvcrt.dll
		CDLL cdll = CDLL.LoadLibrary("msvcrt.dll");
		assertTrue(cdll.toString().startsWith("CDLL 'msvcrt.dll,'"));
		
		//lets try calling the wcschr
		CFunction function = cdll.loadFunction("wcschr");
		
		CWString wsrc = new CWString("abcdef");
		
		CWChar findWChar = new CWChar('c');
		
		Object[] params = { wsrc, findWChar};
		// The return class tells call how to wrap the native result, and the cast must match it;
		// wcschr on "abcdef" looking for 'c' gives the address of index 2.
		CWCharPtr wResult = (CWCharPtr)function.call(CWCharPtr.class, params, CFunction.FUNCFLAG_CDECL);
		
		assertEquals("cdef", wResult.getCWString().getValue());
		}
		catch(Exception e) {
			fail();
		}
	}

	public void testReturnCHARPtr() {
		try {
			
		
		//lets load the msvcrt.dll
		CDLL cdll = CDLL.LoadLibrary("msvcrt.dll");
		assertTrue(cdll.toString().startsWith("CDLL 'msvcrt.dll,'"));
		
		//lets try calling the strchr
		CFunction function = cdll.loadFunction("strchr");
		
		CString src = new CString("abcdef");
		
		CChar findChar = new CChar('c');
		
		Object[] params = { src, findChar};
		CCharPtr result = (CCharPtr)function.call(CCharPtr.class, params, CFunction.FUNCFLAG_CDECL);
		
		assertEquals("cdef", result.getCString().getValue());
		}
		catch(Exception e) {
			fail();
		}
	}
	
	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTest(new TestSuite(ReturnPointersTest.class));
		return suite;
	}
	
	public static void main(String[] args) {
		TestRunner.run(suite());
	}
}
