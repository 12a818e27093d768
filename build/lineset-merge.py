#!/usr/bin/env python3
# use: git config merge.lineset.driver "python3 build/lineset-merge.py %O %A %B" (the lists are marked merge=lineset in .gitattributes)
# git merge driver for line-set files: result = (ours & theirs) | (ours - base) | (theirs - base), order kept
import sys
O, A, B = sys.argv[1:4]
rd = lambda p: open(p).read().splitlines()
base, ours, theirs = rd(O), rd(A), rd(B)
sb, so, st = set(base), set(ours), set(theirs)
keep = (so & st) | (so - sb) | (st - sb)
out, seen = [], set()
for l in ours + theirs:
    if l in keep and (l not in seen or not l.strip() or l.startswith('#')):
        if l in seen and l.startswith('#'): continue
        out.append(l); seen.add(l)
open(A, 'w').write('\n'.join(out) + '\n')
