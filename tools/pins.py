#!/usr/bin/env python3
"""Dev helper (not part of the build): writes src/main/res/values/public.xml and ids.xml from the
numeric ids that the code's holder classes give, so that aapt assigns each resource the number the
code reads. Only resources that src/main/res defines are pinned (aapt refuses a pin of an undefined
one); view ids are always declared. Prints the holder names that have no resource yet.
Run from the repository root: python3 tools/pins.py"""
import os, re, sys, glob, collections
J = 'src/main/java'
HOLDERS = ['app/resources/*.java', 'app/theme/resources/*.java',
           'cool/dingstock/running/base/R.java']
TYPES = {0x04: 'attr', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'font', 0x0a: 'id',
         0x0b: 'integer', 0x0d: 'layout', 0x0f: 'mipmap', 0x11: 'raw', 0x12: 'string', 0x13: 'style',
         0x15: 'xml', 0x01: 'anim', 0x02: 'animator', 0x03: 'array', 0x05: 'bool'}
pins = {}  # (type, name) -> id
conflicts = []
def pin(t, name, v):
    k = (t, name)
    if k in pins and pins[k] != v:
        conflicts.append((t, name, hex(pins[k]), hex(v)))
    pins.setdefault(k, v)
for pat in HOLDERS:
    for f in sorted(glob.glob(os.path.join(J, pat))):
        src = open(f, encoding='utf-8').read()
        for m in re.finditer(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d{9,})\s*;', src):
            v = int(m.group(2), 0)
            if v >> 24 != 0x7f:
                continue
            t = TYPES.get((v >> 16) & 0xff)
            if t is None:
                print('unknown type', f, m.group(1), hex(v)); continue
            name = m.group(1)
            if t == 'style':
                name = name.replace('_', '.')
            pin(t, name, v)
        # styleable arrays: Name = { ... }; Name_attr = index
        arrays = {m.group(1): [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(2))]
                  for m in re.finditer(r'int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}', src)}
        for m in re.finditer(r'int\s+(\w+)\s*=\s*(\d{1,3})\s*;', src):
            full, idx = m.group(1), int(m.group(2))
            for arr in sorted(arrays, key=len, reverse=True):
                if full.startswith(arr + '_') and idx < len(arrays[arr]):
                    attr, v = full[len(arr) + 1:], arrays[arr][idx]
                    if v >> 24 == 0x7f and not attr.startswith('android_'):
                        pin('attr', attr, v)
                    break
# what res defines
R = 'src/main/res'
defined = set()
for d in glob.glob(R + '/*/'):
    base = os.path.basename(d.rstrip('/')).split('-')[0]
    if base == 'values':
        continue
    for f in os.listdir(d):
        defined.add((base, f.split('.')[0]))
for f in glob.glob(R + '/values*/*.xml'):
    if f.endswith(('public.xml', 'ids.xml')):
        continue
    s = open(f, encoding='utf-8').read()
    for m in re.finditer(r'<(color|string|style|attr|dimen|integer|bool|array|string-array|integer-array|item)\b([^>]*)>', s):
        tag, attrs = m.group(1), m.group(2)
        n = re.search(r'\bname="([^"]+)"', attrs)
        if not n or n.group(1).startswith('android:'):
            continue
        t = tag
        if tag == 'item':
            ty = re.search(r'\btype="([^"]+)"', attrs)
            if not ty:
                continue
            t = ty.group(1)
        elif tag in ('string-array', 'integer-array'):
            t = 'array'
        defined.add((t, n.group(1)))
out, missing = [], collections.defaultdict(list)
for (t, name), v in sorted(pins.items(), key=lambda kv: kv[1]):
    if t == 'attr':
        continue  # aapt v1 needs attr as the first type (0x01); the holders' attrs sit at 0x04, so attrs stay unpinned
    if t == 'id' or (t, name) in defined:
        out.append(f'  <public type="{t}" name="{name}" id="0x{v:08x}"/>')
    else:
        missing[t].append(name)
with open(R + '/values/public.xml', 'w') as w:
    w.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/pins.py from the id holders: each id the code reads stays at its number. -->\n<resources>\n')
    w.write('\n'.join(out) + '\n</resources>\n')
with open(R + '/values/ids.xml', 'w') as w:
    w.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- aapt v1 needs pinned view ids declared in values (tools/pins.py). -->\n<resources>\n')
    w.write('\n'.join(f'  <item type="id" name="{n}"/>' for (t, n) in sorted(pins) if t == 'id') + '\n</resources>\n')
for c in conflicts:
    print('conflict', *c)
for t in sorted(missing):
    print(f'not yet defined ({t}, {len(missing[t])}):', ' '.join(missing[t][:400]) if '-v' in sys.argv else len(missing[t]))
