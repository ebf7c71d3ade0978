#!/bin/bash
# Starts the stand-in catalog server, the stand-in POS (front end only) and the program.
#   ./run.sh            the front end (the catalog)
#   ./run.sh backend    the back end (the admin screens)
# Settings: config/ (or the folder named by -Dwh.config in JAVA_OPTS).
set -e
cd "$(dirname "$0")"
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
OPENS="--add-opens java.base/java.io=ALL-UNNAMED --add-opens java.base/sun.net.www.protocol.http=ALL-UNNAMED"
CP="target/classes:$(cat target/classpath.txt)"
java $OPENS $JAVA_OPTS -cp "$CP" org.wh.stub.server.WHStubServer & SERVER=$!
trap 'kill $SERVER ${POS:-} 2>/dev/null' EXIT
if [ "$1" != "backend" ]; then
  java $OPENS $JAVA_OPTS -cp "$CP" org.wh.stub.pos.WHStubPOS & POS=$!
fi
sleep 3
java $OPENS $JAVA_OPTS -cp "$CP" org.wh.client.startup.WHStartup "$@"
