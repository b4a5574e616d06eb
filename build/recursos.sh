#!/usr/bin/env bash
# Unpacks the AARs that the pom copied under <target>/aar, puts their classes on the class paths
# (main: target/classes, test: target/test-classes) and compiles the app's resources with Debian's
# aapt: the APK that Robolectric reads and the R classes of the libraries. The app's R is the
# committed R.java, whose ids res/values/public.xml pins, so aapt's own copy is deleted.
# Usage (from the pom, in generate-sources): bash build/recursos.sh <target> <apk> <r dir>
set -euo pipefail
alvo=$1 apk=$2 rdir=$3
res=(-S src/main/res)
pacotes=()
for aar in "$alvo"/aar/*/*/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  case $aar in "$alvo"/aar/test/*) classes=$alvo/test-classes ;; *) classes=$alvo/classes ;; esac
  mkdir -p "$classes"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ "$classes" = "$alvo/classes" ] && [ -d "$dir/res" ]; then
    # aapt v1 reads values written for aapt2 only after two rewrites: <id> items, and framework
    # attributes redeclared with a format
    for f in "$dir"/res/values*/*.xml; do
      [ -f "$f" ] || continue
      sed -i -e 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' "$f"
    done
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pacotes+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# Library layouts refer to ids declared later (@id/ before @+id/): declare every one up front
ids=$alvo/aar/ids/values
mkdir -p "$ids"
{
  echo '<resources>'
  grep -rohE --include='*.xml' '@\+id/[A-Za-z0-9_]+' src/main/res "$alvo/aar/main" | sort -u \
    | sed 's#@+id/\(.*\)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$ids/ids.xml"

mkdir -p "$rdir" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -S "$alvo/aar/ids" \
  --extra-packages "$(IFS=:; echo "${pacotes[*]}")" -J "$rdir" -F "$apk"
rm -f "$rdir/reversa/app/R.java"
