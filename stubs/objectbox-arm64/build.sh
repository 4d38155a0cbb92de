#!/usr/bin/env bash
# Builds the linux-aarch64 ObjectBox library from the served objectbox-android AAR (see patch.py):
# <objectbox-android.aar> <out dir> -> <out dir>/libobjectbox-jni-linux-arm64.so and libobx.so
set -euo pipefail
aar=$1 out=$2 here=$(dirname "$0")
work="$out/objectbox-android"
mkdir -p "$work"
unzip -qo "$aar" jni/arm64-v8a/libobjectbox-jni.so -d "$work"
gcc -shared -fPIC -O2 "$here/obx.c" -o "$out/libobx.so" -lm
python3 "$here/patch.py" "$work/jni/arm64-v8a/libobjectbox-jni.so" "$out/libobjectbox-jni-linux-arm64.so"
