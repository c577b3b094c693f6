#!/usr/bin/env bash
# Starts the app as Android would (App, then the launcher SplashActivity) in Robolectric against the
# replacement server, prints each screen and saves its screenshot, tapping the given texts in order:
#   bash scripts/start.sh [TEXT ...]      e.g. bash scripts/start.sh "SKIP" "Matches"
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p target && rm -rf target/start

python3 stubs/server.py 8089 2>target/start-server.log &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do
    kill -0 $server 2>/dev/null || break
    python3 -c 'import urllib.request; urllib.request.urlopen("http://localhost:8089/streamplay/fixtures")' 2>/dev/null && break
    sleep 0.2
done
kill -0 $server 2>/dev/null || { tail -3 target/start-server.log; echo "The replacement server did not start: is port 8089 in use?"; exit 1; }

# The texts reach AppWalk as one system property, "|" between them. surefire:test@default-test alone,
# as `mvn test -Dtest=...` would run it in the screen-tests execution too.
taps=$(IFS='|'; echo "$*")
walk() {
    mvn -B -q "$@" test-compile surefire:test@default-test -Dtest=AppWalk -Dsurefire.failIfNoSpecifiedTests=false \
        -Dtaps="$taps" 2>&1 | tee target/start-mvn.log
}
walk -o
status=$?
if [ $status -ne 0 ] && grep -q "offline mode" target/start-mvn.log; then walk; status=$?; fi

shots=$(ls target/start/screen-*.png 2>/dev/null)
echo
echo "Screenshots: $(echo $shots)"
# One screen for the start and one for each tap: fewer when a text was not found.
[ $status -eq 0 ] && [ "$(echo "$shots" | grep -c png)" -ne $(($# + 1)) ] && status=1
exit $status
