#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources.
#  1. explode the AARs that maven-dependency-plugin copied to target/aar/{main,test}
#  2. unpack their classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test),
#     which puts them on Maven's compile and test class paths
#  3. copy the stand-ins' sources (stubs/<library>/java) to target/stub-src, but those named in STUBS_LEFT_OUT
#  4. run Debian's aapt over the app's res + every library's and stand-in's res: R.java for the app
#     and for every library package (--extra-packages), and the resource APK Robolectric loads
set -euo pipefail
BASEDIR=$1
TARGET=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_APK=${FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
JAR=${JAR:-jar}

AAR=$TARGET/aar
GEN=$TARGET/generated-sources/aapt
ASSETS=$AAR/merged-assets

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_APK" ] || { echo "$FRAMEWORK_APK missing: apt-get install -y android-framework-res" >&2; exit 1; }

STUBSRC=$TARGET/stub-src
rm -rf "$AAR/exploded" "$GEN" "$ASSETS" "$AAR/resources.ap_" "$STUBSRC"
mkdir -p "$AAR/exploded" "$GEN" "$ASSETS" "$TARGET/classes" "$TARGET/test-classes" "$STUBSRC"

res_args=(-S "$BASEDIR/src/main/res")
packages=()

unpack() { # $1 = zip file, $2 = destination directory
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}

explode() { # $1 = aar file, $2 = class directory to unpack its jars into
  local aar=$1 classes=$2 dir jar
  dir=$AAR/exploded/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unpack "$aar" "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unpack "$jar" "$classes"
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  echo "$dir"
}

for aar in "$AAR"/main/*.aar; do
  [ -e "$aar" ] || continue
  dir=$(explode "$aar" "$TARGET/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # AARs are built with aapt2; rewrite the aapt2-only forms that aapt 1 rejects:
    #   <id name="x"/>                            -> <item type="id" name="x"/>
    #   <attr format="..." name="android:x"/> (in a declare-styleable) -> <attr name="android:x"/>
    #   resource folders for API 31 and later name framework resources that the API-29 framework lacks
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    #   forward references "@id/x" to an "@+id/x" later in the file -> declare every such id up front
    ids=$(comm -23 <(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$dir/res" | sed 's#@+id/##' | sort -u) \
                   <(grep -rhoE '<item type="id" name="[^"]+"' "$dir/res" | sed -E 's#.*name="([^"]+)"#\1#' | sort -u))
    if [ -n "$ids" ]; then
      mkdir -p "$dir/res/values"
      { echo '<resources>'; printf '  <item type="id" name="%s"/>\n' $ids; echo '</resources>'; } > "$dir/res/values/aapt1_ids.xml"
    fi
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then   # the library's code uses its own R class
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  if [ -d "$dir/assets" ]; then cp -R "$dir/assets/." "$ASSETS/"; fi
done

for aar in "$AAR"/test/*.aar; do
  [ -e "$aar" ] || continue
  explode "$aar" "$TARGET/test-classes" >/dev/null
done

# stand-ins for outside code that is not served: sources, and res with their own R package
for stub in "$BASEDIR"/stubs/*/; do
  [[ " ${STUBS_LEFT_OUT:-} " == *" $(basename "$stub") "* ]] && continue
  [ -d "$stub/java" ] && cp -R "$stub/java/." "$STUBSRC/"
  [ -d "$stub/res" ] && res_args+=(-S "$stub/res")
  if [ -f "$stub/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$stub/AndroidManifest.xml" | head -n1)")
  fi
done

if [ -d "$BASEDIR/src/main/assets" ]; then cp -R "$BASEDIR/src/main/assets/." "$ASSETS/"; fi

extra=$(IFS=:; echo "${packages[*]}")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_APK" \
  "${res_args[@]}" \
  -A "$ASSETS" \
  -J "$GEN" \
  -F "$AAR/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
