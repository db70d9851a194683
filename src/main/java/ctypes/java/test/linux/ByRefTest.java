/*
 * Calls the C library's sscanf through the ctypes.java bindings to check that native code fills in
 * CInt and CFloat values passed by address. The test loads libc, looks up sscanf by name and
 * builds the arguments in C order: input text, format, then one pointer per conversion. It calls
 * sscanf with the cdecl convention and reads the wrapped values back. suite and main let the JUnit
 * text runner run it.
 */
package ctypes.java.test.linux;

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
  /**
   * Using int * and floats *
   */
  
  public void testByReference() {
    try {
        
        //Load the dynamic library
        CDLL lib = CDLL.LoadLibrary("libc.so.6");
        
        //Get a pointer to the function
        CFunction function = lib.loadFunction("sscanf");
        CString outString = new CString(32);
       
        CInt outInt = new CInt(0);
        CFloat outFloat = new CFloat(0);

        Object[] arguments = new Object[4];
        arguments[0] = new CString("1 3.14 Hello");
        arguments[1] = new CString("%d %f");
        // The CPointer wrappers pass the address of each value, so sscanf writes through them:
        // "%d" stores 1 into outInt and "%f" stores the float parsed from "3.14" into outFloat.
        arguments[2] = new CPointer(outInt);
        arguments[3] = new CPointer(outFloat);
        
        
        // sscanf takes a variable argument list, so the caller must pop the arguments, which is
        // what the cdecl flag selects; CInt.class describes its int return.
        function.call(CInt.class,arguments,CFunction.FUNCFLAG_CDECL);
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
