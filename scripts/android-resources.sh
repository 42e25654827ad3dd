#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied into target/, puts their classes on the
# class path and links the app's and the libraries' resources with aapt into R classes and an apk.
set -e
cd "$(dirname "$0")/.."
t=target
unpack() { # $1 AAR folder, $2 class output
  for aar in "$1"/*.aar; do
    d="${aar%.aar}"
    [ -d "$d" ] && continue
    unzip -q -o "$aar" -d "$d"
    mkdir -p "$2"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' \
      -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  done
  return 0
}
unpack $t/aar $t/classes
unpack $t/aar-test $t/test-classes
apk=$t/resources.ap_
if [ -f $apk ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer $apk)" ]; then exit 0; fi
res="" pkgs=""
for d in $t/aar/*/; do
  [ -d "$d/res" ] || continue
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  --extra-packages "${pkgs#:}" -J $t/generated-sources/r -F $apk
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$apk
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.norvolix.myslomins
P
