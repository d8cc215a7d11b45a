#!/usr/bin/env bash
# Makes, once, the stub server's key (server.p12, its certificate naming every host of the app),
# the trust store the app's JVM uses (truststore.p12) and the hosts file that points those names
# at this machine. Usage: make-tls.sh <dir>
set -eu
dir=$1
[ -f "$dir/server.p12" ] && [ -f "$dir/truststore.p12" ] && [ -f "$dir/hosts" ] && exit 0
mkdir -p "$dir"; rm -f "$dir/server.p12" "$dir/server.crt" "$dir/truststore.p12"
names="service.example media.example pdf-server.example files.example media-host.example legal.example"
keytool -genkeypair -alias stub-server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=service.example" \
  -ext "SAN=$(echo $names | sed 's/\([^ ]*\)/dns:\1/g; s/ /,/g')" -ext "EKU=serverAuth" \
  -storetype PKCS12 -keystore "$dir/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias stub-server -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.crt"
keytool -importcert -noprompt -alias stub-server -file "$dir/server.crt" \
  -storetype PKCS12 -keystore "$dir/truststore.p12" -storepass changeit
printf '127.0.0.1 %s\n127.0.0.1 localhost\n' "$names" > "$dir/hosts"
