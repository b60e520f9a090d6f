#!/bin/bash
# Resource step of the build (run by the pom in generate-sources):
# unpacks the AARs (their classes go to target/classes), links the app's and the AARs' resources
# with Debian's aapt into target/resources.ap_ (the app's assets packed with them), writes the R
# classes of com.tornebex.common and of every AAR package, and writes Robolectric's test_config.properties.
# The app's own R (src/main/java/com/pelritec/shiguang/R.java) is kept: every resource it names that
# exists is pinned to its id through a public.xml generated here, and aapt's copy of it is dropped.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/pelritec/shiguang/R.java
R_DIR=$T/generated-sources/r
res=(-S src/main/res) pkgs=(com.tornebex.common)
mkdir -p $T/classes
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -d "$d/res" ] && find "$d/res" -name "*.xml" -path "*values*" \
      -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  # Kotlin finds an AAR's top-level functions (lifecycleScope, the -ktx extensions) through its
  # module file.
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")

# Pass 1: which resources exist.
pub=$T/public-res/values
rm -rf $T/public-res "$R_DIR"; mkdir -p $pub "$R_DIR" $T/r-pass1
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I $FW -J $T/r-pass1 --output-text-symbols $T/r-pass1
# public.xml: the ids of R.java for the resources that exist (styleables are not resources).
awk -v symbols=$T/r-pass1/R.txt '
  BEGIN { while ((getline l < symbols) > 0) { split(l, f, " "); if (f[1] == "int") have[f[2] "/" f[3]] = 1 } }
  /public static final class [a-z_]+ *\{/ { t = $5; next }
  t != "styleable" && /public static final int [A-Za-z0-9_]+ *= *-?[0-9]+;/ {
    n = $5; v = $7; sub(/;/, "", v)
    if (have[t "/" n]) printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, v
  }' $APP_R > $pub/entries
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat $pub/entries; echo '</resources>'; } > $pub/public.xml
rm $pub/entries

# Pass 2: the real link, with the ids pinned.
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S $T/public-res "${res[@]}" -A src/main/assets -I $FW -J "$R_DIR" --extra-packages "$extra" -F $T/resources.ap_
rm -f "$R_DIR/com/pelritec/shiguang/R.java"

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.pelritec.shiguang
P
