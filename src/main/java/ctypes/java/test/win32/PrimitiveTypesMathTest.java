/*
 * Checks scalar argument and return handling against the Microsoft C runtime: cos with a C double,
 * cosf with a C float and abs with a C int. Each is called with cdecl on an input whose result is
 * exactly 1. Each test also checks that the library's toString starts with a prefix naming the
 * DLL. It then looks up the function, wraps the single argument, calls it and casts the result to
 * the class named as the result type. There is no suite method; main runs the class directly.
 */
package ctypes.java.test.win32;

import ctypes.java.CDLL;
import ctypes.java.CDouble;
import ctypes.java.CFloat;
import ctypes.java.CFunction;
import ctypes.java.CInt;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class PrimitiveTypesMathTest extends TestCase {
	public PrimitiveTypesMathTest(String testName) {
		super(testName);
	}
        
        //Test for double
        public void testDoubleCos(){
            try {
	          //Load the dynamic library
		 CDLL lib = CDLL.LoadLibrary("msvcrt.dll");
                 // Checks that toString describes the loaded library by the name it was loaded
                 // with, including the quote and comma layout.
                 assertTrue(lib.toString().startsWith("CDLL 'msvcrt.dll,'"));
		 
		 //Get a pointer to the function
		 CFunction function = lib.loadFunction("cos");
		 
		 CDouble arg = new CDouble(0);
		 
		 Object[] arguments = new Object[1];
		 
		 arguments[0] = arg;
		 
                 
		 // CDouble.class makes call read the return value as a C double; cos(0) is exactly 1.0, so
		 // == is exact.
		 CDouble result = (CDouble)function.call(CDouble.class, arguments, CFunction.FUNCFLAG_CDECL);
		 
		 assertTrue(result.getValue() == 1.0);
                
                 
             }catch(Exception e){
                 fail();
             }
            
            
                
        }
        
        //Test for Float
        public void testFloatCos(){
            try {
	          //Load the dynamic library
		 CDLL lib = CDLL.LoadLibrary("msvcrt.dll");
                 assertTrue(lib.toString().startsWith("CDLL 'msvcrt.dll,'"));
		 
		 //Get a pointer to the function
		 CFunction function = lib.loadFunction("cosf");
		 
		 // cosf is the single-precision variant, so both the argument and the result use CFloat.
		 CFloat arg = new CFloat(0);
		 
		 Object[] arguments = new Object[1];
		 
		 arguments[0] = arg;
		 
                 
		 CFloat result = (CFloat)function.call(CFloat.class, arguments, CFunction.FUNCFLAG_CDECL);
		 
		 assertTrue(result.getValue() == 1.0f);
                
                 
             }catch(Exception e){
                 fail();
             }
            
            
                
        }
        
        //Test Int
        public void testIntAbs(){
            
            
            try {
	          //Load the dynamic library
		 CDLL lib = CDLL.LoadLibrary("msvcrt.dll");
                 assertTrue(lib.toString().startsWith("CDLL 'msvcrt.dll,'"));
		 
		 //Get a pointer to the function
		 CFunction function = lib.loadFunction("abs");
		 
		 CInt arg = new CInt(-1);
		 
		 Object[] arguments = new Object[1];
		 
		 arguments[0] = arg;
		 
                 
		 // abs returns a C int, so CInt.class is the result type, and abs(-1) gives 1.
		 CInt result = (CInt)function.call(CInt.class, arguments, CFunction.FUNCFLAG_CDECL);
		 
		 assertTrue(result.getValue() == 1);
                
                 
             }catch(Exception e){
                 fail();
             }
            
            
        }
  
  
  public static void main(String[] args) {
		// Passing the class lets the runner collect every public test method by itself.
		TestRunner.run(PrimitiveTypesMathTest.class);

	}
}
