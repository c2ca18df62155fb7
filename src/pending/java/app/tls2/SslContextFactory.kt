package app.tls2

import app.crypto2.TlsDefaults
import app.crypto2.TlsSocketFactory
import app.crypto2.TlsSocketFactoryBuilder
import app.crypto2.setIdentity
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory

object SslContextFactory {

    fun buildSslSocketFactory(serverTrustStore: KeyStore,
                                      clientKeyStore: KeyStore,
                                      clientPassword: String): TlsSocketFactory {
        val preferredCiphers = arrayListOf(
            TlsDefaults.cipherSuites(),
            TlsDefaults.protocols(),
            TlsDefaults.signatureAlgorithms()
        )
        // Initialising with serverTrustStore means only its certificates decide server trust, not
        // the platform's default CA store.
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(serverTrustStore)

        val socketFactoryBuilder = TlsSocketFactoryBuilder()
        val password = clientPassword.toCharArray()
        socketFactoryBuilder.setIdentity(clientKeyStore, password)

        socketFactoryBuilder.setCiphers(preferredCiphers)
        // Only the first trust manager from the factory is handed to the builder.
        socketFactoryBuilder.setTrustManager(trustManagerFactory.trustManagers.get(0))
        return socketFactoryBuilder.build()
    }

}
