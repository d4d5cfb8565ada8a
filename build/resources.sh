#!/bin/bash
# Unpacks the AARs' classes into target/classes; Debian's aapt makes R for every package and the resource apk.
set -e
cd "$(dirname "$0")/.."
out=target
mkdir -p $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
res=(); pkgs=()
for aar in $out/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d $out/classes; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then pkgs+=("$(grep -o -m1 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"); fi
done
# aapt links against API 29's framework-res, which lacks enableOnBackInvokedCallback.
sed 's/ android:enableOnBackInvokedCallback="[^"]*"//' src/main/AndroidManifest.xml > $out/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $out/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" -F $out/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$out/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" > $out/test-classes/com/android/tools/test_config.properties
