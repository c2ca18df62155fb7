/*
 * Produces encoded disconnect and keep-alive packets for the current ChannelState.sessionUuid.
 * Each keep-alive carries an uptime timestamp and random filler bytes, is assembled through the
 * protobuf DSL, and is encoded by KeepAlivePacket.
 */
package app.voip.packets

import android.os.SystemClock
import app.voip.state.ChannelState
import com.google.protobuf.ByteString
import cs.android.voip.comms.tcp.Control.UdpKeepAlive
import cs.android.voip.comms.tcp.UdpKeepAliveDsl
import java.security.SecureRandom
import kotlin.random.Random

object UdpPacketBuilder {
    /**
     * The SecureRandom is created on the first keep-alive and reused for every later call.
     */
    private val secureRandomLazy: Lazy<SecureRandom> = lazy {
        createSecureRandom()
    }

    private val secureRandom: SecureRandom
        get() = secureRandomLazy.value

    private fun createSecureRandom(): SecureRandom {
        return SecureRandom()
    }

    fun buildDisconnect(): ByteArray {
        val disconnectPacket = DisconnectPacket(ChannelState.sessionUuid)
        return disconnectPacket.encode()
    }

    fun buildKeepAlive(): ByteArray {
        // Random payload of random length
        val bytes = ByteArray(Random.nextInt(2, 40))
        // The length is 2 to 39 because nextInt excludes 40, while SecureRandom fills the content
        // bytes.
        secureRandom.nextBytes(bytes)

        val udpKeepAliveBuilder = UdpKeepAlive.newBuilder()
        val keepAliveDsl = UdpKeepAliveDsl.new(udpKeepAliveBuilder)
        keepAliveDsl.apply {
            timestamp = SystemClock.uptimeMillis()
            payload = ByteString.copyFrom(bytes)
        }
        val keepAlive = keepAliveDsl.build()
        val udpKeepAlivePacket = KeepAlivePacket(ChannelState.sessionUuid, keepAlive)
        return udpKeepAlivePacket.encode()
    }
}
