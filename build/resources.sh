#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes and runs Debian's
# aapt over src/main/res and each AAR's res: R for the app and every library package, and the resource apk.
set -e
cd "$(dirname "$0")/.."
out=target; fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
res=(); pkgs=()
for aar in $out/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d $out/classes; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then pkgs+=("$(grep -o -m1 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
# The framework-res that aapt links against is API 29's, which has no enableOnBackInvokedCallback attribute;
# Robolectric reads the manifest itself from src/main.
sed 's/ android:enableOnBackInvokedCallback="[^"]*"//' src/main/AndroidManifest.xml > $out/AndroidManifest.xml
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M $out/AndroidManifest.xml -S src/main/res "${res[@]}" -I $fw \
  -J $out/generated-sources/r --extra-packages "$extra" -F $out/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$out/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" > $out/test-classes/com/android/tools/test_config.properties
