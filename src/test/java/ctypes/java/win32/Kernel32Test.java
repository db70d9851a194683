/*
 * Checks that Kernel32's computer name matches the host name the Linux kernel reports, and that
 * Version reports an NT system.
 */
package ctypes.java.win32;

import java.nio.file.Files;
import java.nio.file.Path;

import junit.framework.TestCase;

public class Kernel32Test extends TestCase {

    public void testComputerNameAndVersion() throws Exception
    {
        String host = Files.readString(Path.of("/proc/sys/kernel/hostname")).trim();
        assertEquals(host, Kernel32.GetComputerName());
        assertTrue(Version.isNT());
    }
}
