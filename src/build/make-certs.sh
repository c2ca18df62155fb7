#!/usr/bin/env bash
# Makes the certificates of this project with keytool (no CA: every certificate is self-signed)
# and writes the files the client loads from R.raw, plus the stand-in server's stores.
#
#   src/main/res/raw/client.p12              client key + certificate, PKCS12, password CLIENT_CERTIFICATE_PASSWORD
#                                            (the one ConnectionConfigSetup installs with that password)
#   src/main/res/raw/client_key.p12          the same client key + certificate, PKCS12, password YOUR_KEYSTORE_PASSWORD
#                                            (the bundled store CertificateHelper checks with that password)
#   src/main/res/raw/server.cer              server certificate, X.509 (DER)
#   src/main/res/raw/client_trust_store.cer  the same server certificate: CertificateHelper loads it as X.509
#   stubs/cs/android/imr/stub/server/server.p12        server key + certificate, PKCS12
#   stubs/cs/android/imr/stub/server/server-trust.p12  the client certificate the server accepts, PKCS12
#
# Usage: src/build/make-certs.sh [project root]   (run once; the outputs are committed)
set -euo pipefail

ROOT="${1:-$(cd "$(dirname "$0")/../.." && pwd)}"
RAW="$ROOT/src/main/res/raw"
SRV="$ROOT/stubs/cs/android/imr/stub/server"
SERVER_PASS="stand-in-server"
CLIENT_PASS="CLIENT_CERTIFICATE_PASSWORD"
BUNDLED_PASS="YOUR_KEYSTORE_PASSWORD"
DAYS=3650

TMP="$(mktemp -d)"
trap 'rm -rf "$TMP"' EXIT
mkdir -p "$RAW" "$SRV"

# Server: RSA (the client's TLS stack answers RSA and ECDSA suites), valid for the loopback address.
keytool -genkeypair -noprompt -alias server -keyalg RSA -keysize 2048 -sigalg SHA256withRSA \
  -validity "$DAYS" -dname "CN=localhost, OU=PTT stand-in server, O=imr project" \
  -ext "SAN=dns:localhost,ip:127.0.0.1" \
  -storetype PKCS12 -keystore "$TMP/server.p12" -storepass "$SERVER_PASS" -keypass "$SERVER_PASS"
keytool -exportcert -noprompt -alias server -keystore "$TMP/server.p12" -storepass "$SERVER_PASS" \
  -file "$TMP/server.cer"

# Client: RSA with SHA256withRSA, self-signed; the server trusts exactly this certificate.
keytool -genkeypair -noprompt -alias client -keyalg RSA -keysize 2048 -sigalg SHA256withRSA \
  -validity "$DAYS" -dname "CN=imr client, OU=PTT client, O=imr project" \
  -ext "KU=digitalSignature,keyEncipherment" -ext "EKU=clientAuth" \
  -storetype PKCS12 -keystore "$TMP/client.p12" -storepass "$CLIENT_PASS" -keypass "$CLIENT_PASS"
keytool -exportcert -noprompt -alias client -keystore "$TMP/client.p12" -storepass "$CLIENT_PASS" \
  -file "$TMP/client.cer"

# The same client key in the bundled store, under its own password.
keytool -importkeystore -noprompt -srckeystore "$TMP/client.p12" -srcstoretype PKCS12 \
  -srcstorepass "$CLIENT_PASS" -srcalias client \
  -destkeystore "$TMP/client_key.p12" -deststoretype PKCS12 \
  -deststorepass "$BUNDLED_PASS" -destkeypass "$BUNDLED_PASS" -destalias client

# The server's trust store: the client certificate only.
keytool -importcert -noprompt -alias client -file "$TMP/client.cer" \
  -storetype PKCS12 -keystore "$TMP/server-trust.p12" -storepass "$SERVER_PASS"

cp "$TMP/client.p12" "$RAW/client.p12"
cp "$TMP/client_key.p12" "$RAW/client_key.p12"
cp "$TMP/server.cer" "$RAW/server.cer"
cp "$TMP/server.cer" "$RAW/client_trust_store.cer"
cp "$TMP/server.p12" "$SRV/server.p12"
cp "$TMP/server-trust.p12" "$SRV/server-trust.p12"
echo "certificates written to $RAW and $SRV"
