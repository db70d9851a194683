/* Stand-in for the Windows sign-in service behind SSPI (security.DLL, loaded by that name by
   ctypes.java.win32.sspi on NT): it signs in nowhere. A few known package names succeed and fill
   the handles and package info; any other name gets SEC_E_SECPKG_NOT_FOUND, and a zero handle
   SEC_E_INVALID_HANDLE. Structs are packed as CStruct lays them out. */
#include <string.h>

#define SEC_E_INVALID_HANDLE 0x80090301L
#define SEC_E_SECPKG_NOT_FOUND 0x80090305L

#pragma pack(push, 1)
typedef struct { void *dwLower, *dwUpper; } SecHandle;
typedef struct { int LowPart, HighPart; } TimeStamp;
typedef struct { unsigned long ulVersion, cBuffers; void *pBuffers; } SecBufferDesc;
typedef struct {
    unsigned long fCapabilities;
    int wVersion, wRPCID;
    unsigned long cbMaxToken;
    char *Name, *Comment;
} SecPkgInfoA;
#pragma pack(pop)

static SecPkgInfoA packages[] = {
    {0x82b37, 1, 10, 2888, "NTLM", "NTLM Security Package"},
    {0x83bb3, 1, 9, 48256, "Negotiate", "Microsoft Package Negotiator"},
    {0x20bbf, 1, 16, 48000, "Kerberos", "Microsoft Kerberos V1.0"},
};

static long lastHandle;

static SecPkgInfoA *package(const char *name)
{
    for (unsigned i = 0; name && i < sizeof packages / sizeof packages[0]; i++)
        if (strcmp(packages[i].Name, name) == 0)
            return &packages[i];
    return NULL;
}

static int isZero(SecHandle *handle)
{
    return !handle || (!handle->dwLower && !handle->dwUpper);
}

/* A new handle of the package, and an expiry of never. */
static void fill(SecHandle *handle, void *package, TimeStamp *expiry)
{
    handle->dwLower = (void *)++lastHandle;
    handle->dwUpper = package;
    if (expiry) {
        expiry->LowPart = -1;
        expiry->HighPart = 0x7fffffff;
    }
}

long QuerySecurityPackageInfoA(const char *name, SecPkgInfoA **info)
{
    SecPkgInfoA *found = package(name);
    if (!found)
        return SEC_E_SECPKG_NOT_FOUND;
    *info = found;
    return 0;
}

long AcquireCredentialsHandleA(const char *principal, const char *name, unsigned long use, void *logonId,
                               void *authData, void *getKeyFn, void *getKeyArgument, SecHandle *credential,
                               TimeStamp *expiry)
{
    SecPkgInfoA *found = package(name);
    if (!found)
        return SEC_E_SECPKG_NOT_FOUND;
    fill(credential, found, expiry);
    return 0;
}

long InitializeSecurityContextA(SecHandle *credential, SecHandle *context, const char *target,
                                unsigned long contextReq, unsigned long reserved1, unsigned long targetDataRep,
                                SecBufferDesc *input, unsigned long reserved2, SecHandle *newContext,
                                SecBufferDesc *output, unsigned long *contextAttr, TimeStamp *expiry)
{
    if (isZero(credential))
        return SEC_E_INVALID_HANDLE;
    fill(newContext, credential->dwUpper, expiry);
    *contextAttr = contextReq;
    return 0;
}

long CompleteAuthToken(SecHandle *context, SecBufferDesc *token)
{
    return isZero(context) ? SEC_E_INVALID_HANDLE : 0;
}
