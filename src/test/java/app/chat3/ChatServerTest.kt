/*
 * Sets up each chat test with its own harness server, the app's RadioService created and
 * connected, and Alpha marked as the last joined channel, then offers helpers for peers and file
 * sockets. The order in start matters: ChatDatabase's static instance is cleared before the
 * service exists, the harness starts before the service is created, and the client connects after
 * it. Alpha's uuid is only known once the channel list arrives. Peer helpers exchange framed
 * packets with the harness; fileSocket opens a mutually authenticated TLS socket and sends connect
 * and identity messages on it.
 */
package app.chat3

import app.audio.facade.AudioFacade
import app.comms.messages.ConnectMessage
import app.comms.messages.IdentityMessage
import app.voip.state.ChannelState
import cs.android.imr.RadioService
import cs.android.imr.persistence.ChatDatabase
import cs.android.imr.stub.server.Frame
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.FileInputStream
import java.net.InetAddress
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory

/** What the chat tests share: the app connected to the stand-in server with RadioService created, its channel Alpha. */
abstract class ChatServerTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own harness.
     */
    protected val harness = ServerHarness()
    /**
     * Only built here; start creates it, and a subclass may destroy it in its own stop.
     */
    protected val service = Robolectric.buildService(RadioService::class.java)
    /**
     * Set in start; reading it before start throws.
     */
    protected lateinit var alpha: UUID

    @Before
    fun start() {
        // Sets the static field to null so this test does not reuse the database a previous test
        // left there.
        ChatDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        harness.start()
        service.create()
        harness.connect()
        // first throws NoSuchElementException if the connection listed no channel named Alpha.
        alpha = AudioFacade.userCache.getSortedChannels().first { it.name == "Alpha" }.uuid
        ChannelState.lastChannelJoined = alpha
        harness.client.refreshChannelState()
    }

    /**
     * Open so a subclass can tear down more before the harness stops.
     */
    @After
    open fun stop() = harness.stop()

    protected fun ServerHarness.Peer.send(packet: ByteArray) = send(Frame.read(DataInputStream(packet.inputStream())))

    /**
     * The loop has no exit of its own: it returns the first conversation payload of the given
     * type, skipping the others, or ends with whatever next throws.
     */
    protected fun ServerHarness.Peer.nextMessaging(kind: Int, seconds: Long = 10): Control.MessagingPayload {
        while (true) {
            val payload = Control.MessagingPayload.parseFrom(next(MessageType.CONVERSATION, seconds).payload)
            if (payload.type == kind) return payload
        }
    }

    /**
     * Waits until the app's talk state puts the new peer in Alpha, so callers can address it at
     * once.
     */
    protected fun joinedPeer(name: String) = harness.peer(name, channel = alpha).also { peer ->
        await("$name known") { AudioFacade.findTalkState(peer.uuid)?.channelUuid == alpha }
    }

    /** A file socket of [peer] for [file], opened as FileTransferTlsConnector opens its own (reads time out after [timeout] ms, 0: never). */
    protected fun fileSocket(peer: UUID, file: UUID, timeout: Int = 0): SSLSocket {
        val pass = "CLIENT_CERTIFICATE_PASSWORD".toCharArray()
        // Read by relative path, so the test must run with the module directory as its working
        // directory.
        val keys = KeyStore.getInstance("PKCS12").apply { FileInputStream("src/main/res/raw/client.p12").use { load(it, pass) } }
        val trusted = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("server", FileInputStream("src/main/res/raw/server.cer").use { CertificateFactory.getInstance("X.509").generateCertificate(it) })
        }
        val context = SSLContext.getInstance("TLSv1.2").apply {
            init(KeyManagerFactory.getInstance("PKIX").apply { init(keys, pass) }.keyManagers,
                TrustManagerFactory.getInstance("PKIX").apply { init(trusted) }.trustManagers, null)
        }
        val socket = context.socketFactory.createSocket(InetAddress.getLoopbackAddress(), harness.server.port) as SSLSocket
        // A timeout of 0 makes reads block with no limit.
        socket.soTimeout = timeout
        val output = DataOutputStream(socket.outputStream)
        output.write(ConnectMessage(ConnectMessage.buildConnect(file, 0, true)).toBytes())
        // One reply frame is read and dropped before the identity goes out.
        Frame.read(DataInputStream(socket.inputStream))
        output.write(IdentityMessage(IdentityMessage.buildDefaultIdentity(peer)).toBytes())
        return socket
    }
}
