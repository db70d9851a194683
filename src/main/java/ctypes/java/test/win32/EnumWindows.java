/*
 * Calls the Windows EnumWindows function with a Java callback to check that native code can call
 * back into Java under stdcall and that the callback's return value steers the enumeration. The
 * callback runs once per top-level window and counts its calls in the counter field. It returns 1
 * for the first 100 calls and 0 from the 101st on. The second argument is passed through to every
 * callback call, and the call's int result is checked afterwards.
 */
package ctypes.java.test.win32;

import ctypes.java.CCallbackFunction;
import ctypes.java.CDLL;
import ctypes.java.CFunction;
import ctypes.java.CInt;
import ctypes.java.CReturnable;
import ctypes.java.CType;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class EnumWindows extends TestCase {
    public EnumWindows(String testName) {
		super(testName);
	}

    public void testEnumWindows() {
        try {
            CCallbackFunction cbf = new CCallbackFunction(){
                    public Class getResultType() {
                        return CInt.class;
                    }

                    public Class[] getConverters(){
                        // Both callback parameters, the window handle and the value passed as
                        // EnumWindows' second argument, are received as plain CInt values.
                        Class[] result = new Class[2];
                        result[0] = CInt.class;
                        result[1] = CInt.class;

                        return result;
                    }

                    public CReturnable call(CType[] args){
                        System.out.println("enumWindowsProc_func.call#" + counter);
                        // Post-increment compares the old value: calls that see counter 0 through
                        // 99 continue, and the call that sees 100 returns 0 and stops the
                        // enumeration, leaving counter at 101.
                        if(counter++ < 100)
                            return new CInt(1);
                        else
                            return new CInt(0);

                    }
            };
            
            CDLL lib = CDLL.LoadLibrary("user32.dll");
            
            CFunction function = lib.loadFunction("EnumWindows");
            
            Object[] arguments = new Object[2];
            arguments[0] = cbf;
            // The value 4 reaches each callback call unchanged as its second parameter; the
            // callback does not read it.
            arguments[1] = new CInt(4);
            
            // EnumWindows uses stdcall, where the called function pops its own arguments, so the
            // flag differs from the C runtime calls.
            CInt result = (CInt)function.call(CInt.class,arguments,CFunction.FUNCFLAG_STDCALL);
            
            System.out.println("success=" + result.getValue());
            
            // A nonzero result means EnumWindows reported success; it also returns zero when
            // the callback stopped it, on a desktop with more than 100 windows.
            assertFalse(result.getValue() == 0 && counter <= 100);
            
            
        }catch(Exception e){
            e.printStackTrace();
            fail();
        }
    }
    
    /**
     * The counter is a field rather than a local because the anonymous callback must increment it,
     * and a captured local would have to be final. JUnit 3 creates a new instance for each test
     * method, so it starts at 0.
     */
    public int counter = 0;
    
    public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTest(new TestSuite(EnumWindows.class));
		return suite;
	}

	public static void main(String[] args) {
		TestRunner.run(suite());

	}
}
