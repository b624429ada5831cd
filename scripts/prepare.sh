#!/usr/bin/env bash
# Fetches the Android libraries listed in scripts/libraries.xml, unpacks the AARs, links the app's
# resources with the libraries' ones through Debian's aapt 1 and writes:
#   target/android-libs.jar          every library's classes (one system-scope dependency of pom.xml)
#   target/generated-sources/r       R for the app's package and for each library's package
#   target/resources.ap_             the linked resources that Robolectric loads
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
LIBS=$T/libs
AAR=$T/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

command -v aapt >/dev/null && [ -f $FRAMEWORK ] || {
  echo "prepare.sh: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2
  exit 1
}

if [ ! -f $T/android-libs.jar ] || [ scripts/libraries.xml -nt $T/android-libs.jar ]; then
  rm -rf $LIBS $AAR $T/lib-classes
  mvn -q -f scripts/libraries.xml dependency:copy-dependencies -DoutputDirectory="$PWD/$LIBS"
  mkdir -p $AAR $T/lib-classes
  for f in $LIBS/*; do
    name=$(basename "${f%.*}")
    case "$f" in
      *.aar)
        unzip -q -o "$f" -d $AAR/$name
        for j in $AAR/$name/classes.jar $AAR/$name/libs/*.jar; do
          [ -f "$j" ] && unzip -q -o "$j" -d $T/lib-classes
        done ;;
      *.jar) unzip -q -o "$f" -d $T/lib-classes ;;
    esac
  done
  # aapt 1 can't read these: material's time-picker layouts (forward ids) and <id name=".."/>.
  find $AAR -path '*/res/layout*' \( -name 'material_clock_period_toggle*.xml' -o -name 'material_timepicker*.xml' \
    -o -name 'material_textinput_timepicker.xml' \) -delete
  find $AAR -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
  rm -rf $T/lib-classes/META-INF $T/lib-classes/module-info.class
  (cd $T/lib-classes && jar cf ../android-libs.jar .)
fi

res_args=(-S src/main/res)
packages=()
for d in $AAR/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# Written aside first, so that a failed link leaves the last good R and resources in place.
rm -rf $T/r.new && mkdir -p $T/r.new
aapt package -f -m -J $T/r.new -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" -I $FRAMEWORK -F $T/resources.ap_.new
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources && mv $T/r.new $T/generated-sources/r
mv $T/resources.ap_.new $T/resources.ap_
