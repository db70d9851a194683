/*
 * Checks that ctypes.java passes and returns the basic C scalar types by calling one library
 * function per type and comparing with a known exact result. Each test loads the library, looks up
 * the function, wraps its single argument in the matching C type and calls it with cdecl. It then
 * casts the returned object to the class named as the result type. cos(0) and cosf(0) are exactly
 * 1 and abs(-1) is 1, so exact equality is used. There is no suite method; main hands the class
 * itself to the JUnit runner.
 */
package ctypes.java.test.linux;

import ctypes.java.CDLL;
import ctypes.java.CDouble;
import ctypes.java.CFloat;
import ctypes.java.CFunction;
import ctypes.java.CInt;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class PrimitiveTypesTest extends TestCase {
	public PrimitiveTypesTest(String testName) {
		super(testName);
	}
        
        //Test for double
        public void testDouble(){
            try {
                  //Load the dynamic library
                 CDLL lib = CDLL.LoadLibrary("libm.so.6");
                 
                 //Get a pointer to the function
                 CFunction function = lib.loadFunction("cos");
                 
                 // cos of 0 is exactly 1.0 in IEEE arithmetic, which keeps the == comparison below
                 // exact.
                 CDouble arg = new CDouble(0);
                 
                 Object[] arguments = new Object[1];
                 
                 arguments[0] = arg;
                 
                 
                 // The first argument tells call how to read the native return value; it must be
                 // the function's C return type, double here, and the cast to CDouble relies on
                 // that.
                 CDouble result = (CDouble)function.call(CDouble.class, arguments, CFunction.FUNCFLAG_CDECL);
                 
                 assertTrue(result.getValue() == 1.0);
                
                 
             }catch(Exception e) {
                 fail();
             }
        }
        
        //Test for Float
        public void testFloat(){
            try {
                  //Load the dynamic library
                 CDLL lib = CDLL.LoadLibrary("libm.so.6");
                 
                 //Get a pointer to the function
                 CFunction function = lib.loadFunction("cosf");
                 
                 // cosf is the single-precision variant, so both the argument and the result use
                 // CFloat rather than CDouble.
                 CFloat arg = new CFloat(0);
                 
                 Object[] arguments = new Object[1];
                 
                 arguments[0] = arg;
                 
                 
                 CFloat result = (CFloat)function.call(CFloat.class, arguments, CFunction.FUNCFLAG_CDECL);
                 
                 assertTrue(result.getValue() == 1.0f);
                
                 
             }catch(Exception e) {
                 fail();
             }
        }
        
        //Test Int
        public void testInt(){
            
            
            try {
                  //Load the dynamic library
                 CDLL lib = CDLL.LoadLibrary("libc.so.6");
                 
                 //Get a pointer to the function
                 CFunction function = lib.loadFunction("abs");
                 
                 CInt arg = new CInt(-1);
                 
                 Object[] arguments = new Object[1];
                 
                 arguments[0] = arg;
                 
                 
                 // abs returns a C int, so CInt.class is the result type, and abs(-1) gives 1.
                 CInt result = (CInt)function.call(CInt.class, arguments, CFunction.FUNCFLAG_CDECL);
                 
                 assertTrue(result.getValue() == 1);
                
                 
             }catch(Exception e) {
                 fail();
             }
            
            
        }
  
  
  public static void main(String[] args) {
		// Passing the class lets the runner collect every public test method by itself.
		TestRunner.run(PrimitiveTypesTest.class);

	}
}
