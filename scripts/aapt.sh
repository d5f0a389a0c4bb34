#!/bin/sh
# Unzip the AARs, compile app + AAR resources with aapt v1 (R.java for the app, for the other packages whose R the
# code uses and for every library that has an R class, plus a resource apk), write Robolectric's
# test_config.properties, and unzip the AARs' classes.jar into target/classes (javac can't read jars nested in an .aar).
# usage: aapt.sh <basedir> <target dir> <framework-res.apk>
set -eu
B=$1; T=$2; FW=$3
AAR=$T/aar; GEN=$T/generated-sources/aapt; APK=$T/alive-res.apk

rm -rf "$AAR"; mkdir -p "$AAR"
for f in "$T"/aar-files/*.aar; do unzip -qo "$f" -d "$AAR/$(basename "$f" .aar)"; done

# aapt2-only syntax found in AARs, rewritten to what aapt v1 accepts:
#  <id name="x"/>                          -> <item type="id" name="x"/>   (lifecycle 2.3, savedstate 1.1)
#  <attr format="..." name="android:x"/>   -> <attr name="android:x"/>    (constraintlayout 2.1)
#  forward reference "@id/x" in layouts    -> "@+id/x"                      (material 1.4)
find "$AAR" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
find "$AAR" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

# app res first (highest priority), then each AAR's res as an overlay
set -- -S "$B/src/main/res"
PKGS="com.daltador.alive.common:com.daltador.chat:com.google.android.gms.plus:com.hw.videoprocessor:com.tencent.xmagic"
for d in "$AAR"/*; do
  [ -d "$d/res" ] && set -- "$@" -S "$d/res"
  # a library whose R.txt is non-empty has code using its own R class
  [ -s "$d/R.txt" ] && PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --extra-packages "$PKGS" \
  -M "$B/src/main/AndroidManifest.xml" "$@" -I "$FW" -J "$GEN" -F "$APK"

# Robolectric (binary resources mode) reads this from the test classpath
mkdir -p "$T/test-classes/com/android/tools" "$B/src/main/assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$APK
android_custom_package=com.daltador.alive
P

# library classes: main AARs -> target/classes, test-only AARs (androidx.test:monitor) -> target/test-classes
for j in "$AAR"/*/classes.jar "$AAR"/*/libs/*.jar; do
  if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d "$T/classes"; fi
done
for f in "$T"/aar-test-files/*.aar; do
  if [ -f "$f" ]; then
    unzip -qo "$f" classes.jar -d "$T/aar-test"
    unzip -qo "$T/aar-test/classes.jar" -x 'META-INF/*' -d "$T/test-classes"
  fi
done
