#!/bin/bash
# Build helper run by maven-antrun-plugin in generate-sources.
#  1. unzips target/aar-files/main/*.aar -> target/aar/<group.artifact>/ and the test-only AARs -> target/aar-test/
#  2. runs Debian's aapt over src/main/res and every AAR's res/: R.java for the app package, the module
#     packages given and every AAR package (one set of ids) into target/generated-sources/r, and the
#     resource apk target/resources.ap_ that Robolectric loads
# usage: aapt-package.sh BASEDIR BUILDDIR [EXTRA_PACKAGES]   (colon-separated)
set -euo pipefail
base=$1; build=$2; extra=${3:-}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

unpack() { # $1 = dir of .aar files, $2 = dest root, $3 = dir of .aar files to skip (optional)
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    [ -n "${3:-}" ] && [ -e "$3/$n.aar" ] && continue
    mkdir -p "$2/$n"
    (cd "$2/$n" && jar xf "$f")
  done
}
unpack "$build/aar-files/main" "$build/aar"
unpack "$build/aar-files/test" "$build/aar-test" "$build/aar-files/main"

res_args=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")
pkgs=()
[ -n "$extra" ] && IFS=: read -r -a pkgs <<< "$extra"
for d in "$build"/aar/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra_joined=$(IFS=:; echo "${pkgs[*]}")
out=$build/generated-sources/r
rm -rf "$out"; mkdir -p "$out"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -I "$fw" -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  ${extra_joined:+--extra-packages "$extra_joined"} \
  -J "$out" -F "$build/resources.ap_"
echo "aapt: wrote $(find "$out" -name R.java | wc -l) R.java files and $build/resources.ap_"
