package app.tls

import N7.a_2
import N7.b_2
import N7.f_2
import N7.g_2
import N7.i_2
import N7.j_2
import N7.k_2
import P7.c_2
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidPlatform : Platform() {
    /**
     * Null entries are dropped, and only entries whose a() returns true are kept.
     */
    private val providers: List<k_2> = listOfNotNull(
        a_2.a.a(),
        j_2(f_2.f.d()),
        j_2(i_2.a.a()),
        j_2(g_2.a.a())
    ).filter { it.a() }

    override fun buildChainCleaner(trustManager: X509TrustManager): c_2 =
            b_2.d.a(trustManager)
                ?: super.buildChainCleaner(trustManager)

    override fun configureTlsSocket(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<*>
    ) {
        // Only the first entry whose b() accepts the socket configures it; if none matches, the
        // socket is left as is.
        providers.find { it.b(sslSocket) }
                ?.d(sslSocket, hostname, protocols)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? =
            providers.find { it.b(sslSocket) }
                    ?.c(sslSocket)

    override fun isCleartextPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object Factory {
        /**
         * This is read once when the companion initializes.
         */
        private val supported: Boolean = Platform.isAndroid

        fun isSupported() = supported

        fun createIfSupported(): Platform? {
            return when {
                isSupported() -> AndroidPlatform()
                else -> null
            }
        }
    }
}
