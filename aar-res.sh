#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes and libs/*.jar into
# target/classes, their res/ into aapt, which writes R.java for the app and each library package
# (target/gen) and the resource package that Robolectric reads (target/quizapp.ap_).
# $1: the framework-res.apk that aapt links against.
set -eu
cd "$(dirname "$0")/target"
rm -rf aar gen && mkdir -p aar gen classes
res=() pkgs=()
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d classes -x 'META-INF/*'
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I "$1" \
  -S ../src/main/res "${res[@]}" -A ../src/main/assets -J gen \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F quizapp.ap_
