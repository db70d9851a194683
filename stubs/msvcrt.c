/* Stand-in for Windows' msvcrt.dll, loaded by that name by the win32 tests. It links the system's
   libc and libm, so that cos, cosf, abs, strchr, sscanf, qsort, strtoul, memcpy and the rest are the
   real ones; only wcschr is its own, since msvcrt's wchar_t is 2 bytes and Linux's is 4. */

/* The first c in the 0-terminated 2-byte string s, or 0 when there is none. */
unsigned short *wcschr(const unsigned short *s, unsigned short c)
{
    for (;; s++) {
        if (*s == c)
            return (unsigned short *)s;
        if (*s == 0)
            return 0;
    }
}
