/*
 * Calls strchr from the C library to check that a returned char pointer comes back as a CCharPtr
 * whose CString reads from the found position up to the terminating NUL. The text "abcdef" is
 * passed as a CString and the character as a CInt, matching strchr's int parameter. The result is
 * compared with the expected tail of the string.
 */
package ctypes.java.test.linux;

import ctypes.java.CCharPtr;
import ctypes.java.CDLL;
import ctypes.java.CFunction;
import ctypes.java.CInt;
import ctypes.java.CString;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ReturnPointersTest extends TestCase {
	public ReturnPointersTest(String testName) {
		super(testName);
	}

        public void testReturnCHARPtr(){
            
            try {
                 
                 //Load the dynamic library
                 CDLL lib = CDLL.LoadLibrary("libc.so.6");
                 
                 //Get a pointer to the function
                 CFunction function = lib.loadFunction("strchr");
                 String s = "abcdef";
                 CString str = new CString(s);
                 
                 Object[] arguments = new Object[2];
                 arguments[0] = str;
                 // strchr returns a pointer into the CString's buffer at the first 'c', index 2,
                 // so reading from there yields "cdef".
                 arguments[1] = new CInt(99);// 'c'
                 
                 
                 CCharPtr result = (CCharPtr)function.call(CCharPtr.class, arguments, CFunction.FUNCFLAG_CDECL);
                 
                 assertEquals("cdef",result.getCString().getValue());
                
                 
             }catch(Exception e) {
                 // The exception message is carried into the failure report.
                 fail(e.getMessage());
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
