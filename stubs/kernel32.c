/* Stand-in for Windows' KERNEL32.DLL, loaded by that name by ctypes.java.win32: these machines run
   Linux, so it answers from this machine. GetComputerNameA gives the host name, GetVersion an NT
   version word, and the Toolhelp32 calls walk snapshots of this machine's processes (from /proc)
   and of a process's loaded modules (from /proc/PID/maps). Handles are small ints, since the
   Java helpers pass them as CInt. Structs are packed as CStruct lays them out. */
#include <dirent.h>
#include <stddef.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#pragma pack(push, 1)
typedef struct {
    int dwSize, cntUsage, th32ProcessID;
    long th32DefaultHeapID;
    int th32ModuleID, cntThreads, th32ParentProcessID, pcPriClassBase, dwFlags;
    char szExeFile[260];
} PROCESSENTRY32;
typedef struct {
    int dwSize, cntUsage, th32ProcessID;
    long th32DefaultHeapID;
    int th32ModuleID, cntThreads, th32ParentProcessID, pcPriClassBase, dwFlags;
    unsigned short szExeFile[260];
} PROCESSENTRY32W;
typedef struct {
    int dwSize, th32ModuleID, th32ProcessID, GlblcntUsage, ProccntUsage;
    void *modBaseAddr;
    int modBaseSize;
    void *hModule;
    char szModule[256], szExePath[260];
} MODULEENTRY32;
typedef struct {
    int dwSize, th32ModuleID, th32ProcessID, GlblcntUsage, ProccntUsage;
    void *modBaseAddr;
    int modBaseSize;
    void *hModule;
    unsigned short szModule[256], szExePath[260];
} MODULEENTRY32W;
#pragma pack(pop)

typedef struct {
    int used, nprocs, nmods, iproc, imod;
    PROCESSENTRY32 *procs;
    MODULEENTRY32 *mods;
} Snapshot;

static Snapshot snapshots[64];

int GetComputerNameA(char *buffer, int *size)
{
    char host[256] = "";
    gethostname(host, sizeof host - 1);
    int n = strlen(host);
    if (*size < n + 1) {
        *size = n + 1;
        return 0;
    }
    memcpy(buffer, host, n + 1);
    *size = n;
    return 1;
}

/* Windows 7 SP1: major 6, minor 1, build 7601; the top bit clear marks NT. */
int GetVersion(void)
{
    return (7601 << 16) | (1 << 8) | 6;
}

static void readProcesses(Snapshot *s)
{
    DIR *proc = opendir("/proc");
    struct dirent *d;
    while (proc && (d = readdir(proc))) {
        char path[300], line[1024];
        int pid = atoi(d->d_name);
        snprintf(path, sizeof path, "/proc/%s/stat", d->d_name);
        FILE *f = pid > 0 ? fopen(path, "r") : NULL;
        if (!f)
            continue;
        char *open = fgets(line, sizeof line, f) ? strchr(line, '(') : NULL, *close = strrchr(line, ')');
        fclose(f);
        if (!open || !close)
            continue;
        s->procs = realloc(s->procs, ++s->nprocs * sizeof *s->procs);
        PROCESSENTRY32 *e = memset(&s->procs[s->nprocs - 1], 0, sizeof *e);
        e->dwSize = sizeof *e;
        e->th32ProcessID = pid;
        e->pcPriClassBase = 8;
        *close = 0;
        snprintf(e->szExeFile, sizeof e->szExeFile, "%s", open + 1);
        /* After the name: state, ppid, then num_threads as the 18th field. */
        sscanf(close + 2, "%*c %d %*s %*s %*s %*s %*s %*s %*s %*s %*s %*s %*s %*s %*s %*s %*s %d",
               &e->th32ParentProcessID, &e->cntThreads);
    }
    if (proc)
        closedir(proc);
}

