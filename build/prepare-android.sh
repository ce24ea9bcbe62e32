#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aars.txt, target/test-aars.txt) into the class
# folders, makes their resources readable by Debian's aapt v1, and links the app's resources into
# target/ght.ap_ with the R classes in target/generated-sources/r. Arguments: min SDK, target SDK.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
stamp=$T/aars/.stamp
if [ ! -f "$stamp" ] || [ pom.xml -nt "$stamp" ]; then
  rm -rf $T/aars && mkdir -p $T/aars $T/classes $T/test-classes
  unpack() {  # aar, class folder
    local aar=$1 name dir
    name=$(basename "$aar" .aar); dir=$T/aars/$name
    case "$name" in   # built against the support library: rewritten to AndroidX first
      album-*|refresh-*) java -cp "$T/jetifier/*" build/Jetify.java "$aar" "$T/aars/$name.aar" >/dev/null 2>&1
                         aar=$T/aars/$name.aar ;;
    esac
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? = 11 ]
      unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
    done
    if [ -d "$dir/res" ]; then  # what aapt v1 does not take
      rm -rf "$dir"/res/*-v3[0-9]
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#([a-zA-Z_]+:[a-zA-Z_]+)="@id/#\1="@+id/#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]*%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    fi
  }
  for aar in $(tr ':' ' ' < $T/aars.txt); do unpack "$aar" $T/classes; done
  for aar in $(tr ':' ' ' < $T/test-aars.txt); do
    grep -q "$aar" $T/aars.txt || unpack "$aar" $T/test-classes
  done
  touch "$stamp"
fi
if [ -z "$(find src/main/res src/main/AndroidManifest.xml $stamp -newer $T/ght.ap_ 2>/dev/null)" ] && [ -f $T/ght.ap_ ]; then
  exit 0
fi
res=() packages=()
for dir in $T/aars/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  --min-sdk-version "$1" --target-sdk-version "$2" -F $T/ght.ap_
