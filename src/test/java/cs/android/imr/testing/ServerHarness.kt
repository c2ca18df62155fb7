package cs.android.imr.testing

import app.audio.OpusEncoder
import app.audio2.SoundEffects
import app.crypto.AesGcmCipher
import app.util.joinBytes
import app.voip.packets.AudioPacket
import app.control.ControlMessageHandler
import app.di.BuildInfo
import app.security.CertificateHelper
import app.tls2.ConnectionState
import app.voip.state.ChannelState
import cs.android.imr.AppPreferences
import cs.android.imr.ImrApp
import cs.android.imr.stub.server.Frame
import cs.android.imr.stub.server.StandInServer
import cs.android.imr.stub.server.toByteString
import app.comms.messages.IdentityMessage
import cs.android.voip.comms.tcp.ClientType
import cs.android.voip.comms.tcp.ConnectDsl
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import kotlin.concurrent.thread
import kotlin.math.sin

/**
 * Test harness: the stand-in PTT server in-process on a free loopback port, the app's preferences
 * pointed at it (127.0.0.1, its port, the instance password; the bundled certificates), and the
 * app's own ControlMessageHandler connected to it. Use from a Robolectric test:
 *
 *     private val harness = ServerHarness()
 *     @Before fun start() { harness.start(); harness.connect() }
 *     @After fun stop() = harness.stop()
 */
class ServerHarness(
    val password: String = "instance-password",
    channelFile: File = File(StandInServer.DIR, "channels.txt"),
    val server: StandInServer = StandInServer(password, BuildInfo.SALT, channelFile),
) {
    val app: ImrApp get() = RuntimeEnvironment.getApplication() as ImrApp

    /** The connection the Dagger graph gives ImrApp (and RadioService). */
    val client: ControlMessageHandler get() = app.tlsConnector

    private val peers = ArrayList<Peer>()

    /** Starts the server and points the settings at it. */
    fun start(): ServerHarness {
        server.start(0)
        AppPreferences.getInstance().apply {
            setServerAddress("127.0.0.1")
            setServerPort(server.port)
            setPacketPassword(password)
        }
        return this
    }

    /**
     * Connects [handler] the way RadioService does (CertificateHelper's key stores, the address
     * and port from the settings) and waits for [until] (COMPLETE by default).
     */
    fun connect(
        handler: ControlMessageHandler = client,
        port: Int = AppPreferences.getInstance().getServerPort(),
        until: (ConnectionState) -> Boolean = { it == ConnectionState.COMPLETE },
    ): ControlMessageHandler {
        val (keyPassword, keyStore, trustStore) = CertificateHelper.loadKeyStores()
        // wired as RadioService.onCreate wires them
        app.audioController.bluetoothHeadsetHandler = app.bluetoothHeadsetHandler
        handler.audioController = app.audioController
        SoundEffects.audioController = app.audioController
        runBlocking {
            handler.connect(AppPreferences.getInstance().getServerAddress(), port, keyStore!!, keyPassword, trustStore!!, app)
        }
        try {
            await("the connection state") { until(handler.connectionState) }
        } catch (e: AssertionError) {
            fail("${e.message}: still ${handler.connectionState}")
        }
        return handler
    }

    /** A second client on the server (its own uuid and name), speaking the wire protocol directly. */
    fun peer(name: String = "peer", uuid: UUID = UUID.randomUUID(), channel: UUID? = null): Peer =
        Peer(uuid).also { peers.add(it); it.connect(name, channel) }

    /** Closes the peers, disconnects the client and clears the channel (as RadioService.onDestroy), stops the server. */
    fun stop() {
        peers.forEach { it.close() }
        client.getShutdownFlag().set(true)
        client.disconnect()
        ChannelState.channelUuid = null
        server.stop()
    }

    inner class Peer(val uuid: UUID) : AutoCloseable {
        private lateinit var socket: SSLSocket
        private lateinit var output: DataOutputStream

        /** Frames the server sent this peer, in order. */
        val received = LinkedBlockingQueue<Frame>()

        internal fun connect(name: String, channel: UUID?) {
            socket = peerSocket()
            output = DataOutputStream(socket.outputStream)
            val input = DataInputStream(socket.inputStream)
            thread(isDaemon = true, name = "harness-peer") {
                try {
                    while (true) received.add(Frame.read(input))
                } catch (e: Exception) {
                }
            }
            val connect = ConnectDsl.create(Control.Connect.newBuilder()).apply {
                payload = uuid.toByteString()
                peer = ClientType.ANDROID
                port = 4
            }.build()
            send(Frame(MessageType.CONNECT.number, connect.toByteArray()))
            next(MessageType.SERVER_DETAILS)
            identity(name, channel)
            next(MessageType.PEER_IDENTITY_LIST)
        }

        /** Sends this peer's identity (sealed with the instance password), e.g. to join [channel]. */
        fun identity(name: String, channel: UUID?) =
            send(Frame(MessageType.IDENTITY.number, IdentityMessage.buildIdentity(uuid, name, channelUuid = channel).toByteArray()))

        fun send(frame: Frame) = synchronized(output) { Frame.write(output, frame) }

        /** Talks in [channel]: one UDP audio packet (eight Opus frames of a 440 Hz tone, batched as the recorder does) sealed with its audio [password]. */
        fun talk(channel: UUID, password: String) {
            val encoder = OpusEncoder().apply { initEncoder() }
            val opus = List(8) { f -> encoder.encode(ShortArray(160) { (8000 * sin((f * 160 + it) * 2 * Math.PI * 440 / 16000)).toInt().toShort() })!! }
            val bytes = AudioPacket(uuid, channel, 1, opus.joinBytes(), password, 0, AesGcmCipher.generateNonce()).encode()
            DatagramSocket().use { it.send(DatagramPacket(bytes, bytes.size, InetSocketAddress("127.0.0.1", server.udpPort))) }
        }

        /** The next frame of [type] this peer received (earlier frames of other types are dropped). */
        fun next(type: MessageType, seconds: Long = 10): Frame {
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
            while (true) {
                val frame = received.poll(end - System.nanoTime(), TimeUnit.NANOSECONDS) ?: fail("no $type") as Nothing
                if (frame.type == type.number) return frame
            }
        }

        override fun close() = socket.close()
    }

    /** A TLS socket with the bundled client certificate (client.p12, as ConnectionConfigSetup installs it). */
    private fun peerSocket(): SSLSocket {
        val pass = "CLIENT_CERTIFICATE_PASSWORD".toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply { FileInputStream("src/main/res/raw/client.p12").use { load(it, pass) } }
        val trusted = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("server", FileInputStream("src/main/res/raw/server.cer").use {
                CertificateFactory.getInstance("X.509").generateCertificate(it)
            })
        }
        val context = SSLContext.getInstance("TLSv1.2").apply {
            init(KeyManagerFactory.getInstance("PKIX").apply { init(keys, pass) }.keyManagers,
                TrustManagerFactory.getInstance("PKIX").apply { init(trusted) }.trustManagers, null)
        }
        return (context.socketFactory.createSocket(InetAddress.getLoopbackAddress(), server.port) as SSLSocket)
            .apply { soTimeout = 0; startHandshake() }
    }

    companion object {
        /** Polls [done] (running the main looper between polls) until true, or fails after [seconds]. */
        fun await(what: String = "condition", seconds: Long = 15, done: () -> Boolean) {
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
            while (!done()) {
                if (System.nanoTime() > end) fail("timed out waiting for $what")
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
        }
    }
}
