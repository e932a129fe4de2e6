#!/bin/sh
# Stand-in for the app's server: compiles it and serves stubs/server/data over TLS on 127.0.0.1.
# Usage: stubs/server/run.sh [port]   (default 8443; the key store is made under target/stubserver/)
set -e
cd "$(dirname "$0")/../.."
out=target/stubserver
mkdir -p "$out/classes"
javac --release 17 -d "$out/classes" stubs/server/java/stubserver/*.java
exec java -cp "$out/classes" stubserver.StubServer "${1:-8443}" stubs/server/data "$out" changeit
