#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go into target/classes (the
# app gets them through its dependency on this module); their resources, with the three text
# fixes Debian's aapt v1 needs, are linked with the app's into R (target/generated-sources/r)
# and target/resources.ap_; Robolectric's test_config.properties points at the manifest, that
# apk and the assets.
set -euo pipefail
cd "$(dirname "$0")"
top=$(cd .. && pwd)
t=$PWD/target
# Nothing to do when the apk is newer than every input (a clean build always runs it all).
if [ -f "$t/resources.ap_" ] && [ -z "$(find "$top/src/main/res" "$top/src/main/assets" "$top/src/main/AndroidManifest.xml" \
    "$t/aars" "$0" -newer "$t/resources.ap_" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes/com/android/tools" "$t/generated-sources/r"
res=()
pkgs=
for f in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes"
  done
  pkgs="${pkgs:+$pkgs:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"></id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  -A "$top/src/main/assets" --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$top/src/main/assets
PROPS
