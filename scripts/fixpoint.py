#!/usr/bin/env python3
"""Recomputes sources-out-of-build.txt to a fixpoint: compiles every file of src/main/java (less the first
commit's R files) with stubs/ and the aapt R, moves each file that javac reports an error in onto the list, and
compiles again until javac reports none. A file that names a class left out is left out with it. Run `mvn -B -o generate-sources` first (aapt, the AARs unpacked).

usage: scripts/fixpoint.py [--keep]   (--keep starts from the present list instead of an empty one)"""
import glob
import os
import re
import subprocess
import sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
sys.path.insert(0, os.path.join(base, 'scripts'))
import sources  # noqa: E402

src = os.path.join(base, 'src', 'main', 'java')
target = os.path.join(base, 'target')
LIST = os.path.join(base, 'sources-out-of-build.txt')


def classpath():
    cp_file = os.path.join(target, 'classpath.txt')
    if not os.path.exists(cp_file):
        subprocess.run(['mvn', '-B', '-q', '-o', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                        '-Dmdep.outputFile=' + cp_file], cwd=base, check=True)
    jars = open(cp_file).read().strip().split(os.pathsep)
    jars += glob.glob(os.path.join(target, 'aar', '*', 'classes.jar'))
    jars += glob.glob(os.path.join(target, 'aar', '*', 'libs', '*.jar'))
    return os.pathsep.join(j for j in jars if not j.endswith('.aar'))


def all_sources():
    files = []
    for root, _, names in os.walk(src):
        for name in names:
            if name.endswith('.java'):
                rel = os.path.relpath(os.path.join(root, name), src)
                if not (name == 'R.java' and rel[:-len(name)] in sources.R_PACKAGES):
                    files.append(rel)
    return sorted(files)


def extra_sources():
    files = []
    for folder in (os.path.join(base, 'stubs'), os.path.join(target, 'generated-sources', 'aapt')):
        for root, _, names in os.walk(folder):
            files += [os.path.join(root, n) for n in names if n.endswith('.java')]
    return files


def strip_text(code):
    code = re.sub(r'/\*.*?\*/', ' ', code, flags=re.S)
    code = re.sub(r'//[^\n]*', ' ', code)
    return re.sub(r'"(?:\\.|[^"\\\n])*"', '""', code)


def references(files):
    """For each file, the files whose top-level class it names (by import, full name or, in its own
    package, by simple name): a file that names a class left out can't compile either."""
    by_name, by_package, text = {}, {}, {}
    for rel in files:
        package, name = os.path.dirname(rel).replace(os.sep, '.'), os.path.basename(rel)[:-5]
        by_name[package + '.' + name] = rel
        by_package.setdefault(package, {})[name] = rel
        with open(os.path.join(src, rel), errors='replace') as f:
            text[rel] = strip_text(f.read())
    users = {rel: set() for rel in files}
    for rel in files:
        code = text[rel]
        package = os.path.dirname(rel).replace(os.sep, '.')
        words = set(re.findall(r'[A-Za-z_][\w.]*', code))
        for word in words:
            parts = word.split('.')
            for i in range(len(parts), 0, -1):
                target = by_name.get('.'.join(parts[:i]))
                if target is None and i == 1:
                    target = by_package.get(package, {}).get(parts[0])
                if target is not None and target != rel:
                    users[target].add(rel)
                    break
    return users


def close_over(left_out, users):
    todo = list(left_out)
    while todo:
        for user in users.get(todo.pop(), ()):
            if user not in left_out:
                left_out.add(user)
                todo.append(user)


def compile_errors(files, cp):
    out = os.path.join(target, 'fixpoint-classes')
    os.makedirs(out, exist_ok=True)
    args = os.path.join(target, 'fixpoint-args.txt')
    with open(args, 'w') as f:
        for p in [os.path.join(src, r) for r in files] + extra_sources():
            f.write('"%s"\n' % p)
    empty = os.path.join(target, 'empty-sourcepath')
    os.makedirs(empty, exist_ok=True)
    r = subprocess.run(['javac', '-J-Xmx10g', '--release', '17', '-nowarn', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW',
                        '-d', out, '-cp', cp, '-sourcepath', empty, '@' + args],
                       capture_output=True, text=True)
    log = r.stdout + r.stderr
    with open(os.path.join(target, 'fixpoint.log'), 'a') as f:
        f.write(log)
    bad = set()
    for m in re.finditer(r'^(/[^\n:]+\.java):\d+: error:', log, re.M):
        path = m.group(1)
        if path.startswith(src + os.sep):
            bad.add(os.path.relpath(path, src))
        else:
            bad.add(path)
    return r.returncode, bad


def main():
    cp = classpath()
    left_out = sources.out_of_build() if '--keep' in sys.argv else set()
    open(os.path.join(target, 'fixpoint.log'), 'w').close()
    files = all_sources()
    users = references(files)
    while True:
        rc, bad = compile_errors([f for f in files if f not in left_out], cp)
        outside = [b for b in bad if b.startswith('/')]
        print('fixpoint: %d left out, %d more with errors, rc=%d' % (len(left_out), len(bad), rc), flush=True)
        if outside:
            print('errors outside src/main/java (fix these first):\n  ' + '\n  '.join(sorted(outside)[:50]))
            return 1
        if not bad:
            if rc != 0:
                print('javac failed with no file named; see target/fixpoint.log')
                return 1
            break
        left_out |= bad
        close_over(left_out, users)
    with open(LIST, 'w') as f:
        f.write('# First-commit files of src/main/java that do not compile yet: scripts/sources.py keeps them out of javac.\n')
        f.write('# Made by scripts/fixpoint.py; it only shrinks as the missing classes and resources come in.\n')
        for name in sorted(left_out):
            f.write(name + '\n')
    print('fixpoint: %d of %d files left out' % (len(left_out), len(files)))
    return 0


if __name__ == '__main__':
    sys.exit(main())
