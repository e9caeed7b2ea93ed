#!/usr/bin/env python3
"""Gives the anim type the id 0x01 in the resources that Debian's aapt made.

aapt (v1) always numbers the attr type 0x01, while the code names anim resources by number in
0x7f01xxxx. The app defines no attrs of its own and nothing refers to an anim resource, so the two
type ids can be swapped: in resources.arsc (type string order and the id of each type chunk) and in
R.java. Usage: anim_type.py <resources.ap_> <R.java>"""
import re, struct, sys, zipfile

def swap(i):
    return {1: 2, 2: 1}.get(i, i)

def patch_arsc(data):
    data = bytearray(data)
    table_header = struct.unpack_from('<HHI', data, 0)[1]
    pos = table_header
    while pos < len(data):
        ctype, hsize, size = struct.unpack_from('<HHI', data, pos)
        if ctype == 0x0200:  # package
            type_strings = struct.unpack_from('<I', data, pos + 8 + 4 + 256)[0]
            sp = pos + type_strings
            offsets = sp + struct.unpack_from('<H', data, sp + 2)[0]
            names = [data[offsets + 4 * k: offsets + 4 * k + 4] for k in (0, 1)]
            data[offsets: offsets + 4], data[offsets + 4: offsets + 8] = names[1], names[0]
            sub = pos + hsize
            while sub < pos + size:
                stype, _, ssize = struct.unpack_from('<HHI', data, sub)
                if stype in (0x0201, 0x0202):  # type, type spec
                    data[sub + 8] = swap(data[sub + 8])
                sub += ssize
        pos += size
    return bytes(data)

def main(apk, rjava):
    with zipfile.ZipFile(apk) as z:
        items = [(i, z.read(i.filename)) for i in z.infolist()]
    with zipfile.ZipFile(apk, 'w') as z:
        for info, body in items:
            if info.filename == 'resources.arsc':
                body = patch_arsc(body)
            z.writestr(info, body)
    src = open(rjava).read()
    def fix(m):
        return m.group(1) + re.sub(r'0x7f0([12])', lambda n: '0x7f0%d' % swap(int(n.group(1))), m.group(2))
    src = re.sub(r'(public static final class (?:anim|attr) \{)(.*?\n    \})', fix, src, flags=re.S)
    open(rjava, 'w').write(src)

main(*sys.argv[1:])
