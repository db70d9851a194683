/*
 * Runs two tests against CArray on Windows. One checks that pinning an array of CInt elements
 * keeps its elements in place. The other sorts such an array with the Microsoft C runtime's qsort,
 * using a Java comparator callback. Both build the same ten values, wrap them in CArray and call
 * pin first. The sorting test then passes the array, its length, the element width and the
 * callback to qsort with cdecl, and checks that the largest value ends first and the smallest
 * last.
 */
package ctypes.java.test.win32;

import ctypes.java.CArray;
import ctypes.java.CCallbackFunction;
import ctypes.java.CDLL;
import ctypes.java.CException;
import ctypes.java.CFunction;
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

        //Test if array elements have been pinned
        public void testArray(){
            try {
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
                
                
                CArray iArray = new CArray(elements);
                
                // pin runs before any element is read back; the only thing checked afterwards is
                // that element 0 is still present.
                iArray.pin();
                
                assertNotNull(iArray.getElements()[0]);
                
                
                
                
                
                
            }catch(Exception e){
                e.printStackTrace();
                fail();
            }
            
        }
        public void testIntArray(){
            try {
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
                
                
                CArray iArray = new CArray(elements);
                
                // As in testArray, the array is pinned and checked before it is handed to qsort.
                iArray.pin();
                
                 
                assertNotNull(iArray.getElements()[0]);
                
                
                // Comparator for qsort: both arguments arrive as pointers to the elements being
                // compared, so each converter is CIntPtr. call reads the pointed-to ints and
                // returns the second minus the first, which sorts in descending order.
                CCallbackFunction cbf = new CCallbackFunction(){
                    public Class getResultType() {
                        return CInt.class;
                    }
                    
                    public Class[] getConverters(){
                        Class[] result = new Class[2];
                        result[0] = CIntPtr.class;
                        result[1] = CIntPtr.class;
                        
                        return result;
                    }
                    
                    public CReturnable call(CType[] args){
                        try {
                            CIntPtr arg1cInt = (CIntPtr)args[1];
                            
                            int v1 = arg1cInt.getCInt().getValue();
                            
                            CIntPtr arg0cInt = (CIntPtr)args[0];
                            int v0 = arg0cInt.getCInt().getValue();
                            

                            // Example: with *args[0] = 3 and *args[1] = 7 the result is 4, which
                            // is positive, so qsort places 7 before 3.
                            CInt res = new CInt(v1-v0);

                            return res;
                        }catch(CException e){
                            e.printStackTrace();
                            return new CInt(0);
                        }
                    }
                };
                
                //Load the dynamic library
                CDLL lib = CDLL.LoadLibrary("msvcrt.dll");
                
                //Get a pointer to the function
                CFunction function = lib.loadFunction("qsort");
                
                Object[] arguments = new Object[4];
                arguments[0] = iArray;
                // qsort steps through the buffer by the element width in bytes, so the count (10)
                // and the width must describe the native layout of the CInt elements.
                arguments[1] = new CInt(iArray.getLength());
                arguments[2] = new CInt(4);//sizeof(int)
                arguments[3] = cbf;
                
                
                // The value returned by this call is not used.
                function.call(CInt.class,arguments,CFunction.FUNCFLAG_CDECL);
                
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
