#!/usr/bin/env bash
# Compiles from clean classes (stale class files would hide missing sources), appends every file that fails to
# build-excluded.txt, and repeats until the build is green. usage: build/autoexclude.sh [max-rounds]
set -u
cd "$(dirname "$0")/.."
max=${1:-15}
for i in $(seq 1 "$max"); do
  rm -rf target/classes target/test-classes
  mvn -q -B -o compile > target-compile.log 2>&1 && { echo "round $i: compile OK"; rm -f target-compile.log; exit 0; }
  all=$(grep -oE '^(\[ERROR\] |e: file://)[^ ]*/target/selected-src/[^:]*\.(kt|java)' target-compile.log \
        | sed -E 's#.*/target/selected-src/##' | sort -u)
  if [ -z "$all" ]; then echo "round $i: failed without file errors"; tail -30 target-compile.log; exit 1; fi
  echo "round $i: excluding $(echo "$all" | wc -l) files"
  echo "$all" >> build-excluded.txt
done
echo "gave up after $max rounds"; exit 1
