package ctypes.java.test.generic;

import ctypes.java.CChar;
import ctypes.java.CException;
import ctypes.java.CInt;
import ctypes.java.CString;
import ctypes.java.CUnion;

import junit.framework.TestCase;

//Test the binding of java CUnion type and assorted test coverage
public class TestUnion extends TestCase {

    /**
     * Inner class, so it needs an enclosing TestUnion instance. Its fields declare the only member
     * types getValue accepts.
     */
    public class IntCharUnion extends CUnion
    {
            public CInt i;
            public CChar c;
    }

    public TestUnion(java.lang.String testName) {
        super(testName);
    }

    // Test a simple int to char union mapping
    public void testCIntandCChar()
    {
        try
        {
            CUnion u = new IntCharUnion();
            u.setValue(new CInt(100));
            u.pin();
            // The class argument selects which declared member the union is read as.
            assertEquals(100, ((CInt)u.getValue(CInt.class)).getValue());

            u.setValue(new CInt(101));
            assertEquals(101, ((CInt)u.getValue(CInt.class)).getValue());

            u.setValue(new CChar('a'));
            // Reading back as CChar gives 'a', compared as its int code 97.
            assertEquals((int)'a', ((CChar)u.getValue(CChar.class)).getValue());
        }
        catch (Exception ex)
        {
            fail();
        }
    }

    //SetValue/GetValue to undeclared type must throw an exception
    public void testUndeclaredType()
    {
        try
        {
            CUnion u = new IntCharUnion();
            u.setValue(new CInt(100));
            u.pin();

            //This must throw an illegal argument exception as we
            // have no CString type declared
            CString s;
            s = (CString)u.getValue(CString.class);
            // fail() throws an Error, so neither catch below swallows it.
            fail("Undeclared type.");
        }
        catch (IllegalArgumentException ex){}
        catch (CException cex)
        {
            fail("Unexpected CException");
        }
    }

}
