#!/bin/bash
# Run by Maven before compiling. Puts each AAR's classes into target/classes, where they are on the
# class paths, and makes with aapt the R classes of the app and of every AAR (target/r) and the
# compiled resources that Robolectric loads (target/resources.ap_).
set -e
cd target/aar
mkdir -p ../classes ../r
res=() packages=()
for aar in *.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir"
  (cd "$dir" && jar xf "../$aar" && cd ../../classes && jar xf "../aar/$dir/classes.jar")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml -S ../../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J ../r -F ../resources.ap_
