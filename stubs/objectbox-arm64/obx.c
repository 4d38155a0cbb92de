/*
 * Part of the stand-in for io.objectbox:objectbox-linux-arm64 (see patch.py): the small library
 * that the patched Android build of libobjectbox-jni.so links to under glibc. It holds the
 * bionic-only symbols that library imports and wrappers for the imports whose meaning differs.
 */
#define _GNU_SOURCE
#include <errno.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

/* bionic's stdin, stdout and stderr: an array of three 152-byte FILE structures. */
char __sF[3][152];

static FILE *stream(FILE *file) {
    if (file == (FILE *) __sF[0]) return stdin;
    if (file == (FILE *) __sF[1]) return stdout;
    if (file == (FILE *) __sF[2]) return stderr;
    return file;
}

int obx_vfpf(FILE *file, const char *format, va_list args) { return vfprintf(stream(file), format, args); }

int obx_fpf(FILE *file, const char *format, ...) {
    va_list args;
    va_start(args, format);
    int result = vfprintf(stream(file), format, args);
    va_end(args);
    return result;
}

size_t obx_fw(const void *data, size_t size, size_t count, FILE *file) { return fwrite(data, size, count, stream(file)); }
int obx_c(int c, FILE *file) { return fputc(c, stream(file)); }
int obx_ff(FILE *file) { return fflush(file ? stream(file) : NULL); }
int obx_fe(FILE *file) { return ferror(stream(file)); }
int obx_fn(FILE *file) { return fileno(stream(file)); }

/* bionic's _SC_ numbers, translated to glibc's. */
long obx_sys(int name) {
    switch (name) {
        case 0x06: return sysconf(_SC_CLK_TCK);
        case 0x07: return sysconf(_SC_OPEN_MAX);
        case 0x27: case 0x28: return sysconf(_SC_PAGESIZE);
        case 0x60: return sysconf(_SC_NPROCESSORS_CONF);
        case 0x61: return sysconf(_SC_NPROCESSORS_ONLN);
        case 0x62: return sysconf(_SC_PHYS_PAGES);
        case 0x63: return sysconf(_SC_AVPHYS_PAGES);
        default: errno = EINVAL; return -1;
    }
}

/* bionic's strerror_r is the POSIX one. */
extern int __xpg_strerror_r(int error, char *buffer, size_t length);
int obx_strerr(int error, char *buffer, size_t length) { return __xpg_strerror_r(error, buffer, length); }

int *__errno(void) { return __errno_location(); }

size_t __strlen_chk(const char *s, size_t size) {
    size_t length = strlen(s);
    if (length >= size) abort();
    return length;
}

int __system_property_get(const char *name, char *value) {
    (void) name;
    value[0] = '\0';
    return 0;
}

void android_set_abort_message(const char *message) { fprintf(stderr, "objectbox: %s\n", message); }

void __assert2(const char *file, int line, const char *function, const char *expression) {
    fprintf(stderr, "%s:%d: %s: assertion \"%s\" failed\n", file, line, function, expression);
    abort();
}

int __android_log_print(int priority, const char *tag, const char *format, ...) {
    va_list args;
    va_start(args, format);
    fprintf(stderr, "%d %s: ", priority, tag);
    int result = vfprintf(stderr, format, args);
    fputc('\n', stderr);
    va_end(args);
    return result;
}
