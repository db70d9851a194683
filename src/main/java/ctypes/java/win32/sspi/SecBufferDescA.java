package ctypes.java.win32.sspi;

/**
The SecBufferDesc that SSPIA takes.
*/
public class SecBufferDescA extends SecBufferDesc
{
}
