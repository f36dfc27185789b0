#!/usr/bin/env bash
# Starts the program under Robolectric (the host here): the stand-in API server, the application,
# the launcher activity or the activity class given as the first argument. Writes
# target/screen.png and target/screen.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/install-deps.sh
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dactivity="${1:-}"
