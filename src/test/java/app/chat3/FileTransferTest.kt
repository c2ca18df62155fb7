package app.chat3

import app.audio.facade.AudioFacade
import app.comms.messages.ConnectMessage
import app.comms.messages.IdentityMessage
import app.crypto.AesCbcCipher
import app.digest.StreamDigester
import app.tcp.packet.CommandPacket
import app.tcp.packet.PacketBuilder
import app.tcp.packet.ProtoUtils
import app.voip.state.ChannelState
import comms.filetransfer.FilePartAction
import cs.android.imr.RadioService
import cs.android.imr.persistence.ChatDatabase
import cs.android.imr.stub.server.Frame
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.UUID
import java.util.zip.GZIPOutputStream
import javax.crypto.CipherOutputStream
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import kotlin.random.Random

/** Files received in the chat: a second client sends them through the stand-in server, parts over file sockets. */
@RunWith(RobolectricTestRunner::class)
class FileTransferTest {
    private val harness = ServerHarness()
    private val repo get() = harness.app.networkController
    private lateinit var alpha: UUID

    @Before
    fun start() {
        ChatDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        harness.start()
        Robolectric.buildService(RadioService::class.java).create()
        harness.connect()
        alpha = AudioFacade.userCache.getSortedChannels().first { it.name == "Alpha" }.uuid
        ChannelState.lastChannelJoined = alpha
        harness.client.refreshChannelState()
    }

    @After
    fun stop() = harness.stop()

    private fun ServerHarness.Peer.send(packet: ByteArray) = send(Frame.read(DataInputStream(packet.inputStream())))

    private fun ServerHarness.Peer.nextMessaging(kind: Int, seconds: Long = 10): Control.MessagingPayload {
        while (true) {
            val payload = Control.MessagingPayload.parseFrom(next(MessageType.CONVERSATION, seconds).payload)
            if (payload.type == kind) return payload
        }
    }

    private fun joinedPeer(name: String) = harness.peer(name, channel = alpha).also { peer ->
        await("$name known") { AudioFacade.findTalkState(peer.uuid)?.channelUuid == alpha }
    }

    /** A file socket of [peer] for [file], opened as FileTransferTlsConnector opens its own. */
    private class FileSocket(peer: UUID, file: UUID, port: Int) {
        val socket: SSLSocket
        val input: DataInputStream
        val output: DataOutputStream

        init {
            val pass = "CLIENT_CERTIFICATE_PASSWORD".toCharArray()
            val keys = KeyStore.getInstance("PKCS12").apply { FileInputStream("src/main/res/raw/client.p12").use { load(it, pass) } }
            val trusted = KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("server", FileInputStream("src/main/res/raw/server.cer").use { CertificateFactory.getInstance("X.509").generateCertificate(it) })
            }
            val context = SSLContext.getInstance("TLSv1.2").apply {
                init(KeyManagerFactory.getInstance("PKIX").apply { init(keys, pass) }.keyManagers,
                    TrustManagerFactory.getInstance("PKIX").apply { init(trusted) }.trustManagers, null)
            }
            socket = context.socketFactory.createSocket(InetAddress.getLoopbackAddress(), port) as SSLSocket
            input = DataInputStream(socket.inputStream)
            output = DataOutputStream(socket.outputStream)
            output.write(ConnectMessage(ConnectMessage.buildConnect(file, 0, true)).toBytes())
            Frame.read(input)
            output.write(IdentityMessage(IdentityMessage.buildDefaultIdentity(peer)).toBytes())
        }

    }

    /** Gzipped and encrypted with the instance key, the IV after it: as FileTransferUtils prepares an upload. */
    private fun sealed(data: ByteArray): ByteArray {
        val iv = AesCbcCipher.generateIv()
        val out = ByteArrayOutputStream()
        GZIPOutputStream(CipherOutputStream(out, AesCbcCipher.createEncryptCipher(CommandPacket.encryptionKey(), iv))).use { it.write(data) }
        return out.toByteArray() + iv
    }

    private fun receive(hash: ByteArray?): Pair<UUID, Control.FileSignalPayload> {
        val eve = joinedPeer("Eve")
        val data = Random(2).nextBytes(40_000)
        val sealed = sealed(data)
        val file = UUID.randomUUID()
        val socket = FileSocket(eve.uuid, file, harness.server.port)
        eve.send(PacketBuilder.fileContent(alpha, file, eve.uuid, "data.bin", data.size,
            hash ?: StreamDigester.digestStream(data.inputStream()), byteArrayOf(), sealed.size.toLong()))
        val start = Control.FileSignalPayload.parseFrom(eve.nextMessaging(31).data)
        assertEquals(FilePartAction.START.value, start.action)
        val parts = sealed.toList().chunked(StandInServerChunk).map { it.toByteArray() }
        // out of order: the second part first
        for (index in listOf(1, 0) + (2 until parts.size)) {
            Frame.write(socket.output, Frame.read(DataInputStream(PacketBuilder.filePart(alpha, file, parts[index], index).inputStream())))
        }
        val done = Control.FileSignalPayload.parseFrom(eve.nextMessaging(31).data)
        socket.socket.close()
        return file to done
    }

    private fun storedPath(file: UUID) = runBlocking(Dispatchers.IO) { repo.getConversation(alpha) }.single { it.message!!.messageId == file }.file?.filePath

    @Test
    fun fileFromAPeerArrivingOutOfOrderIsCheckedStoredAndShown() {
        val (file, done) = receive(null)
        assertEquals(FilePartAction.COMPLETE.value, done.action)
        await("stored") { storedPath(file)?.let { File(it).length() == 40_000L } == true }
        assertArrayEquals(Random(2).nextBytes(40_000), File(storedPath(file)!!).readBytes())
    }

    @Test
    fun fileWhoseChecksumDoesNotMatchIsMarkedFailed() {
        val (file, done) = receive(ByteArray(32))
        assertEquals(FilePartAction.COMPLETE.value, done.action)
        await("failed") { storedPath(file) == "error" }
    }

    private companion object {
        const val StandInServerChunk = cs.android.imr.stub.server.StandInServer.FT_CHUNK_SIZE
    }
}
