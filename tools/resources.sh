#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR dependencies, puts their classes on the
# class paths, runs aapt over the app's and the AARs' resources (R classes and target/resources.ap_) and
# writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# Removes the class files extracted last time, so a changed version leaves nothing stale.
for list in "$target"/aars/*.extracted; do
  [ -e "$list" ] || continue
  dir=$(head -n 1 "$list")
  tail -n +2 "$list" | while IFS= read -r f; do rm -f "$dir/$f"; done
  rm -f "$list"
done

extract_jar() { # jar, destination, list file
  unzip -qo "$1" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]
  unzip -qo "$1" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || [ $? -eq 11 ]
  unzip -Z1 "$1" | grep -Ev '^META-INF/|/$' >> "$3" || true
  unzip -Z1 "$1" | grep -E '^META-INF/.*\.kotlin_module$' >> "$3" || true
}

res_args=() packages=()
tr ':' '\n' < "$target/aars-main.txt" > "$target/aars/main.lst"
tr ':' '\n' < "$target/aars-test.txt" > "$target/aars/test.lst"
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  out=$target/aars/$name
  dest=$target/test-classes
  grep -qxF "$aar" "$target/aars/main.lst" && dest=$target/classes
  rm -rf "$out"; mkdir -p "$out"; unzip -qo "$aar" -d "$out"
  echo "$dest" > "$target/aars/$name.extracted"
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && extract_jar "$jar" "$dest" "$target/aars/$name.extracted"
  done
  [ "$dest" = "$target/classes" ] || continue
  if [ -d "$out/res" ]; then
    # What aapt 1 rejects in these AARs.
    find "$out/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$out/res" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' \
      -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$out/res")
  fi
  pkg=$(grep -oE 'package="[^"]+"' "$out/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done < "$target/aars/test.lst"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=media.fairytale.kidssongs
PROPS
