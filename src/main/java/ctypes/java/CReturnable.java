package ctypes.java;

/**
What a native call and a callback return: every CType is one.
*/
public interface CReturnable
{
}
