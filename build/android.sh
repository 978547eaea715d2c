#!/usr/bin/env bash
# Android half of the build, run by Maven (antrun) in generate-sources:
#  - unpacks each AAR (target/aars) and puts its classes on the class path (target/classes),
#  - links the app's and the libraries' resources with Debian's aapt into R classes
#    (tv.bribevik, unnamed, tv.bribevik.core.data and every library package with resources)
#    and the resource apk that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
target=$1
framework=$2
root=$(pwd)
classes=$target/classes
mkdir -p "$classes" "$target/generated-sources/r"

for aar in "$target"/aars/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)/
  stamp=$dir/.unpacked
  [ -e "$stamp" ] && continue
  mkdir -p "$dir"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    if [ -e "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
  # aapt2's short forms that Debian's aapt (aapt1) doesn't read
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g; /<attr name="android:lStar"/d' {} +
  fi
  touch "$stamp"
done

overlays=()
packages=(unnamed tv.bribevik.core.data)
for dir in "$target"/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    overlays+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${overlays[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/staged-src" -F "$target/resources.ap_"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=tv.bribevik
PROPS
