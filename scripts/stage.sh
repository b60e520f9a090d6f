#!/bin/bash
# Staged compile (run by the pom in generate-sources): mirrors into target/staged, as links, the
# files of src/main/java that scripts/stage/*.txt name (one path a line, relative to
# src/main/java; a path ending in / is a whole folder; # starts a comment). Kotlin and javac
# compile target/staged, so a file that no list names is neither compiled nor seen.
set -euo pipefail
cd "$(dirname "$0")/.."
S=target/staged
rm -rf $S; mkdir -p $S
sed -e 's/#.*//' -e 's/[[:space:]]*$//' scripts/stage/*.txt | grep -v '^$' | sort -u | while read -r p; do
  if [ -d "src/main/java/$p" ]; then find "src/main/java/$p" -type f \( -name '*.kt' -o -name '*.java' \)
  elif [ -f "src/main/java/$p" ]; then echo "src/main/java/$p"
  else echo "stage: no such file or folder: $p" >&2; exit 1; fi
done | sort -u | while read -r f; do
  t=$S/${f#src/main/java/}; mkdir -p "$(dirname "$t")"; ln -sf "$PWD/$f" "$t"
done
