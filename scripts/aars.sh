#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes.jar onto the classpath, res/ for aapt) and makes the
# R classes and the resource package (.ap_) with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-res
res_args=(-S src/main/res)
packages=(ir.tapsell.sdk ir.tapsell.plus androidx.loader)
for aar in $T/aar/*.aar $T/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  case "$aar" in $T/aar-test/*) [ -e $T/aar/$(basename "$aar") ] && continue;; esac
  name=$(basename "$aar" .aar)
  out=$T/classes; case "$aar" in $T/aar-test/*) out=$T/test-classes;; esac
  unzip -qo "$aar" classes.jar -d $T/aar-res/$name 2>/dev/null && unzip -qo $T/aar-res/$name/classes.jar -d $out -x 'META-INF/*' 2>/dev/null || true
  unzip -qo "$aar" 'res/*' AndroidManifest.xml -d $T/aar-res/$name 2>/dev/null || true
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar-res/$name/AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d $T/aar-res/$name/res ]; then
    # this aapt reads no <id name=".."/> tag
    grep -rl '<id name=' $T/aar-res/$name/res | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' || true
    res_args+=(-S $T/aar-res/$name/res)
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res_args[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F $T/app.ap_
