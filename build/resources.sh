#!/bin/bash
# Build step run by Maven in generate-sources: unpacks the AARs that the dependency plugin copied
# (classes into target/classes, test-scope ones into target/test-classes), then makes R and the
# resource table with Debian's aapt, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar-x"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=()
PKGS=com.dalraro.library
for aar in "$T"/aar-all/*.aar; do
    name=$(basename "$aar" .aar)
    d=$T/aar-x/$name
    unzip -qo "$aar" -d "$d"
    out=$T/test-classes
    [ -f "$T/aar/$name.aar" ] && out=$T/classes
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    if [ "$out" = "$T/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES+=(-S "$d/res")
        PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    "${ASSETS[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    -F "$T/resources.ap_" --extra-packages "$PKGS"
{
    echo "android_resource_apk=$T/resources.ap_"
    echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
    [ -d src/main/assets ] && echo "android_merged_assets=$PWD/src/main/assets"
    true
} > "$T/test-classes/com/android/tools/test_config.properties"
