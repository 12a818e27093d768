#!/usr/bin/env bash
# Starts the backend stand-in (stubs/src/main/java/stubs/backend/BackendStub.kt) on 127.0.0.1, port $1
# (default 8095, where the app looks unless the system property selterex.api.url says otherwise).
# Run `mvn -B -o compile` first.
set -eu
cd "$(dirname "$0")/../.."
cp=$(mvn -q -B -o dependency:build-classpath -Dmdep.outputFile=/dev/stdout -Dmdep.includeScope=compile)
exec java -cp "target/classes:$cp" stubs.backend.BackendStub "${1:-8095}" stubs/backend/data
