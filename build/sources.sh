#!/usr/bin/env bash
# Copies the sources that the build compiles to target/java-src: src/main/java and the
# library stand-ins in stubs/java, less the files named as arguments (paths relative to
# src/main/java, a folder meaning everything below it): the pom's not-yet-built list.
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=${TARGET_DIR:-target}/java-src
rm -rf "$OUT" && mkdir -p "$OUT"
cp -r src/main/java/. "$OUT/"
[ -d stubs/java ] && cp -r stubs/java/. "$OUT/"
n=0
for p in "$@"; do
  p=$(echo "$p" | tr -d '[:space:]')
  [ -n "$p" ] || continue
  [ -e "$OUT/$p" ] || { echo "sources.sh: listed but not found (stale entry): $p" >&2; continue; }
  rm -rf "${OUT:?}/$p"; n=$((n+1))
done
echo "sources: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) files to compile, $n entries left out"
