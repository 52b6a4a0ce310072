#!/usr/bin/env bash
# Run by Maven (antrun) with the target folder: opens the aars that maven-dependency-plugin copied,
# puts their classes into target/classes, makes R.java and the resource apk with Debian's aapt, and
# tells Robolectric where the manifest and that apk are.
set -e
t=$1 a=$1/aars
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for f in $a/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $t/classes; done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res \
  -S $a/appcompat-v7/res -S $a/support-media-compat/res -S $a/cardview-v7/res -S $a/library/res \
  -S $a/ccp/res -S $a/cardview/res -S $a/core/res -S $a/recyclerview/res -A $a/libphonenumber-android/assets \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.mediacompat:android.support.v7.cardview:com.skyfishjy.library:com.hbb20:androidx.cardview:androidx.core:androidx.recyclerview \
  -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.SoldeDor\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
