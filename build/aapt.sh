#!/usr/bin/env bash
# Android resources and AARs for the plain Maven build (run by maven-antrun-plugin in generate-sources).
# Usage: aapt.sh <aapt> <framework-res.apk> <src/main dir> <target dir>
# Makes: <target>/aars/<aar>/ (each AAR unzipped), their classes in <target>/classes (test AARs in
# <target>/test-classes), <target>/generated-sources/aapt/**/R.java (the app's R and one R per
# library package, whose inner classes extend the app's), <target>/resources.ap_ and
# <target>/merged-assets for Robolectric.
set -euo pipefail
AAPT=$1; FRAMEWORK=$2; MAIN=$3; OUT=$4
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "need $AAPT and $FRAMEWORK: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
AARS=$OUT/aars
GEN=$OUT/generated-sources/aapt
mkdir -p "$AARS" "$OUT/classes" "$OUT/test-classes"

unpack() { # <aar-file> <classes-dest>
  local aar=$1 dest=$2 d
  d=$AARS/$(basename "$aar" .aar)
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    # aapt v1 reads neither <id name=".."/> nor android: attrs with a format in a styleable,
    # nor forward @id references in layouts
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.stamp"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; rm -f "$dest/META-INF/MANIFEST.MF"; fi
  done
}
shopt -s nullglob
main_aars=("$OUT"/aar-files/main/*.aar)
for a in "${main_aars[@]}"; do unpack "$a" "$OUT/classes"; done
for a in "$OUT"/aar-files/test/*.aar; do
  [ -e "$OUT/aar-files/main/$(basename "$a")" ] || unpack "$a" "$OUT/test-classes"
done

# the app's res first; among libraries material before appcompat (a library overrides what it uses)
res_args=(-S "$MAIN/res")
pkgs=()
mapfile -t dirs < <(for a in "${main_aars[@]}"; do b=$(basename "$a" .aar);
                      case $b in *material*) echo "0 $b";; *) echo "1 $b";; esac; done | sort | cut -d' ' -f2-)
rm -rf "$OUT/merged-assets"; mkdir -p "$OUT/merged-assets"
for b in "${dirs[@]}"; do
  d=$AARS/$b
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$OUT/merged-assets/"; fi
done
if [ -d "$MAIN/assets" ]; then cp -r "$MAIN/assets/." "$OUT/merged-assets/"; fi

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay -M "$MAIN/AndroidManifest.xml" -I "$FRAMEWORK" "${res_args[@]}" \
  -A "$OUT/merged-assets" -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"

# each library's <pkg>.R.<type> extends the app's R.<type>, so library code sees the merged ids
APP_R=$(find "$GEN" -name R.java)
APP_PKG=$(sed -n 's/^package \(.*\);/\1/p' "$APP_R")
sed -i 's/public static final class /public static class /' "$APP_R"
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$APP_R")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$APP_PKG" ] && continue
  f=$GEN/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"; echo "  private R() {}"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t { private $t() {} }"; done
    echo "}"; } > "$f"
done
