/*
 * Provides OkHttp's Android TLS platform, which picks per socket the first supported socket
 * adapter to set TLS extensions and read the negotiated protocol. The adapters are filtered by
 * isSupported once, at construction. Certificate chains are cleaned with Android's cleaner when it
 * can be built, and cleartext checks go to the system network security policy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tls

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.tls.CertificateChainCleaner
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidPlatform : Platform() {
    /**
     * List order sets priority, because the first adapter whose matchesSocket accepts a socket
     * handles it; a null from buildIfSupported is dropped by listOfNotNull.
     */
    private val providers: List<SocketAdapter> = listOfNotNull(
        Android10SocketAdapter.buildIfSupported(),
        DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
        DeferredSocketAdapter(ConscryptSocketAdapter.factory),
        DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)
    ).filter { it.isSupported() }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
            AndroidCertificateChainCleaner.buildIfSupported(trustManager)
                ?: super.buildCertificateChainCleaner(trustManager)

    override fun configureTlsExtensions(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>
    ) {
        // When no adapter matches the socket, nothing is configured.
        providers.find { it.matchesSocket(sslSocket) }
                ?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    /**
     * Returns null when no adapter matches the socket.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
            providers.find { it.matchesSocket(sslSocket) }
                    ?.getSelectedProtocol(sslSocket)

    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object Factory {
        /**
         * Read once, when the companion is first used.
         */
        private val supported: Boolean = Platform.isAndroid

        fun isSupported() = supported

        /**
         * Returns null when Platform.isAndroid was false.
         */
        fun createIfSupported(): Platform? {
            return when {
                isSupported() -> AndroidPlatform()
                else -> null
            }
        }
    }
}
