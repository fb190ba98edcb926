#!/usr/bin/env python3
# Writes sample.vmap (format: the comment at the top of MapInterfaceSo.c): a 200 m x 100 m hall
# with a corridor and six named rooms. Run: python3 sample_vmap.py
import struct

points, features = [], []

def room(x0, y0, x1, y1, rank, type_, name):
    first = len(points)
    points.extend([(x0, y0), (x1, y0), (x1, y1), (x0, y1)])
    features.append((rank, [first, first + 1, first + 2, first + 3, first], type_, name))

room(0, 0, 200000, 100000, 100, 1, "")
room(0, 45000, 200000, 55000, 100, 2, "")
room(10000, 10000, 70000, 40000, 101, 6, "A区值机柜台")
room(80000, 10000, 120000, 40000, 101, 7, "安全检查")
room(130000, 10000, 190000, 40000, 101, 5, "免税店")
room(10000, 60000, 70000, 90000, 101, 13, "行李提取")
room(80000, 60000, 120000, 90000, 101, 11, "A01登机口")
room(130000, 60000, 190000, 90000, 101, 5, "餐厅")

def ints(*values):
    return struct.pack("<%di" % len(values), *values)

out = b"VMAP" + ints(15, 0, 0, 200000, 100000, len(points))
for x, y in points:
    out += ints(x, y)
out += ints(len(features))
for rank, indices, type_, name in features:
    text = name.encode("utf-8")
    out += ints(rank, len(indices), *indices) + ints(type_, 0, len(text)) + text
with open("sample.vmap", "wb") as f:
    f.write(out)
