package app.security

import android.util.Log
import cs.android.imr.AppPreferences
import cs.android.imr.ImrApp
import cs.android.imr.R
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateFactory
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate
import java.util.Locale

object CertificateHelper {
    /**
     * Checks if the client certificate and the server certificate are valid.
     *
     * @param serverCertificate          The server certificate as a file path
     * @param clientCertificate          The client certificate as a file path
     * @param clientCertificatePassword  The password for the client key store
     *
     * @return Null if all certificates are valid. Error reason otherwise
     */
    private fun validateCertificates(
        serverCertificate: String, clientCertificate: String,
        clientCertificatePassword: String
    ): String? {
        // Any exception, including FileNotFoundException for a missing path, becomes one generic
        // reason instead of propagating.
        return try {
            val clientCertValidity = loadClientCertificateFile(
                clientCertificate,
                clientCertificatePassword
            )

            // The client is checked first, and the server file is not opened once the client
            // fails, so at most one reason is returned. An empty string counts as success.
            if (clientCertValidity != null && clientCertValidity.isNotEmpty()) return clientCertValidity

            val serverCertValidity = checkServerCertificateFile(serverCertificate)

            if (serverCertValidity != null && serverCertValidity.isNotEmpty()) return serverCertValidity

            //If all provided certificates are fine
            return null
        } catch (e: Exception) {
            Log.e("CertificatesHelper", "Failed to validated certificates ", e)

            "Exception Validating Certificates"
        }
    }

    /**
     * All three preferences must be non-empty. If any one is blank, callers fall back to the
     * bundled raw resources.
     */
    private fun hasCertificateConfig(): Boolean {
        val password = AppPreferences.getInstance().getClientCertificatePassword()

        val clientCertificateFile = AppPreferences.getInstance().getClientCertificate()

        val serverCertificateFile = AppPreferences.getInstance().getServerCertificate()

        return password.isNotEmpty() && clientCertificateFile.isNotEmpty() && serverCertificateFile.isNotEmpty()
    }

    /**
     * Will enumerate over the certificates in the keystore and check that they are all valid
     * If a certificate is not valid (ie has expired) then an error will be thrown
     */
    @Throws(KeyStoreException::class, CertificateExpiredException::class, CertificateNotYetValidException::class)
    private fun checkCertificateValidity(keys: KeyStore) {
        val aliases = keys.aliases()

        while (aliases.hasMoreElements()) {
            val alias = aliases.nextElement()

            // Only X.509 entries are checked; entries of other types are skipped.
            if (keys.getCertificate(alias).type == "X.509") {
                val x509Certificate = keys.getCertificate(alias) as X509Certificate

                //This will throw an error if the certificate is not valid for some reason
                x509Certificate.checkValidity()
            }
        }
    }

    /**
     * Removes the user specified certificates from the preferences
     */
    /** Whether the radio service starts at launch once the connection is set up; no setting turns it off. */
    fun autoStartSetting() = true

    fun clearCertificateSettings() {
        // Blanking all three makes hasCertificateConfig false, so later loads and checks use the
        // bundled resources.
        AppPreferences.getInstance().setClientCertificatePassword("")
        AppPreferences.getInstance().setClientCertificate("")
        AppPreferences.getInstance().setServerCertificate("")
    }

    /**
     * Will take arbitrary keystore load exception and turn it into a correct error code
     *
     * @param e The exception thrown when trying to create and load an arbitrary key store.
     * @return A more specific reason why a key store failed to load
     */
    private fun describeLoadError(e: Exception): String {
        var err = ""

        //if we have a bad password then it will throw an exception with "password" in it
        val localString = e.message

        // A null or empty message falls through to the generic text.
        if (localString != null && localString.isNotEmpty()) {
            // Locale.ROOT keeps the lowercasing independent of the device locale, for example the
            // Turkish dotted I.
            val locale = Locale.ROOT
            val loweredString = localString.lowercase(locale)
            // This matches on the provider's message wording, not on an exception type.
            if (loweredString.contains("password")) {
                err = "Certificate password incorrect"
            }
        }

        // Should handle any validities (ie load with any Keystore)
        if (err.isEmpty()) {
            err = "Unknown error while loading Client Certificate"
        }

        return err
    }

