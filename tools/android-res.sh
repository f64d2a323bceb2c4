#!/usr/bin/env bash
# Called by the pom (generate-sources). Makes Android resources without the Android SDK:
#  1. unzips every AAR listed (in Maven's dependency order) in target/aar-main.txt / aar-test.txt,
#     and unzips its classes.jar (+ libs/*.jar) into target/classes or target/test-classes;
#  2. rewrites the few aapt2-only constructs in the AARs' res/ so Debian's aapt (v1) accepts them;
#  3. runs aapt: R.java for the app and for each library package -> target/generated-sources/r,
#     compiled resources + manifest -> target/resources.ap_;
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
set -euo pipefail
T=${1:?usage: android-res.sh TARGET_DIR APP_PACKAGE [R packages to skip] [own R packages]}
PKG=${2:?app package}
SKIP_R=${3:-}
OWN_R=${4:-}   # the project's own library packages that get an R too (colon separated)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: needs Debian's aapt and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
B=$(pwd)   # the module's basedir (exec plugin's working directory)
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

RES_ARGS=() ; EXTRA_PKGS=() ; n=0
[ -n "$OWN_R" ] && IFS=':' read -r -a EXTRA_PKGS <<< "$OWN_R"
unpack() { # $1: file with ':'-separated AAR paths, $2: where their classes go, $3: 1 = link their res
  local list; list=$(cat "$1"); [ -n "$list" ] || return 0
  local IFS=':'
  for aar in $list; do
    n=$((n + 1))
    local d; d=$T/aars/$(printf %03d "$n")-$(basename "$aar" .aar)
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    if [ "$3" = 1 ] && [ -d "$d/res" ]; then
      # aapt2-only syntax -> aapt v1 syntax
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      RES_ARGS+=(-S "$d/res")
      if [ -s "$d/R.txt" ]; then
        local p; p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        case ":$SKIP_R:" in *":$p:"*) ;; *) EXTRA_PKGS+=("$p") ;; esac
      fi
    fi
  done
}
unpack "$T/aar-main.txt" "$T/classes" 1
unpack "$T/aar-test.txt" "$T/test-classes" 0

ASSETS=()
[ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
EXTRA=$(IFS=':'; echo "${EXTRA_PKGS[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=$PKG
PROPS
