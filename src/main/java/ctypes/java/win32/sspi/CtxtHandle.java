package ctypes.java.win32.sspi;

/**
SSPI's handle of a security context, laid out as a CredHandle.
*/
public class CtxtHandle extends CredHandle
{
}