    /**
     * Will load the system or user selected key stores based on the user's preferences
     *
     * @return Triple of the password and the client and server keystores
     */
    fun loadKeyStores(): Triple<String, KeyStore?, KeyStore?> {
        val clientCertificateKeyStorePassword = AppPreferences.getInstance().getClientCertificatePassword()

        val clientCertKeyStore: KeyStore?
        val serverCertKeyStore: KeyStore?

        if (!hasCertificateConfig()) {
            // This is the bundled-resource path. The !! throws if the context reference is unset
            // or has been cleared.
            val applicationContext = ImrApp.getInstance()?.get()
            val res = applicationContext?.resources!!

            val clientStore = res.openRawResource(
                R.raw.client_key
            )
            // The bundled store opens with its own password, the one validateClientCertificate checks it with.
            val clientCertificateKeyStorePassword = "YOUR_KEYSTORE_PASSWORD"
            clientCertKeyStore = loadPkcs12(
                clientStore, clientCertificateKeyStorePassword
            )

            val serverStore = res.openRawResource(
                R.raw.client_trust_store
            )
            serverCertKeyStore = loadX509Certificate(serverStore)

            return Triple(
                clientCertificateKeyStorePassword, clientCertKeyStore, serverCertKeyStore
            )
        }

        // This is the user-file path. Either store may come back null if its file is missing or
        // unreadable, while the password is returned regardless.
        clientCertKeyStore = loadPkcs12File(
            AppPreferences.getInstance().getClientCertificate(), clientCertificateKeyStorePassword
        )

        serverCertKeyStore = loadX509File(
            AppPreferences.getInstance().getServerCertificate()
        )

        return Triple(clientCertificateKeyStorePassword, clientCertKeyStore, serverCertKeyStore)
    }

    /**
     * Will load the client certification key store
     *
     * @param stream   A PKCS12 key store
     * @param password The password associated with the key store
     */
    private fun loadPkcs12(stream: InputStream, password: String): KeyStore {
        val `in` = KeyStore.getInstance("PKCS12")
        val passwordArray = password.toCharArray()

        // A wrong password or a malformed store throws here.
        `in`.load(stream, passwordArray)

        stream.close()

        return `in`
    }

    /**
     * Will take a PKCS12 file and its password and turn it into a keystore
     *
     * @param keyStorePath String file path to the PKCS12 file
     * @param password     The password associated with the key store
     *
     * @return KeyStore the loaded key store
     */
    private fun loadPkcs12File(keyStorePath: String, password: String): KeyStore? {
        // An empty path returns null without touching the file system.
        if (keyStorePath.isNotEmpty()) {
            try {
                val clientCertStream = FileInputStream(keyStorePath)

                return loadPkcs12(clientCertStream, password)
            } catch (e: Exception) {
                // Load failures are not rethrown; the caller only sees null.
                e.printStackTrace()
            }

            return null
        } else {
            return null
        }
    }

    /**
     * Will load X509 certs from the provided stream
     *
     * @param stream A stream with X509 certificates
     * @return KeyStore
     */
    private fun loadX509Certificate(stream: InputStream): KeyStore? {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        // Only the first certificate in the stream is read.
        val certificate = certificateFactory.generateCertificate(stream)

        stream.close()

        if (certificate != null) {
            val ks = KeyStore.getInstance(KeyStore.getDefaultType())

            // Loading with null initialises an empty store. setCertificateEntry throws on a
            // keystore that has not been loaded.
            ks.load(null, null)

            // The alias is the certificate's string form.
            ks.setCertificateEntry(certificate.toString(), certificate)

            return ks
        }

        return null
    }

