#!/bin/bash
# usage: scripts/dev/check.sh File1.java File2.java ...
# javac over the given files against the libraries and the AAR classes of the last Maven build; other
# classes are looked up as sources in stubs/, src/main/java and the R classes.
TOP=$(cd "$(dirname "$0")/../.." && pwd)
[ -s "$TOP/target/cp.txt" ] || (cd "$TOP" && mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null)
out=$(mktemp -d)
javac -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 1000 -implicit:none \
  -cp "$(cat "$TOP/target/cp.txt"):$TOP/target/classes" \
  -sourcepath "$TOP/stubs:$TOP/src/main/java:$TOP/target/generated-sources/r" \
  -d "$out" "$@" 2>&1
rc=$?
rm -rf "$out"
exit $rc
