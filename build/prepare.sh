#!/bin/bash
# Unpacks target/aar/*.aar, runs aapt (R sources, res.ap_), merges AAR classes, writes Robolectric test config.
set -euo pipefail
R=$(cd "$(dirname "$0")/.." && pwd); T=$R/target; G=$T/gen
rm -rf "$G" "$T/cls" "$T/testcls"; mkdir -p "$G/r" "$G/test/com/android/tools" "$T/cls"
S=(-S "$R/src/main/res"); P=()
for a in "$T"/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  J=$T/cls; [[ $a == *androidx.test.* ]] && J=$T/testcls
  mkdir -p "$J"; [ -f "$d/classes.jar" ] && (cd "$J" && jar xf "$d/classes.jar")
done
X=$(printf "%s\n" "${P[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$R/src/main/AndroidManifest.xml" "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$G/r" -F "$T/res.ap_" --extra-packages "$X"
for J in cls testcls; do rm -rf "$T/$J/META-INF"; jar cf "$T/$J.jar" -C "$T/$J" .; done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.security.mastercleanboost\n' \
  "$T/res.ap_" "$R/src/main/AndroidManifest.xml" > "$G/test/com/android/tools/test_config.properties"
