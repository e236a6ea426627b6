#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path (target/classes) and
# makes R and the resource package with Debian's aapt, as the Android build would.
# Usage: prepare-android.sh <build dir> <project dir>
set -euo pipefail
build=$1
project=$2
framework=/usr/share/android-framework-res/framework-res.apk
cd "$project"
mkdir -p "$build/aar" "$build/classes" "$build/test-classes/com/android/tools" "$build/generated-sources/r"
res_args=()
packages=()
for aar in "$build"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$build/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$build/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$build/classes" -x 'META-INF/*'; done
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I "$framework" -J "$build/generated-sources/r" -F "$build/app.ap_" \
  --extra-packages "$extra"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$project/src/main/AndroidManifest.xml
android_resource_apk=$build/app.ap_
android_custom_package=com.obsanix.phone.tools
PROPS
