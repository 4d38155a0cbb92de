#!/usr/bin/env python3
"""Stand-in for the missing io.objectbox:objectbox-linux-arm64 (not served): adapts the served
objectbox-android AAR's jni/arm64-v8a/libobjectbox-jni.so, built for Android's libc (bionic), so
that glibc loads it on linux-aarch64. The imports that differ from glibc go to libobx.so
(obx.c, built beside it). Usage: patch.py <in.so> <out.so>

Changes, all in place and of the same length:
- every DT_NEEDED names libobx.so (the string "liblog.so" rewritten); one NEEDED slot becomes a
  DT_RUNPATH of $ORIGIN (the string "libc.so" rewritten), so libobx.so is found beside the file;
- symbol versions cleared, version needs made weak and naming libobx.so;
- DF_SYMBOLIC, so the library binds to its own static C++ runtime first;
- the imports in RENAMED point at wrappers of the same name length in libobx.so.
"""
import struct
import sys

DT_NULL, DT_NEEDED, DT_FLAGS, DT_RUNPATH = 0, 1, 30, 29
DF_SYMBOLIC, VER_FLG_WEAK = 0x2, 0x2
RENAMED = {
    "sysconf": "obx_sys",        # bionic's _SC_ numbers differ from glibc's
    "strerror_r": "obx_strerr",  # bionic's is the POSIX one
    "fprintf": "obx_fpf",        # the stdio calls that may be handed bionic's __sF streams
    "vfprintf": "obx_vfpf",
    "fwrite": "obx_fw",
    "fputc": "obx_c",
    "fflush": "obx_ff",
    "ferror": "obx_fe",
    "fileno": "obx_fn",
}


def main(src, dst):
    data = bytearray(open(src, "rb").read())
    assert data[:4] == b"\x7fELF" and data[4] == 2 and data[18] == 183, "not an ELF64 aarch64 file"
    shoff = struct.unpack_from("<Q", data, 0x28)[0]
    shentsize, shnum, shstrndx = struct.unpack_from("<HHH", data, 0x3A)
    headers = [struct.unpack_from("<IIQQQQIIQQ", data, shoff + i * shentsize) for i in range(shnum)]
    names_off = headers[shstrndx][4]

    def cstr(base, off):
        end = data.index(b"\0", base + off)
        return data[base + off:end].decode()

    sections = {cstr(names_off, h[0]): h for h in headers}
    dynstr = sections[".dynstr"][4]
    dynamic, dynamic_size = sections[".dynamic"][4], sections[".dynamic"][5]

    def put_str(off, old, new):
        assert len(old) == len(new) and cstr(dynstr, off) == old, (old, new)
        data[dynstr + off:dynstr + off + len(new)] = new.encode()

    entries = []
    for pos in range(dynamic, dynamic + dynamic_size, 16):
        tag, val = struct.unpack_from("<qQ", data, pos)
        if tag == DT_NULL:
            break
        entries.append((pos, tag, val))
    needed = [(pos, val) for pos, tag, val in entries if tag == DT_NEEDED]
    by_name = {cstr(dynstr, val): (pos, val) for pos, val in needed}
    obx = by_name["liblog.so"][1]
    origin_pos, origin = by_name["libc.so"]
    put_str(obx, "liblog.so", "libobx.so")
    put_str(origin, "libc.so", "$ORIGIN")
    for pos, _ in needed:
        struct.pack_into("<qQ", data, pos, DT_NEEDED, obx)
    struct.pack_into("<qQ", data, origin_pos, DT_RUNPATH, origin)
    for pos, tag, val in entries:
        if tag == DT_FLAGS:
            struct.pack_into("<qQ", data, pos, tag, val | DF_SYMBOLIC)

    versym, versym_size = sections[".gnu.version"][4], sections[".gnu.version"][5]
    for pos in range(versym, versym + versym_size, 2):
        if struct.unpack_from("<H", data, pos)[0] > 1:
            struct.pack_into("<H", data, pos, 1)
    pos = sections[".gnu.version_r"][4]
    while True:
        _, count, _, aux, following = struct.unpack_from("<HHIII", data, pos)
        struct.pack_into("<I", data, pos + 4, obx)
        aux_pos = pos + aux
        for _ in range(count):
            flags = struct.unpack_from("<H", data, aux_pos + 4)[0]
            struct.pack_into("<H", data, aux_pos + 4, flags | VER_FLG_WEAK)
            aux_pos += struct.unpack_from("<I", data, aux_pos + 12)[0]
        if following == 0:
            break
        pos += following

    dynsym, dynsym_size = sections[".dynsym"][4], sections[".dynsym"][5]
    symbols = [struct.unpack_from("<IBBHQQ", data, p) for p in range(dynsym, dynsym + dynsym_size, 24)]
    spans = [(s[0], s[0] + len(cstr(dynstr, s[0]))) for s in symbols if s[0]]
    for sym in symbols:
        name = cstr(dynstr, sym[0]) if sym[0] else ""
        if name in RENAMED and sym[3] == 0:
            start, end = sym[0], sym[0] + len(name)
            shared = [s for s in spans if s != (start, end) and s[0] < end and start < s[1]]
            assert not shared, "the name %s is shared with another symbol" % name
            put_str(start, name, RENAMED[name])
    open(dst, "wb").write(data)


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
