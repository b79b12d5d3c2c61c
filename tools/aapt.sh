#!/usr/bin/env bash
# Resources for the Maven build (pom.xml runs this in generate-sources, from the project's root).
# Unpacks the aars that Maven copied to target/aar (main and test scope), puts their classes on the
# classpath, compiles src/main/res together with their res/ folders through Debian's aapt into
# target/resources.apk, generates the aars' R classes, and writes the test_config.properties that
# tells Robolectric where the manifest and the resources are.
#
# The hand-written R classes give anim the type 0x01 and attr 0x03, but aapt 1 insists that attr
# is the first type: aapt compiles a copy of res/ whose public.xml has those two types exchanged,
# and tools/SwapTypes.java exchanges them back in its output.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
SWAP='s/0x7f01/0x7fXX/g; s/0x7f03/0x7f01/g; s/0x7fXX/0x7f03/g'

rm -rf "$T/aar/x" "$T/res-swapped" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=()
packages=()
for aar in "$T"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/x/$name"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$T/aar/main/$name.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  if [ "$out" = "$T/classes" ] && [ -d "$dir/res" ]; then
    # aapt 1 knows no <id> tag in values files.
    find "$dir/res" -path '*/values*' -name '*.xml' \
      -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

cp -r src/main/res "$T/res-swapped"
sed -i "$SWAP" "$T/res-swapped/values/public.xml"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S "$T/res-swapped" "${res[@]}" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/resources-swapped.apk"
java tools/SwapTypes.java "$T/resources-swapped.apk" "$T/resources.apk"
find "$T/generated-sources/r" -name R.java -exec sed -i "$SWAP" {} +
# The app's own R (and the base library's) are the hand-written ones under src/main/java.
rm -f "$T/generated-sources/r/com/brivodex/trackerapp/reminder/R.java"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.brivodex.trackerapp.reminder
PROPS
