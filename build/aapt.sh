#!/usr/bin/env bash
# Generates R.java (app package + every unpacked AAR's package) and a resource APK with
# Debian's aapt, merging each unpacked AAR's res/ as a lower-priority overlay.
# Usage: aapt.sh <basedir> <build-dir>
set -euo pipefail
BASE="$1"; OUT="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
# Every AAR exploded by the build into $OUT/aar/main/<repository layout>/exploded (sorted for a stable order).
for dir in $(find "$OUT/aar/main" -type d -name exploded 2>/dev/null | sort); do
  dir="${dir%/}"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
# the in-tree library com.ixrerio.baselib reads its resources through its own R class
PKGS+=("com.ixrerio.baselib")
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")

mkdir -p "$OUT/generated-sources/r" "$OUT/android"
ARGS=(package -f -m --auto-add-overlay --no-version-vectors
  -M "$BASE/src/main/AndroidManifest.xml"
  -I "$FRAMEWORK"
  -J "$OUT/generated-sources/r"
  -F "$OUT/android/resources.ap_"
  "${RES_ARGS[@]}")
[ -d "$BASE/src/main/assets" ] && ARGS+=(-A "$BASE/src/main/assets")
[ -n "$EXTRA" ] && ARGS+=(--extra-packages "$EXTRA")
echo "aapt ${ARGS[*]}"
aapt "${ARGS[@]}"

# Robolectric (binary resources mode) reads this from the test class path.
PROPS_DIR="$OUT/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$PROPS_DIR"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n1)
cat > "$PROPS_DIR/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/android/resources.ap_
android_custom_package=$APP_PKG
PROPS
