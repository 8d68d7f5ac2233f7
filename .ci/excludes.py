#!/usr/bin/env python3
"""Rewrites the generated exclude list of pom.xml: every source file that does not compile yet.

Compiles the sources of src/main/java and stubs/ (pieces A.N.java left out) with javac and no
source path, drops the files javac reports errors in, and repeats until what is left compiles;
what was dropped is written between the BEGIN/END markers of pom.xml. A file of the first
commit that the committed pom builds and that would now be dropped is reported, and the pom is
then left as it is (a file that has come into the build does not go back)."""
import os, re, subprocess, sys, tempfile

top = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
os.chdir(top)
ROOTS = ['src/main/java', 'stubs']
PIECE = re.compile(r'\.\d+\.java$')
BEGIN, END = '<!-- BEGIN generated excludes', '<!-- END generated excludes -->'

def sources():
    out = []
    for root in ROOTS:
        for dp, dn, fn in os.walk(root):
            out += [os.path.join(dp, f) for f in fn if f.endswith('.java') and not PIECE.search(f)]
    return sorted(out)

def rel(path):
    for root in ROOTS:
        if path.startswith(root + '/'):
            return path[len(root) + 1:]
    return path

def classpath():
    with tempfile.NamedTemporaryFile('r', suffix='.cp') as f:
        subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + f.name], capture_output=True)
        return open(f.name).read().strip()

def excluded_in(pom_text):
    block = pom_text[pom_text.index(BEGIN):pom_text.index(END)]
    return set(re.findall(r'<exclude>([^<]+)</exclude>', block))

def main():
    cp = classpath()
    files = set(sources())
    out = tempfile.mkdtemp()
    err = re.compile(r'^(.+?\.java):\d+: error:')
    rounds = 0
    while files:
        rounds += 1
        with tempfile.NamedTemporaryFile('w', suffix='.txt', delete=False) as lst:
            lst.write('\n'.join(files))
        cmd = ['javac', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-proc:none',
               '-implicit:none', '-sourcepath', '', '--release', '17', '-d', out, '-cp', cp, '@' + lst.name]
        log = subprocess.run(cmd, capture_output=True, text=True).stderr.split('\n')
        bad = {os.path.normpath(m.group(1)) for m in map(err.match, log) if m}
        bad &= files
        print(f'round {rounds}: {len(files)} files, {len(bad)} with errors', file=sys.stderr)
        if not bad:
            if any(': error' in l for l in log):
                sys.exit('\n'.join(log[:40]))
            break
        files -= bad
    dropped = sorted(rel(p) for p in set(sources()) - files)
    pom = open('pom.xml').read()
    committed = subprocess.run(['git', 'show', 'HEAD:pom.xml'], capture_output=True, text=True).stdout
    first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only',
                                subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True,
                                               text=True).stdout.split()[-1]], capture_output=True, text=True).stdout.split())
    if BEGIN in committed:
        was_out = excluded_in(committed)
        back = [p for p in dropped if p not in was_out and 'src/main/java/' + p in first]
        if back and '--force' not in sys.argv:
            print('these first-commit files were in the build and no longer compile:', file=sys.stderr)
            print('\n'.join(back), file=sys.stderr)
            sys.exit(1)
    start = pom.index(BEGIN)
    start = pom.index('\n', start) + 1
    end = pom.rindex('\n', 0, pom.index(END)) + 1
    indent = '\t\t\t\t\t\t'
    block = ''.join(f'{indent}<exclude>{p}</exclude>\n' for p in dropped)
    open('pom.xml', 'w').write(pom[:start] + block + pom[end:])
    print(f'{len(files)} files build, {len(dropped)} excluded', file=sys.stderr)

main()
