#!/usr/bin/env python3
"""Links the files of src/main/java that join the build into target/java, the source folder javac is given.

Left out: the files named in sources-out-of-build.txt (first-commit files that do not compile yet), and the
first commit's R files, which stay in the tree as the record of the resource ids while aapt makes R."""
import os
import shutil
import sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(base, 'src', 'main', 'java')
out = os.path.join(base, 'target', 'java')
R_PACKAGES = ('com/daltador/alive/', 'com/daltador/alive/common/', 'com/daltador/chat/',
              'com/google/android/gms/plus/', 'com/hw/videoprocessor/')


def out_of_build():
    names = set()
    with open(os.path.join(base, 'sources-out-of-build.txt')) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                names.add(line)
    return names


def main():
    left_out = out_of_build()
    shutil.rmtree(out, ignore_errors=True)
    count = 0
    for root, _, files in os.walk(src):
        for name in files:
            if not name.endswith('.java'):
                continue
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel in left_out or (name == 'R.java' and rel[:-len(name)] in R_PACKAGES):
                continue
            target = os.path.join(out, rel)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.symlink(os.path.join(root, name), target)
            count += 1
    print('sources.py: %d files of src/main/java join the build, %d are left out' % (count, len(left_out)))


if __name__ == '__main__':
    sys.exit(main())
