#!/bin/bash
# The compiled tree (run by the pom in generate-sources): mirrors into target/staged, as links, every
# file of src/main/java except those that scripts/left-out.txt names (one path a line, relative to
# src/main/java; # starts a comment; the README says why each stays out). Kotlin and javac compile
# target/staged, so a left-out file is neither compiled nor seen.
set -euo pipefail
cd "$(dirname "$0")/.."
S=target/staged
rm -rf $S; mkdir -p $S
sed -e 's/#.*//' -e 's/[[:space:]]*$//' scripts/left-out.txt | grep -v '^$' | sed 's|^|src/main/java/|' > target/left-out.lst
find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | grep -v -x -F -f target/left-out.lst | while read -r f; do
  t=$S/${f#src/main/java/}; mkdir -p "$(dirname "$t")"; ln -sf "$PWD/$f" "$t"
done
