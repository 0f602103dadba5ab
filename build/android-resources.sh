#!/usr/bin/env bash
# Unpacks the Android libraries (AARs), puts their classes on the class paths and runs aapt:
# R classes for the app and every library, and the resource APK that Robolectric loads.
# Arguments: the folder the AARs were copied to, the build folder, the framework-res.apk to link against.
set -euo pipefail
aars=$1 target=$2 framework=$3
classes=$target/classes test_classes=$target/test-classes
mkdir -p "$classes" "$test_classes" "$target/generated-sources/r" "$test_classes/com/android/tools"

res_args=() packages=()
for file in "$aars"/*.aar; do
  name=$(basename "$file" .aar) aar=${file%.aar}
  out=$classes
  case $name in monitor|espresso-idling-resource) out=$test_classes ;; esac
  if [ ! -e "$aar/.unzipped" ]; then
    unzip -qo "$file" -d "$aar"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
    done
    # aapt takes ids as <item type="id"/>, not as the newer <id/> tag
    [ -d "$aar/res" ] && find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    touch "$aar/.unzipped"
  fi
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

echo "android_resource_apk=$target/resources.ap_" > "$test_classes/com/android/tools/test_config.properties"
