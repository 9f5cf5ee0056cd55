#!/usr/bin/env python3
"""Fill README.md's 'Files still out of the build' section from the pom's excludes."""
import re, os
HERE = os.path.dirname(os.path.abspath(__file__))
TOP = os.path.dirname(os.path.dirname(HERE))
os.chdir(TOP)
pom = open('pom.xml').read()
rows = re.findall(r'<exclude>([^<]+)</exclude><!-- (.*?) -->', pom)
first = set(os.popen("git ls-files 'src/main/java/*' --with-tree=$(git rev-list --max-parents=0 HEAD)").read().split())
out = ['## Files still out of the build', '',
       'Each is named in the pom\'s excludes with the reason and its first compile error. "Nothing calls it":',
       'lambda holders and ButterKnife binders of another version of the app (the screens they name now do that',
       'work inline or through view binding) and decompiled library glue that reaches into minified or internal',
       'library members; nothing in the app creates or calls them, and they would need more than small mends.', '']
for path, why in rows:
    out.append('- `%s`: %s' % (path, why.replace('does not compile yet: ', 'does not compile yet (line ')
                                      .replace(': ', '): ', 1) if why.startswith('does not compile yet: ') else why))
readme = open('README.md').read()
readme = re.sub(r'## Files still out of the build\n.*?(?=\n## )', '\n'.join(out) + '\n', readme, flags=re.S)
open('README.md', 'w').write(readme)
print(len(rows))
