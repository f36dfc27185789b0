#!/usr/bin/env bash
# Build step (generate-sources): puts the classes of the AAR libraries on the class path and
# runs Debian's aapt to make R for the app, for com.brivivia.sdk and for the libraries, and the
# resource file that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-unpacked $T/generated-sources/r
res_args=()
packages=com.brivivia.sdk
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # aapt 2019 can't read some newer values forms: rewrite them to older equivalents
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"\/>/<attr name="\1"\/>/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"\/>/<attr name="\1"\/>/g' \
        -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g'
    fi
  fi
  if [ -f "$dir/classes.jar" ]; then
    (cd $T/classes && unzip -qo "../aar-unpacked/$name/classes.jar" -x 'META-INF/*')
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
rm -rf $T/classes/META-INF
mkdir -p src/main/res
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  -I "$FRAMEWORK" -J $T/generated-sources/r --extra-packages "$packages" -F $T/resources.ap_
