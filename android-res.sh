#!/bin/sh
# Called by exec-maven-plugin (generate-sources) from the project dir:  android-res.sh BUILD_DIR FRAMEWORK
# 1. unpacks the AARs that maven-dependency-plugin copied to BUILD_DIR/aar (main) and BUILD_DIR/aar-test (tests only)
#    and unzips their classes.jar into BUILD_DIR/classes or BUILD_DIR/test-classes (Maven can't put an AAR on a class path);
# 2. runs aapt over src/main/res plus every AAR's res/, linked against FRAMEWORK (an apk, or a dir holding
#    resources.arsc + AndroidManifest.xml): BUILD_DIR/resources.ap_ for Robolectric, and R.java for the app package
#    and for every library package (BUILD_DIR/generated-sources/r), so library code finds its own R.
set -eu
B=$(cd "$1" && pwd); FW=$2; S=""; P=":com.belrito.base:com.belrito.theme3"

# Rewrite what AGP's aapt2 accepts in an AAR but aapt (v1) doesn't.
fix_res() {
  # <macro name="m">v</macro> + @macro/m (aapt2 inlines them): inline them here
  grep -ho '<macro name="[^"]*">[^<]*</macro>' "$1"/values/*.xml 2>/dev/null | sed 's|<macro name="\([^"]*\)">\([^<]*\)</macro>|s,@macro/\1\\b,\2,g|' > "$1/../macros.sed" || true
  echo 's,<macro name="[^"]*">[^<]*</macro>,,g' >> "$1/../macros.sed"
  # <id name=..> shorthand; a format on an android: attr inside a declare-styleable; <dimen>30%</dimen>
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's|<dimen name="([^"]*)">([^<]*%)</dimen>|<item name="\1" type="dimen">\2</item>|g' -f "$1/../macros.sed" {} +
  # a layout's @id/x used before the @+id/x that declares it
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's|"@id/|"@+id/|g' -f "$1/../macros.sed" {} +
}

for kind in aar:classes aar-test:test-classes; do
  src=$B/${kind%%:*}; dst=$B/${kind#*:}; mkdir -p "$dst"
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    # the .aar goes once unpacked, so each build's copy is exactly the pom's list (no stale versions)
    d=${f%.aar}; rm -rf "$d"; unzip -q -o "$f" -d "$d"; rm -f "$f"
    [ ! -f "$d/classes.jar" ] || unzip -q -o "$d/classes.jar" -d "$dst"
    [ "$kind" = aar:classes ] || continue
    if [ -d "$d/res" ]; then fix_res "$d/res"; S="$S -S $d/res"; fi
    [ ! -s "$d/R.txt" ] || P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  done
done
rm -f "$B/classes/META-INF/MANIFEST.MF"
mkdir -p "$B/generated-sources/r"
# app res first: on a clash the first -S wins
# shellcheck disable=SC2086
exec aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I "$FW" -J "$B/generated-sources/r" -F "$B/resources.ap_" ${P:+--extra-packages ${P#:}}
