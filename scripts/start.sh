#!/usr/bin/env bash
# Starts the app under Robolectric as a launcher would (see README.md).
# Usage: scripts/start.sh [toolId|all|more] [steps...]   e.g. scripts/start.sh 1501 type:et_input=SOS click:btn_mosi
set -euo pipefail
cd "$(dirname "$0")/.."
tool=${1:-}
shift || true
mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dtool="$tool" -Dsteps="$*" -Dout="${OUT:-target/screen.png}" 2>&1 \
  | grep -vP '^\[(INFO|WARNING)\]|^WARNING:|^\[Robolectric\] WARN|^Invalid ID|^Intent = .*; Matching wrappers: |^(\x1b\[0m)*$'
