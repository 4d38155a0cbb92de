#!/usr/bin/env bash
# Builds the stand-in for the native "sdk" library (stubs/sdk/sdk.c) for this machine: <java.home> <out dir>
set -euo pipefail
java_home=$1 out=$2
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  "$(dirname "$0")/sdk.c" -o "$out/libsdk.so"
