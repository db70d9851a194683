/*
 * Calls sscanf from the Microsoft C runtime DLL through ctypes.java to check that native code
 * fills in CInt and CFloat values passed by address. The arguments follow C order: input text,
 * format, then one CPointer per conversion. After the cdecl call, the test reads the wrapped
 * values back and compares them with the numbers in the input. suite and main let the JUnit text
 * runner run it.
 */
package ctypes.java.test.win32;

import ctypes.java.CDLL;
import ctypes.java.CFloat;
import ctypes.java.CFunction;
import ctypes.java.CInt;
import ctypes.java.CPointer;
import ctypes.java.CString;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ByRefTest extends TestCase {
  public ByRefTest(String testName){
    super(testName);
  }
  
  public void testIntByRef(){
      try {
        
        //Load the dynamic library
        CDLL lib = CDLL.LoadLibrary("msvcrt.dll");
        
        //Get a pointer to the function
        CFunction function = lib.loadFunction("sscanf");
        CString outString = new CString(32);
       
        CInt outInt = new CInt(0);
        CFloat outFloat = new CFloat(0);

        Object[] arguments = new Object[4];
        arguments[0] = new CString("1 3.14 Hello");
        arguments[1] = new CString("%d %f");
        // Each CPointer passes the address of its value, so "%d" writes 1 into outInt and "%f"
        // writes the parsed float into outFloat.
        arguments[2] = new CPointer(outInt);
        arguments[3] = new CPointer(outFloat);
        
        
        // A null result class leaves sscanf's return value unread; cdecl is needed because sscanf
        // takes a variable argument list and the caller pops the arguments.
        function.call(null,arguments,CFunction.FUNCFLAG_CDECL);
        System.out.println(outString.getValue());
        assertEquals(outInt.getValue(),1);
        assertTrue(outFloat.getValue() == 3.14f);
        
        
        
    }catch(Exception e) {
        // Any exception from loading, lookup or the call ends the test through fail().
        fail();
    }
  }
  
  public static Test suite(){
      TestSuite suite = new TestSuite();
      suite.addTest(new TestSuite(ByRefTest.class));
      return suite;
  }
  
  public static void main(String[] args){
      TestRunner.run(suite());
  }
}
