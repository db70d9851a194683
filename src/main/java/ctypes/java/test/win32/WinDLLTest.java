package ctypes.java.test.win32;

import ctypes.java.CDLL;
import ctypes.java.CFunction;
import ctypes.java.CInt;
import ctypes.java.CString;
import ctypes.java.CULong;

import junit.framework.TestCase;

public class WinDLLTest extends TestCase {

    // A DLL loaded by its Windows name is called with the Windows API convention; a null
    // argument goes as a NULL pointer and an unsigned long comes back whole.
    public void testStdcallCall() throws Exception
    {
        CDLL msvcrt = CDLL.LoadLibrary("msvcrt.dll");
        CFunction strtoul = msvcrt.loadFunction("strtoul");
        Object[] args = {new CString("4294967295"), null, new CInt(10)};
        CULong result = (CULong)strtoul.call(CULong.class, args, CFunction.FUNCFLAG_STDCALL);
        assertEquals(4294967295L, result.getValue());
    }
}
