/* Stand-in for Windows' user32.dll, loaded by that name by the win32 tests: these machines have no
   Windows desktop, so EnumWindows walks a small set of made-up window handles. */

typedef int (*WNDENUMPROC)(int hwnd, int lParam);

/* Calls proc with each window's handle and lParam until it returns 0; returns nonzero, or 0 once
   proc stopped it, as Windows does. */
int EnumWindows(WNDENUMPROC proc, int lParam)
{
    static const int windows[] = {0x10010, 0x10020, 0x10030, 0x10040, 0x10050};
    for (unsigned i = 0; i < sizeof windows / sizeof windows[0]; i++)
        if (!proc(windows[i], lParam))
            return 0;
    return 1;
}