static void readModules(Snapshot *s, int pid)
{
    char path[64], line[4400];
    if (!pid)
        pid = getpid();
    snprintf(path, sizeof path, "/proc/%d/maps", pid);
    FILE *f = fopen(path, "r");
    while (f && fgets(line, sizeof line, f)) {
        unsigned long start, end;
        char *file = strchr(line, '/');
        if (!file || sscanf(line, "%lx-%lx", &start, &end) != 2)
            continue;
        file[strcspn(file, "\n")] = 0;
        MODULEENTRY32 *e = s->nmods ? &s->mods[s->nmods - 1] : NULL;
        if (e && strcmp(e->szExePath, file) == 0) {
            e->modBaseSize = end - (unsigned long)e->modBaseAddr;
            continue;
        }
        s->mods = realloc(s->mods, ++s->nmods * sizeof *s->mods);
        e = memset(&s->mods[s->nmods - 1], 0, sizeof *e);
        e->dwSize = sizeof *e;
        e->th32ModuleID = 1;
        e->th32ProcessID = pid;
        e->GlblcntUsage = e->ProccntUsage = 1;
        e->modBaseAddr = e->hModule = (void *)start;
        e->modBaseSize = end - start;
        snprintf(e->szModule, sizeof e->szModule, "%s", strrchr(file, '/') + 1);
        snprintf(e->szExePath, sizeof e->szExePath, "%s", file);
    }
    if (f)
        fclose(f);
}

int CreateToolhelp32Snapshot(int flags, int pid)
{
    for (int h = 0; h < 64; h++) {
        if (snapshots[h].used)
            continue;
        snapshots[h].used = 1;
        if (flags & 2)
            readProcesses(&snapshots[h]);
        if (flags & 8)
            readModules(&snapshots[h], pid);
        return h + 1;
    }
    return -1;
}

static Snapshot *snapshot(int handle)
{
    return handle > 0 && handle <= 64 && snapshots[handle - 1].used ? &snapshots[handle - 1] : NULL;
}

int CloseHandle(int handle)
{
    Snapshot *s = snapshot(handle);
    if (!s)
        return 0;
    free(s->procs);
    free(s->mods);
    memset(s, 0, sizeof *s);
    return 1;
}

/* The snapshot's first or next process or module, or NULL after the last. */
static PROCESSENTRY32 *process(int handle, int first)
{
    Snapshot *s = snapshot(handle);
    if (s && first)
        s->iproc = 0;
    return s && s->iproc < s->nprocs ? &s->procs[s->iproc++] : NULL;
}

static MODULEENTRY32 *module(int handle, int first)
{
    Snapshot *s = snapshot(handle);
    if (s && first)
        s->imod = 0;
    return s && s->imod < s->nmods ? &s->mods[s->imod++] : NULL;
}

/* Copies the fields after dwSize up to offset end, which the A and W forms share. */
static int copy(const void *from, void *to, size_t end)
{
    if (!from)
        return 0;
    memcpy((char *)to + sizeof(int), (const char *)from + sizeof(int), end - sizeof(int));
    return 1;
}

static void widen(unsigned short *to, const char *from)
{
    while ((*to++ = (unsigned char)*from++))
        ;
}

static int processA(PROCESSENTRY32 *from, PROCESSENTRY32 *to)
{
    return copy(from, to, sizeof *to);
}

static int processW(PROCESSENTRY32 *from, PROCESSENTRY32W *to)
{
    if (!copy(from, to, offsetof(PROCESSENTRY32W, szExeFile)))
        return 0;
    widen(to->szExeFile, from->szExeFile);
    return 1;
}

static int moduleA(MODULEENTRY32 *from, MODULEENTRY32 *to)
{
    return copy(from, to, sizeof *to);
}

static int moduleW(MODULEENTRY32 *from, MODULEENTRY32W *to)
{
    if (!copy(from, to, offsetof(MODULEENTRY32W, szModule)))
        return 0;
    widen(to->szModule, from->szModule);
    widen(to->szExePath, from->szExePath);
    return 1;
}

int Process32First(int h, PROCESSENTRY32 *e) { return processA(process(h, 1), e); }
int Process32Next(int h, PROCESSENTRY32 *e) { return processA(process(h, 0), e); }
int Process32FirstW(int h, PROCESSENTRY32W *e) { return processW(process(h, 1), e); }
int Process32NextW(int h, PROCESSENTRY32W *e) { return processW(process(h, 0), e); }
int Module32First(int h, MODULEENTRY32 *e) { return moduleA(module(h, 1), e); }
int Module32Next(int h, MODULEENTRY32 *e) { return moduleA(module(h, 0), e); }
int Module32FirstW(int h, MODULEENTRY32W *e) { return moduleW(module(h, 1), e); }
int Module32NextW(int h, MODULEENTRY32W *e) { return moduleW(module(h, 0), e); }
