/*
 * Checks the client's control connection against the harness server. The handshake delivers
 * channels and peers, the last channel is rejoined, and a private channel's password is decrypted.
 * An activation error, a refused client certificate and a closed port each end in an error state,
 * and a UDP keep-alive answer sets the measured latency. Some tests replace harness with a
 * differently configured server before starting it; stop tears down whichever harness is current.
 */
package app.control

import app.audio.facade.AudioFacade
import app.tcp.packet.PacketBuilder
import app.tls2.ConnectionState
import app.voip.net.UdpClient
import app.voip.state.ChannelState
import app.voip.state.PlatformCheck
import cs.android.imr.stub.server.StandInServer
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.voip.comms.tcp.ErrorCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.ServerSocket
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    /**
     * A var, so a test can swap in a server with other settings before starting it.
     */
    private var harness = ServerHarness()
    /**
     * Name-based UUIDs are deterministic; completesWithChannelsAndPeers relies on this value
     * matching the uuid under which Alpha is listed.
     */
    private val alpha = UUID.nameUUIDFromBytes("Alpha".toByteArray())

    @After
    fun stop() = harness.stop()

    @Test
    fun completesWithChannelsAndPeers() {
        harness.start().connect()
        assertEquals("Alpha", AudioFacade.userCache.getChannel(alpha)?.name)
        val peer = harness.peer("Bob")
        await("peer in list") { AudioFacade.audioController.getPeer(peer.uuid) != null }
        // Closing the peer's connection must remove it from the app's peer list.
        peer.close()
        await("peer gone") { AudioFacade.audioController.getPeer(peer.uuid) == null }
    }

    @Test
    fun rejoinsTheLastChannelOnTheAcknowledgement() {
        // Set before connecting, so the acknowledgement finds it.
        ChannelState.lastChannelJoined = alpha
        harness.start().connect()
        await("joined") { ChannelState.channelUuid == alpha }
    }

    @Test
    fun privateChannelPasswordDecrypts() {
        harness.start().connect()
        val secret = UUID.randomUUID()
        // The client itself creates the private channel, with its password.
        harness.client.send(PacketBuilder.channelRequest(secret, "Secret", ChannelState.sessionUuid, ChannelState.localUuid, "pass-word"))
        await("private channel listed") { AudioFacade.userCache.getChannel(secret)?.isPrivate == true }
        // Clears the decrypted password, so the await below only passes once the identity round
        // trip sets it again.
        ChannelState.channelPassword = null
        ChannelState.serverName = "pass-word" // what the password dialog asks for
        ChannelState.channelUuid = secret
        harness.client.send(PacketBuilder.identity())
        await("audio password decrypted") { ChannelState.channelPassword != null }
        assertEquals(secret, ChannelState.channelUuid)
    }

    @Test
    fun activationErrorIsFatalWithoutReconnect() {
        harness = ServerHarness(server = StandInServer("instance-password", app.di.BuildInfo.SALT,
            File(StandInServer.DIR, "channels.txt"), activationError = ErrorCode.ACTIVATION_INVALID))
        // connect returns once the state reaches the activation error.
        harness.start().connect(until = { it == ConnectionState.ERROR_ACTIVATION_INVALID })
        // If the client retried after the error, the state would have left
        // ERROR_ACTIVATION_INVALID by now.
        Thread.sleep(3000) // longer than the first reconnect delay (2 s)
        assertEquals(ConnectionState.ERROR_ACTIVATION_INVALID, harness.client.connectionState)
    }

    @Test
    fun refusedClientCertificate() {
        // this server trusts only its own certificate, not the client's
        harness = ServerHarness(server = StandInServer("instance-password", app.di.BuildInfo.SALT,
            File(StandInServer.DIR, "channels.txt"), trustStore = File(StandInServer.DIR, "server.p12")))
        harness.start().connect(until = { it == ConnectionState.ERROR_CLIENT_CERTIFICATE_REFUSED })
    }

    @Test
    fun unreachablePortIsAnError() {
        // the stand-in server binds first, so the closed port can't then become its port
        harness.start()
        // Port 0 gets a free port from the system, and use closes the socket, so nothing listens
        // there.
        val closed = ServerSocket(0).use { it.localPort }
        // Enum comparison is by declaration order, so any state declared after COMPLETE counts as
        // the expected failure.
        harness.connect(port = closed, until = { it > ConnectionState.COMPLETE })
    }

    @Test
    fun udpKeepAliveIsAnsweredAndTimed() {
        harness.start().connect()
        // -1 marks "not measured", so only a fresh keep-alive answer passes the await.
        PlatformCheck.latency = -1
        val udp = UdpClient()
        assertTrue(udp.connect("127.0.0.1", PlatformCheck.getServerUdpPort()))
        try {
            await("keep-alive answer") { PlatformCheck.latency >= 0 }
        } finally {
            udp.close()
        }
    }
}
