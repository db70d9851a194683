/*
 * Creates large numbers of callback and buffer objects in loops, then sleeps for a minute before
 * main returns; main only runs the constructor.
 */
package ctypes.java.test.gc;

import ctypes.java.CBuffer;
import ctypes.java.CCallbackFunction;
import ctypes.java.CInt;
import ctypes.java.CReturnable;
import ctypes.java.CType;

public class TestGC
{
    /** Constructor*/
    public TestGC()
    {
        try
        {
            //create lots of objects
            for (int i=0; i<100000; i++)
            {
                LocalComparator cmp = new LocalComparator ();
                cmp.destroy ();
            }
            for (int i=0; i<100000; ++i)
            {
                // Each pass allocates a buffer of size 1024 and a second buffer built from the
                // first; neither is kept after the pass.
                CBuffer buf = new CBuffer (1024);
                CBuffer buf2 = new CBuffer (buf);
            }

            Thread.sleep (60*1000);
        }
        catch (Throwable e)
        {
            // Any Throwable, errors included, is printed and swallowed, so main ends normally.
            e.printStackTrace ();
        }
    }

    public static void main (String[] arguments)
    {
        new TestGC();
    }

    //--------------------------------------------------------------------
    // Comparator callback taking two ints
    //--------------------------------------------------------------------
    class LocalComparator extends CCallbackFunction
    {
        public Class getResultType(){return CInt.class;}
        public Class[] getConverters()
        {
            return new Class []
            {
                    CInt.class,
                    CInt.class,
            };
        }

        public CReturnable call(CType[] arguments)
        {
            int a,b;
            // Returns the second argument minus the first, e.g. (3, 10) gives 7.
            b = ((CInt)arguments[1]).getValue();
            a = ((CInt)arguments[0]).getValue();
            return new CInt(b - a);
        }
    }

} //TestGC
