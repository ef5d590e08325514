#!/usr/bin/env bash
# The start: builds the SDK, starts the server replacement (stubs/server) on a free local port and
# runs the example host (example/) against it under Robolectric. Arguments are what a user would
# type: ./start.sh [phone number] [OTP code]
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile
CP="target/test-classes:target/classes:$(cat target/classpath.txt)"
java -cp "$CP" io.bradenex.stub.server.StubServer 0 > target/server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for _ in $(seq 100); do grep -q '^http://' target/server.log && break; sleep 0.1; done
BASE_URL=$(grep -m1 '^http://' target/server.log)
echo "server replacement: $BASE_URL"
mvn -q -B surefire:test -Dtest=ExampleHost -Dsurefire.failIfNoSpecifiedTests=false \
    -Dexample.baseUrl="$BASE_URL" -Dexample.phone="${1:-01001234567}" -Dexample.code="${2:-}"
echo "--- the server replacement's output"
tail -n +2 target/server.log
