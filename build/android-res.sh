#!/bin/bash
# Run by maven-antrun-plugin in generate-sources, after copy-dependencies put every AAR in target/aar-files/.
# Unpacks each AAR's classes into target/classes, links src/main/res with the AARs' res through Debian's aapt,
# and writes R for the app and the library packages plus Robolectric's test_config.properties.
# args: basedir target-dir app-package android-all-jar
set -euo pipefail
BASE=$1; T=$2; PKG=$3; ANDROID_ALL=$4
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
AARS=$T/aars; RES=$T/aar-res; GEN=$T/generated-sources/aapt
rm -rf "$AARS" "$RES" "$GEN"; mkdir -p "$AARS" "$RES" "$GEN" "$T/test-classes/com/android/tools"
# AAR classes go to target/classes (javac and surefire see it); start it afresh when the AAR set changes
stamp=$(ls -l "$T"/aar-files/ | md5sum | cut -c1-32)
if [ "$(cat "$T/aar-stamp" 2>/dev/null)" != "$stamp" ]; then rm -rf "$T/classes"; echo "$stamp" > "$T/aar-stamp"; fi
mkdir -p "$T/classes"
res_args=(); pkgs=()
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$AARS/$n; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$n"
    # aapt v1: forward @id/ refs fail -> @+id/ (outside values)
    find "$RES/$n" -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    # aapt v1: no format on android: attrs in styleables, no <id name/> shorthand, fractions only in <item type="dimen">
    find "$RES/$n" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g'
    res_args+=(-S "$RES/$n")
  fi
done
# aapt v1 knows no <macro> (material >= 1.9): inline every @macro/x, drop the definitions
if grep -rqs '<macro ' "$RES"; then
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$RES" \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$T/macros.sed"
  grep -rlZ '@macro/' "$RES" | xargs -0 -r sed -i -f "$T/macros.sed"
  grep -rlZ '<macro ' "$RES" | xargs -0 -r sed -i '/<macro /d'
fi
# fw-overlay: attrs+colors in android-all (API 35) but not in framework-res (API 29), API 35 ids, aapt -x => package 0x01
O=$T/fw-overlay; rm -rf "$O"; mkdir -p "$O/res/values" "$O/cls"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$O/AndroidManifest.xml"
unzip -qo "$ANDROID_ALL" 'android/R$attr.class' 'android/R$color.class' -d "$O/cls"
aapt dump resources "$FW" 2>/dev/null | sed -nE 's/.*spec resource 0x[0-9a-f]+ android:(attr|color)\/([A-Za-z0-9_]+):.*/\1 \2/p' | sort -u > "$O/have.txt"
{ echo '<resources>'
  for t in attr color; do
    javap -constants -cp "$O/cls" "android.R\$$t" | sed -nE "s/.*static final int ([A-Za-z0-9_]+) = ([0-9]+);/$t \1 \2/p"
  done | awk 'NR==FNR { have[$1 " " $2] = 1; next }
    !(($1 " " $2) in have) {
      if ($1 == "attr") printf "  <attr name=\"%s\"/>\n", $2; else printf "  <color name=\"%s\">#ff000000</color>\n", $2
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $2, $3 }' "$O/have.txt" -
  echo '</resources>'; } > "$O/res/values/values.xml"
aapt package -f -x -M "$O/AndroidManifest.xml" -S "$O/res" -F "$T/fw-overlay.apk"
# public.xml: every app resource that the first commit's R files number keeps that number (build/public_ids.py)
PUB=$T/public-res; rm -rf "$PUB"; mkdir -p "$PUB/values"
python3 "$BASE/build/public_ids.py" "$BASE" > "$PUB/values/public.xml"
rm -f "$T/resources.ap_"
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$PUB" -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$T/fw-overlay.apk" -I "$FW" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$GEN" -F "$T/resources.ap_" 2>&1 | grep -v '^ResourceType W' || true   # overlay warnings are noise
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
mkdir -p "$T/empty-assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$( [ -d "$BASE/src/main/assets" ] && echo "$BASE/src/main/assets" || echo "$T/empty-assets")
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOT
# the stand-in of the JNI library that SecurityUtil loads (stubs/nativelib); tests run with -Djava.library.path=target/native
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$T/native/libnativelib.so" "$BASE/stubs/nativelib/nativelib.c"
