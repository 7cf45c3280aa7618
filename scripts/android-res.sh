#!/bin/bash
# Unpacks the AARs that Maven copied (their classes onto the class paths, their res for aapt), generates R with
# Debian's aapt, and writes the file through which Robolectric finds the app's resources, manifest and assets.
set -e
T=$1
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for a in "$T"/aar-files/$scope/*.aar; do
    [ -e "$a" ] || continue
    d=$T/aar/$scope/$(basename "$a" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -e "$j" ] || unzip -qo "$j" -d "$out"; done
    ls "$d"/res/values*/*.xml >/dev/null 2>&1 && sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' "$d"/res/values*/*.xml
  done
done
res=""
pkgs=com.lorvaria.home:com.lorvaria.base:com.qq.e:com.luoli.clean_wx
for r in "$T"/aar/main/*/res; do
  [ -d "$r" ] || continue
  res="$res -S $r"
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$(dirname "$r")/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -A src/main/assets $res \
  --extra-packages "$pkgs" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lorvaria.cleaner
END
