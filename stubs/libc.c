/* Stand-in for libc.so.5, which the Linux tests load by that name: it has no code of its own and
   links the system's libc.so.6, so that every function looked up through it is the real one. */
