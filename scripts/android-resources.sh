#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries that copy-dependencies put
# in target/aars, puts their classes on the class path (target/classes), and links the app's and
# the libraries' resources with Debian's aapt into R.java files and target/resources.ap_.
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
extra=$target/aar-extra-res

# Stale classes once broke a build: start every build from empty folders.
rm -rf "$unpacked" "$gen" "$extra" "$target/classes"
mkdir -p "$unpacked" "$gen" "$extra/values" "$target/classes"

packages=()
resdirs=()
for aar in "$target"/aars/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    resdirs+=(-S "$dir/res")
  fi
done

python3 "$root/scripts/aapt1-fixes.py" "$unpacked" "$extra/values/ids.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I "$framework" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${resdirs[@]}" -S "$extra" \
  -J "$gen" -F "$target/resources.ap_"
