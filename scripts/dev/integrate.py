#!/usr/bin/env python3
"""Compile; every src/main/java file with an error goes into the pom's excludes (with its first error as the
reason); the component is regenerated for the inject targets still in; repeat until the compile passes."""
import re, subprocess, sys, os, glob
HERE = os.path.dirname(os.path.abspath(__file__))
TOP = os.path.dirname(os.path.dirname(HERE))
os.chdir(TOP)
SRC = 'src/main/java/'
STAGE = os.path.join(TOP, 'target/generated-sources/app/')
KEEP = {'com/galteto/control/AppModule.kt', 'com/galteto/control/App.java', 'com/galteto/control/AppComponent.java', 'com/galteto/control/DaggerAppComponent.java'}

def pom_excludes():
    """The pom's excludes: path -> reason."""
    return dict(re.findall(r'<exclude>([^<]+)</exclude><!-- (.*?) -->', open(os.path.join(TOP, 'pom.xml')).read()))

def load():
    return pom_excludes()

def save(d):
    pom = open('pom.xml').read()
    lines = ''.join('                    <exclude>%s</exclude><!-- %s -->\n' % (p, re.sub(r'-+', '-', d[p])[:140]) for p in sorted(d))
    pom = re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(3), pom, count=1, flags=re.S)
    open('pom.xml', 'w').write(pom)

def targets(d):
    out = []
    for f in glob.glob(SRC + '**/*.java', recursive=True) + glob.glob(SRC + '**/*.kt', recursive=True):
        rel = f[len(SRC):]
        if rel in d: continue
        s = open(f).read()
        if not re.search(r'(getAppComponent\(\)|appComponent)\s*\.inject\((this|instance)\)', s): continue
        pkg = re.search(r'^package ([\w.]+);?$', s, re.M).group(1)
        top = os.path.basename(f).rsplit('.', 1)[0]
        if '.' in top: continue
        nested = None
        for m in re.finditer(r'(getAppComponent\(\)|appComponent)\s*\.inject\((this|instance)\)', s):
            before = s[:m.start()]
            cls = re.findall(r'\n([ \t]+)(?:public |private |protected )?(?:static )?(?:final )?class (\w+)', before)
            # nearest nested class whose body is still open
            name = None
            for ind, c in reversed(cls):
                start = before.rfind('class ' + c)
                seg = before[start:]
                if seg.count('{') > seg.count('}'): name = c; break
            fq = pkg + '.' + top + ('.' + name if name else '')
            if fq not in out: out.append(fq)
    return out

def injector_path(fq):
    parts = fq.split('.')
    i = [k for k, p in enumerate(parts) if p[0].isupper()][0]
    return os.path.join(SRC, *parts[:i], '_'.join(parts[i:]) + '_MembersInjector.java')

def regen(d):
    ts = []
    for fq in targets(d):
        ip = injector_path(fq)
        if not os.path.exists(ip):
            if fq.count('.') - fq.split('.').index([p for p in fq.split('.') if p[0].isupper()][0]) == 0:
                subprocess.run(['python3', os.path.join(HERE, 'gen_inj.py'), os.path.join(SRC, fq.replace('.', '/') + '.java')], capture_output=True)
        if os.path.exists(ip) and ip[len(SRC):] not in d:
            ts.append(fq)
    r = subprocess.run(['python3', os.path.join(HERE, 'gen_comp.py')] + sorted(ts), capture_output=True, text=True)
    if r.returncode: print(r.stderr[-2000:])
    return ts

def compile_once():
    r = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(os.path.join(TOP, 'target/last-build.log'), 'w').write(out)
    global ROUND
    ROUND = globals().get('ROUND', -1) + 1
    open(os.path.join(TOP, 'target/round-%d.log' % ROUND), 'w').write(out)
    errs, other = {}, []
    for m in re.finditer(r'\[ERROR\] (?:e: )?(?:file://)?(/[^\s:\[]+\.(?:java|kt))(?::\[(\d+),(\d+)\]|: \((\d+), (\d+)\))? ?(.*)', out):
        f, msg = m.group(1), m.group(6).strip()
        line = int(m.group(2) or m.group(4) or 0)
        if f.startswith(STAGE):
            errs.setdefault(f[len(STAGE):], []).append((line, msg))
        else:
            other.append(m.group(0))
    return r.returncode, errs, other, out

def main():
    d = load()
    rounds = int(sys.argv[1]) if len(sys.argv) > 1 else 30
    for i in range(rounds):
        ts = regen(d)
        save(d)
        rc, errs, other, out = compile_once()
        print('round', i, 'rc', rc, 'failing files', len(errs), 'targets', len(ts), 'other', len(other), flush=True)
        if other: print('\n'.join(other[:20]))
        if rc == 0: break
        if not errs:
            print(out[-3000:]); break
        for rel, lst in errs.items():
            if rel in KEEP:
                if rel.endswith('DaggerAppComponent.java'):
                    lines = open(SRC + rel).read().split('\n')
                    for ln, msg in lst:
                        for k in range(ln - 1, -1, -1):
                            m = re.match(r'\s+private ([\w.]+) inject\w+\(', lines[k]) or re.match(r'\s+public void inject\(([\w.]+) instance', lines[k])
                            if m:
                                cls = m.group(1).split('.')[0]
                                for fq in ts:
                                    if fq.split('.')[-1] == m.group(1).split('.')[-1] or fq.endswith('.' + m.group(1)):
                                        d[injector_path(fq)[len(SRC):]] = 'does not compile yet: its injection needs ' + msg
                                break
                else:
                    print('ERROR in kept file', rel, lst[:3])
                continue
            d[rel] = 'does not compile yet: %d: %s' % lst[0]
    save(d)
main()
