#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars, puts their classes where javac and the
# tests see them, and runs Debian's aapt over the app's resources and the AARs' resources: R.java for the app and
# every library package, and target/resources.ap_, which Robolectric loads through test_config.properties.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/assets"
res_args=()
packages=()
for aar in "$T"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  # Classes of the app's own libraries go beside the app's classes; those that only the tests use, beside theirs.
  if [ -f "$T/aars/main/$name.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
  done
  if [ -f "$T/aars/main/$name.aar" ] && [ -d "$dir/res" ]; then
    # aapt2 writes ids as <id name="x"/>; Debian's aapt reads only <item type="id" name="x"/>.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
base=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/$T/assets
android_resource_apk=$base/$T/resources.ap_
android_custom_package=com.calvedor.zpchandrapurjjm
PROPS
