#!/usr/bin/env python3
"""Prints a values file that pins each app resource to the number the first commit's R classes give it.
Only resources that src/main/res defines are pinned (aapt refuses a public name it can't find); ids that
appear only as @+id/ in layouts are declared here as well. Names pinned by a <public> tag in src/main/res/values
(resources that the code uses by a literal number only) are left to that file. args: project basedir"""
import os, re, sys

base = sys.argv[1]
java = os.path.join(base, "src/main/java")
res = os.path.join(base, "src/main/res")
given = {}  # (type, name) -> id
for d in ["com/velsario/carlicense", "com/melnonix/ardf/base", "com/melnonix/ardf/net", "com/melnonix/ardf/recycleview"]:
    folder = os.path.join(java, d)
    for f in sorted(os.listdir(folder)):
        m = re.fullmatch(r"R(?:\$(\w+))?\.java", f)
        if not m:
            continue
        kind = m.group(1)
        for line in open(os.path.join(folder, f), encoding="utf-8"):
            c = re.search(r"static final class (\w+)", line)
            if c:
                kind = c.group(1)
            v = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
            if v and kind and kind != "styleable":
                given.setdefault((kind, v.group(1)), int(v.group(2), 0))

defined, layout_ids, own, real = set(), set(), set(), {}
for folder in sorted(os.listdir(res)):
    kind = folder.split("-")[0]
    for f in sorted(os.listdir(os.path.join(res, folder))):
        text = open(os.path.join(res, folder, f), encoding="utf-8").read() if f.endswith(".xml") else ""
        if kind == "values":
            own |= set(re.findall(r'<public type="(\w+)" name="([\w.]+)"', text))
            for tag, attrs in re.findall(r"<([\w-]+)\s+([^>]*)>", text):
                name = re.search(r'name="([\w.]+)"', attrs)
                if not name:
                    continue
                t = re.search(r'type="(\w+)"', attrs)
                kind2 = t.group(1) if t else {"string-array": "array", "integer-array": "array",
                                              "declare-styleable": None, "attr": "attr"}.get(tag, tag)
                if kind2:
                    defined.add((kind2, name.group(1).replace(".", "_")))
                    real[(kind2, name.group(1).replace(".", "_"))] = name.group(1)
        else:
            defined.add((kind, f.split(".")[0]))
            if f.endswith(".xml"):
                layout_ids |= set(re.findall(r'@\+id/(\w+)', text))
defined |= {("id", i) for i in layout_ids}

print("<resources>")
for (kind, name), num in sorted(given.items(), key=lambda kv: kv[1]):
    name = real.get((kind, name), name)
    if (kind, name.replace(".", "_")) in defined and (kind, name) not in own:
        if kind == "id" and name in layout_ids:
            print(f'  <item type="id" name="{name}"/>')
        print(f'  <public type="{kind}" name="{name}" id="0x{num:08x}"/>')
print("</resources>")