    /**
     * Will load a X509 certificates from a provided file path
     *
     * @param certificateFilePath The file containing X509 certificates
     * @return KeyStore
     */
    private fun loadX509File(certificateFilePath: String): KeyStore? {
        if (certificateFilePath.isNotEmpty()) {
            try {
                val trustStoreInputStream = FileInputStream(certificateFilePath)

                return loadX509Certificate(trustStoreInputStream)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        } else {
            return null
        }
    }

//region Validate Certificates
    /**
     * Validate a file path that is the client certificate
     *
     * @param certificateFilePath A PKCS12 file path
     * @param certificatePassword The password associated with the certificate keystore
     * @return A string with a reason for failure or null indicating success
     */
    @Throws(FileNotFoundException::class)
    private fun loadClientCertificateFile(
        certificateFilePath: String,
        certificatePassword: String
    ): String? {
        // A missing file throws FileNotFoundException, which validateCertificates turns into its
        // generic reason.
        val clientCertStream = FileInputStream(certificateFilePath)

        return checkClientCertificate(clientCertStream, certificatePassword)
    }

    /**
     * Validate a file path with server certificates
     *
     * @param certificatePath An X.509 certificate file path
     *
     * @return A string with a reason for failure or null indicating success
     */
    @Throws(FileNotFoundException::class)
    private fun checkServerCertificateFile(certificatePath: String): String? {
        val serverCertStream = FileInputStream(certificatePath)

        return checkServerCertificate(serverCertStream)
    }

    /**
     * Validate client certificates based on user preferences.
     * If user hasn't specified any preferences then built in certs will be used.
     *
     * @return A String with a failure reason or null indicating success
     */
    fun validateClientCertificate(): Pair<Boolean, String?> {
        val validity: String?

        if (hasCertificateConfig()) {
            //Try to load the certificates based on the stored path to the user provided certs
            val serverCertificateFile = AppPreferences.getInstance().getServerCertificate()
            val clientCertificateFile = AppPreferences.getInstance().getClientCertificate()
            val clientCertificatePassword = AppPreferences.getInstance().getClientCertificatePassword()

            validity = validateCertificates(
                serverCertificateFile, clientCertificateFile,
                clientCertificatePassword
            )
        } else {
            val applicationContext = ImrApp.getInstance()?.get()
            val res = applicationContext?.resources

            val clientStore = res?.openRawResource(
                R.raw.client_key
            )
            // The bundled store is checked with this fixed password, not the stored preference.
            val password = "YOUR_KEYSTORE_PASSWORD"

            // If resources are unavailable, clientStore is null and the check reports success.
            validity = checkClientCertificate(clientStore, password)
        }

        // The first value is true only when no failure reason was produced.
        return Pair(validity == null , validity)
    }

    /**
     * Helper function to get the reason of failure of loading the client certificate key store
     *
     * @param keyStore The key store to check
     * @param clientSSLCertificatePassword The password associated with the key store
     *
     * @return A String with the reason of failure or null indicating success
     */
    fun checkClientCertificate(keyStore: InputStream?, clientSSLCertificatePassword: String): String? {
        // A null stream is treated as valid and yields null.
        if (keyStore != null) {
            try {
				val s = "PKCS12"
				
                val ks = KeyStore.getInstance(s)
                val passwordArray = clientSSLCertificatePassword.toCharArray()

                ks.load(keyStore, passwordArray)

                //Ensure that the client cert keystore isn't empty
                val aliases = ks.aliases()
                // A store that loads but holds no aliases is still a failure.
                if (!aliases.hasMoreElements()) {
                    return "Client Certificate Keystore is empty"
                }

                //Ensure all the certificates within the keystore are valid and not expired
                checkCertificateValidity(ks)
            } catch (e: CertificateExpiredException) {
                return "Client Certificate has Expired"
            } catch (e: CertificateNotYetValidException) {
                return "Client Certificate not yet valid (Check device date/time)"
            } catch (e: Exception) {
                // Anything else, such as a bad password or the wrong format, is mapped to a reason
                // by message text.
                return describeLoadError(e)
            }
        }

        return null
    }

    /**
     * Converts a keystore to a X509Certificate to ensure that the certificate is valid
     * Will throw exception if a certificate fails validation
     *
     * @param keyStore A inputstream containing raw x509 certificate
     * @return A String with the reason of failure or null indicating success
     */
    fun checkServerCertificate(keyStore: InputStream?): String? {
        if (keyStore != null) {
            try {
                val certificateFactory =
                    CertificateFactory.getInstance("X.509")
                // Only the first certificate in the stream is validated.
                val certificate = certificateFactory.generateCertificate(keyStore)

                keyStore.close()

                if (certificate != null) {
                    // Will be thrown when the certificate is being validated
                    (certificate as X509Certificate).checkValidity()
                }
            } catch (e: CertificateExpiredException) {
                // A server certificate whose validity period has passed gives this reason instead
                // of the generic one.
                return "Server Certificate has Expired"
            } catch (e: CertificateNotYetValidException) {
                return "Server Certificate not yet Valid"
            } catch (e: Exception) {
                // Parse failures and a non-X.509 certificate from the cast end up here.
                return "Unknown error while loading Server Certificate"
            }
        }

        return null
    }
//endregion
}
