/*
 * Builds a Ktor TLSConfig for mutual TLS. The client key store supplies the client certificate,
 * and a trust manager initialised from the server trust store checks the server, and only three
 * ECDHE cipher suites are offered.
 */
package app.tls2

import io.ktor.network.tls.CIOCipherSuites
import io.ktor.network.tls.TLSConfig
import io.ktor.network.tls.TLSConfigBuilder
import io.ktor.network.tls.addKeyStore
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory

object SslContextFactory {

    fun buildSslSocketFactory(serverTrustStore: KeyStore,
                                      clientKeyStore: KeyStore,
                                      clientPassword: String): TLSConfig {
        val preferredCiphers = arrayListOf(
            CIOCipherSuites.ECDHE_ECDSA_AES256_SHA384,
            CIOCipherSuites.ECDHE_RSA_AES256_SHA384,
            CIOCipherSuites.ECDHE_ECDSA_AES128_SHA256
        )
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Trust decisions come only from the supplied trust store, not the platform default store.
        trustManagerFactory.init(serverTrustStore)

        val socketFactoryBuilder = TLSConfigBuilder()
        // The key store password is converted to a char array, as the KeyStore API takes.
        val password = clientPassword.toCharArray()
        socketFactoryBuilder.addKeyStore(clientKeyStore, password)

        socketFactoryBuilder.cipherSuites = preferredCiphers
        // Only the first trust manager produced by the factory is used.
        socketFactoryBuilder.trustManager = trustManagerFactory.trustManagers.get(0)
        return socketFactoryBuilder.build()
    }

}
