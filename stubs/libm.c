/* Stand-in for libm.so, which the Linux tests load by that name (Debian's own libm.so is a linker
   script that cannot be loaded): it has no code of its own and links the system's libm.so.6, so
   that every function looked up through it is the real one. */
