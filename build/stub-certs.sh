#!/usr/bin/env bash
# Stand-in servers' setup (stubs/server/StubServer.java): a hosts file pointing the servers' names
# at 127.0.0.1 (-Djdk.net.hosts.file), a keystore with a certificate for those names for the
# HTTPS server, and a trust store (the JDK's CA certificates plus that certificate) for
# -Djavax.net.ssl.trustStore. Made once per target directory.
set -euo pipefail
target="$1"
names="ketquadientoan.com www.ketquadientoan.com images-host.example license-check.example sales-points.example"
mkdir -p "$target"
echo "127.0.0.1 localhost $names" > "$target/hosts"
keystore="$target/stub-keystore.p12"
truststore="$target/stub-truststore.p12"
if [ ! -f "$keystore" ] || [ ! -f "$truststore" ]; then
  rm -f "$keystore" "$truststore" "$target/stub-cert.pem"
  san=$(printf 'dns:%s,' $names)
  keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=ketquadientoan.com" -ext "SAN=${san%,}" \
    -storetype PKCS12 -keystore "$keystore" -storepass stubpass -keypass stubpass
  keytool -exportcert -rfc -alias stub -keystore "$keystore" -storepass stubpass -file "$target/stub-cert.pem"
  java_home=$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")
  cacerts="$java_home/lib/security/cacerts"
  if [ -f "$cacerts" ]; then
    keytool -importkeystore -noprompt -srckeystore "$cacerts" -srcstorepass changeit \
      -destkeystore "$truststore" -deststoretype PKCS12 -deststorepass changeit > /dev/null 2>&1 || true
  fi
  keytool -importcert -noprompt -alias stub -file "$target/stub-cert.pem" \
    -storetype PKCS12 -keystore "$truststore" -storepass changeit
fi
