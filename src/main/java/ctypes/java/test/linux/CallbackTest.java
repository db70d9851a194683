/*
 * Sorts a ten-element CInt array with the C library's qsort, passing a Java CCallbackFunction as
 * the comparator. This checks that native code can call back into Java and that the sorted order
 * is visible through CArray afterwards. The callback declares an int result and two int-pointer
 * arguments, and qsort is called with cdecl and no result type. The assertions then read the first
 * and last elements, which must be the largest and smallest input values.
 */
package ctypes.java.test.linux;

import ctypes.java.CArray;
import ctypes.java.CCallbackFunction;
import ctypes.java.CDLL;
import ctypes.java.CFunction;
import ctypes.java.CException;
import ctypes.java.CInt;
import ctypes.java.CIntPtr;
import ctypes.java.CReturnable;
import ctypes.java.CType;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class CallbackTest extends TestCase {
	public CallbackTest(String testName) {
		super(testName);
	}

        public void testIntArray(){
            try {
                // The values include 0 and 99 as the minimum and maximum, which the assertions at
                // the end expect at indexes 9 and 0.
                CType[] elements = new CType[10];
                elements[0] = new CInt(5);
                elements[1] = new CInt(4);
                elements[2] = new CInt(3);
                elements[3] = new CInt(1);
                elements[4] = new CInt(7);
                elements[5] = new CInt(9);
                elements[6] = new CInt(33);
                elements[7] = new CInt(2);
                elements[8] = new CInt(99);
                elements[9] = new CInt(0);
                
                
                // CArray wraps the elements so they can be handed to qsort as one native int
                // array; the sorted values are read back through getElements after the call.
                CArray iArray = new CArray(elements);
                
                
                // This is the qsort comparator. qsort passes pointers to the two elements, so both
                // arguments are converted to CIntPtr and read with getCInt(), and returning
                // *args[1] - *args[0] sorts the array in descending order.
                CCallbackFunction cbf = new CCallbackFunction(){
                    public Class getResultType() {
                        return CInt.class;
                    }
                    
                    // There is one entry per comparator parameter, in order, so the length must
                    // stay 2 to match qsort's two-argument comparator.
                    public Class[] getConverters(){
                        Class[] result = new Class[2];
                        result[0] = CIntPtr.class;
                        result[1] = CIntPtr.class;
                        
                        return result;
                    }
                    
                    public CReturnable call(CType[] args){
                      try {
                        CInt arg1cint = ((CIntPtr)args[1]).getCInt();
                        int v1 = arg1cint.getValue();
                        
                        CInt arg0cint = ((CIntPtr)args[0]).getCInt();
                        int v0 = arg0cint.getValue();
                        
                        // Example: with *args[0] = 5 and *args[1] = 99 the result is 94, which is
                        // positive, so qsort places 99 before 5.
                        CInt res = new CInt(v1-v0);
                        
                        return res;
                      }catch(CException e){
                        e.printStackTrace();
                        return new CInt(0);
                      }
                    }
                };
                
                //Load the dynamic library
                CDLL lib = CDLL.LoadLibrary("libc.so.6");
                
                //Get a pointer to the function
                CFunction function = lib.loadFunction("qsort");
                
                Object[] arguments = new Object[4];
                arguments[0] = iArray;
                // qsort steps through the buffer by the element width in bytes, so the count (10)
                // and the width must describe the native layout of the CInt elements.
                arguments[1] = new CInt(iArray.getLength());
                arguments[2] = new CInt(4);//sizeof(int)
                arguments[3] = cbf;
                
                
                // A null result class matches qsort's void return; the cast makes null match the
                // Class parameter of call.
                function.call((Class)null,arguments,CFunction.FUNCFLAG_CDECL);
                
                // With the descending comparator the expected order is 99, 33, 9, 7, 5, 4, 3, 2,
                // 1, 0.
                CType[] outElements = iArray.getElements();
                for(int i=0;i<outElements.length;++i)
                    System.out.println(outElements[i]);
                assertEquals(99,((CInt)outElements[0]).getValue());
                assertEquals(0,((CInt)outElements[9]).getValue());
                
                
                
            }catch(Exception e) {
                e.printStackTrace();
                fail();
            }
        }
  
  
  public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTest(new TestSuite(CallbackTest.class));
		return suite;
	}

	public static void main(String[] args) {
		TestRunner.run(suite());

	}
}
