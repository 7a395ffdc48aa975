#!/usr/bin/env bash
# The Android part of the build, run by Maven at generate-sources with the build folder:
# unpacks each AAR that Maven copied to <build>/aar, puts its classes in <build>/classes,
# makes R for the app and every library with the resources apk, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
out=$1
mkdir -p "$out/classes/com/android/tools" "$out/generated-sources/r"
res=() packages=()
for aar in "$out"/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    (cd "$out/classes" && jar xf "$dir/classes.jar")
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.cyroBex.ceoclerk_SmallCash
EOF
