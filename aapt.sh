#!/bin/bash
# Turns the AAR dependencies (listed by Maven in target/aars.txt) into classes and resources:
# each AAR's classes go to target/classes, and Debian's aapt makes R.java for the app and the
# libraries plus the resource apk target/resources.ap_ from src/main/res and the AARs' res.
set -e
cd "$(dirname "$0")"
out=target/aar
rm -rf $out target/generated-sources/r
mkdir -p $out target/classes target/generated-sources/r
res=() packages=()
for aar in $(tr ':' ' ' < target/aars.txt); do
  dir=$out/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
  done
  if [ -n "$(ls "$dir"/res 2>/dev/null)" ]; then
    # aapt v1 does not read aapt2's short id declarations
    find "$dir"/res -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir"/res)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"/AndroidManifest.xml | head -1)")
  fi
done
rm -rf target/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F target/resources.ap_
