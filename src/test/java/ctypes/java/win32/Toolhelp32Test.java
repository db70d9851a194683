/*
 * Walks Toolhelp32 process and module snapshots through both the wide (W) and char (A) entry
 * forms, and checks that each walk finds this JVM. Both forms reuse one snapshot: each First call
 * starts the walk again, Next moves on until it returns false, and the handle is closed at the
 * end.
 */
package ctypes.java.win32;

import junit.framework.TestCase;

public class Toolhelp32Test extends TestCase {

    /**
     * This JVM's process ID, narrowed to int so it can be compared with th32ProcessID values.
     */
    static final int self = (int)ProcessHandle.current().pid();

    // Both forms of the process walk find this JVM, with its threads; closing the snapshot
    // twice fails the second time.
    public void testProcessWalk() throws Exception
    {
        int snapshot = Toolhelp32.CreateToolhelp32Snapshot(Toolhelp32.TH32CS_SNAPPROCESS, 0);
        PROCESSENTRY32W w = new PROCESSENTRY32W();
        boolean found = false;
        // found is OR-ed over every entry instead of breaking early, so the walk always runs to
        // its end; only an entry with this PID, more than one thread and exe name java sets it.
        for (boolean more = Toolhelp32.Process32FirstW(snapshot, w); more; more = Toolhelp32.Process32NextW(snapshot, w))
            found |= w.th32ProcessID.getValue() == self && w.cntThreads.getValue() > 1 && w.szExeFile.getValue().equals("java");
        assertTrue(found);

        PROCESSENTRY32A a = new PROCESSENTRY32A();
        found = false;
        for (boolean more = Toolhelp32.Process32FirstA(snapshot, a); more; more = Toolhelp32.Process32NextA(snapshot, a))
            found |= a.th32ProcessID.getValue() == self && a.szExeFile.getValue().equals("java");
        assertTrue(found);
        assertTrue(Toolhelp32.CloseHandle(snapshot));
        // The handle was closed on the line above, so a second close must report failure.
        assertFalse(Toolhelp32.CloseHandle(snapshot));
    }

    // Both forms of the module walk find the JVM's library among this process's modules.
    public void testModuleWalk() throws Exception
    {
        int snapshot = Toolhelp32.CreateToolhelp32Snapshot(Toolhelp32.TH32CS_SNAPMODULE, 0);
        MODULEENTRY32W w = new MODULEENTRY32W();
        boolean found = false;
        // The match needs the name libjvm.so, a path ending in /libjvm.so, this process's ID, and
        // a nonzero base and size.
        for (boolean more = Toolhelp32.Module32FirstW(snapshot, w); more; more = Toolhelp32.Module32NextW(snapshot, w))
            found |= w.szModule.getValue().equals("libjvm.so") && w.szExePath.getValue().endsWith("/libjvm.so")
                && w.th32ProcessID.getValue() == self && w.modBaseAddr.getValue() != 0 && w.modBaseSize.getValue() > 0;
        assertTrue(found);

        MODULEENTRY32A a = new MODULEENTRY32A();
        found = false;
        for (boolean more = Toolhelp32.Module32FirstA(snapshot, a); more; more = Toolhelp32.Module32NextA(snapshot, a))
            found |= a.szModule.getValue().equals("libjvm.so") && a.th32ProcessID.getValue() == self;
        assertTrue(found);
        assertTrue(Toolhelp32.CloseHandle(snapshot));
    }
}
