#!/usr/bin/env python3
"""Write X_MembersInjector.java (Dagger generated style) for the given Java classes.
usage: gen_inj.py path/to/X.java ...   (superclass chain walked through the tree's own classes)
       gen_inj.py path/to/X.java:Inner  (nested class X.Inner -> X_Inner_MembersInjector.java)"""
import re, sys, os
HERE = os.path.dirname(os.path.abspath(__file__))
TOP = os.path.dirname(os.path.dirname(HERE))
ROOT = os.path.join(TOP, 'src/main/java')

def members(src, cls):
    """The text of class cls's body at member level: nested classes' and methods' bodies left out."""
    m = re.search(r'\bclass\s+' + cls + r'\b[^{]*\{', src)
    if not m: return src
    depth, out, i = 1, [], m.end()
    while depth and i < len(src):
        c = src[i]
        if src.startswith('//', i): i = src.find('\n', i) % (len(src) + 1); continue
        if src.startswith('/*', i): i = src.find('*/', i) + 2; continue
        if c in '"\'':
            j = i + 1
            while src[j] != c: j += 2 if src[j] == '\\' else 1
            if depth == 1: out.append(src[i:j + 1])
            i = j + 1
            continue
        depth += {'{': 1, '}': -1}.get(c, 0)
        if depth == 1 and c not in '{}': out.append(c)
        i += 1
    return ''.join(out)

def parse(path, inner=None):
    src = open(path).read()
    pkg = re.search(r'^package ([\w.]+);', src, re.M).group(1)
    name = os.path.basename(path).split('.')[0]
    cls = inner or name
    imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+);', src, re.M))
    m = re.search(r'class\s+' + cls + r'\b[^{]*?\bextends\s+([\w.]+)', src)
    sup = m.group(1) if m else None
    fields = []
    for t, n in re.findall(r'@Inject\s+(?:@\w+\s+)*(?:public |protected )?(?:lateinit var )?([\w.<>]+)\s+(\w+)\s*;', members(src, cls)):
        fields.append((t, n))
    return dict(pkg=pkg, name=name + '.' + inner if inner else name, file=name + '_' + inner if inner else name,
                imports=imports, sup=sup, fields=fields, src=src, path=path)

def find(cls, info):
    fq = info['imports'].get(cls, info['pkg'] + '.' + cls)
    p = os.path.join(ROOT, fq.replace('.', '/') + '.java')
    return p if os.path.exists(p) else None

def chain(path, inner=None):
    out = []
    info = parse(path, inner)
    while info:
        inj = os.path.join(os.path.dirname(info['path']), info['name'] + '_MembersInjector.java')
        if out and os.path.exists(inj):
            isrc = open(inj).read()
            info['fields'] = [(t, n) for t, n in re.findall(r'public static void inject\w+\(\s*' + info['name'] + r' instance,\s*([\w.<>]+) (\w+)\)', isrc)]
            for i in re.findall(r'^import ([\w.]+);', isrc, re.M): info['imports'].setdefault(i.split('.')[-1], i)
        out.append(info)
        sp = find(info['sup'], info) if info['sup'] else None
        info = parse(sp) if sp else None
    return out

def gen(path, inner=None):
    ch = chain(path, inner)
    me = ch[0]
    name, pkg, file = me['name'], me['pkg'], me['file']
    provs = []  # (ownerInfo, type, field)
    for info in reversed(ch):
        for t, n in info['fields']:
            provs.append((info, t, n))
    imports = set(['dagger.MembersInjector', 'javax.inject.Provider'])
    def imp(t, info):
        base = re.sub(r'<.*', '', t)
        if base in info['imports']:
            imports.add(info['imports'][base])
        elif base[0].isupper() and base not in ('String',):
            p = info['pkg'] + '.' + base
            if info['pkg'] != pkg: imports.add(p)
        for g in re.findall(r'<([\w.]+)>', t):
            imp(g, info)
    names, seen = [], {}
    for info, t, n in provs:
        imp(t, info)
        pn = n + 'Provider'
        seen[pn] = seen.get(pn, 0) + 1
        if seen[pn] > 1: pn += str(seen[pn])
        names.append(pn)
    for info in ch[1:]:
        if info['pkg'] != pkg: imports.add(info['pkg'] + '.' + info['name'] + '_MembersInjector')
    L = ['package %s;' % pkg, '']
    for i in sorted(imports): L.append('import %s;' % i)
    L += ['', 'public final class %s_MembersInjector implements MembersInjector<%s> {' % (file, name)]
    for (info, t, n), pn in zip(provs, names):
        L += ['  private final Provider<%s> %s;' % (t, pn), '']
    params = ',\n      '.join('Provider<%s> %s' % (t, pn) for (info, t, n), pn in zip(provs, names))
    L += ['  public %s_MembersInjector(%s) {' % (file, params)]
    for pn in names: L.append('    this.%s = %s;' % (pn, pn))
    L += ['  }', '', '  public static MembersInjector<%s> create(%s) {' % (name, params),
          '    return new %s_MembersInjector(%s);' % (file, ', '.join(names)), '  }', '',
          '  @Override', '  public void injectMembers(%s instance) {' % name]
    for (info, t, n), pn in zip(provs, names):
        owner = '' if info is me else info['name'] + '_MembersInjector.'
        L.append('    %sinject%s(instance, %s.get());' % (owner, n[0].upper() + n[1:], pn))
    L.append('  }')
    for t, n in me['fields']:
        L += ['', '  public static void inject%s(%s instance, %s %s) {' % (n[0].upper() + n[1:], name, t, n),
              '    instance.%s = %s;' % (n, n), '  }']
    L.append('}')
    out = os.path.join(os.path.dirname(path), file + '_MembersInjector.java')
    open(out, 'w').write('\n'.join(L) + '\n')
    print('wrote', out, len(provs), 'fields')

for p in sys.argv[1:]:
    gen(*p.split(':'))
