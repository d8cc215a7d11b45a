#!/usr/bin/env bash
# Starts the stand-in backend server standalone, from the checkout root: compiles it into
# target/stub-server when its sources changed, makes the TLS files, then runs it.
# Extra arguments go to the server, e.g. --port 8443.
set -eu
cd "$(dirname "$0")/../.."
gson=$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar
sources=$(find stubs/server/src -name '*.java')
if [ ! -f target/stub-server/stubserver/StubServer.class ] \
   || [ -n "$(find stubs/server/src -name '*.java' -newer target/stub-server/stubserver/StubServer.class)" ]; then
  javac --release 17 -cp "$gson" -d target/stub-server $sources
fi
bash stubs/server/make-tls.sh target/tls >&2
exec java -cp "target/stub-server:$gson" stubserver.StubServer --keystore target/tls/server.p12 --root stubs/server "$@"
