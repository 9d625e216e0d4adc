#!/bin/sh
# Dev helper: one compile at a time in this tree (several people edit it); log to $1 (default /tmp/compile.log).
LOG=${1:-/tmp/compile.log}
cd "$(dirname "$0")/.." && flock /tmp/dreamface-build.lock mvn -B -o -q compile > "$LOG" 2>&1
echo "rc=$? errors=$(grep '^\[ERROR\] file' "$LOG" | sort -u | wc -l)"
