package cs.android.imr.stub.server

import cs.android.voip.comms.tcp.ClientType
import cs.android.voip.comms.tcp.ConnectDsl
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.InetAddress
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory

class StandInServerTest {
    /**
     * The server is given a password, a salt and a channel file from StandInServer.DIR, and is
     * created fresh for each test.
     */
    private val server = StandInServer("instance-password", "salt".toByteArray(), File(StandInServer.DIR, "channels.txt"))

    @Before
    fun start() {
        // Port 0 asks for any free port; server.port then gives the bound port that connect dials.
        server.start(0)
    }

    @After
    fun stop() = server.stop()

    private fun connect(keyStore: String, password: String): SSLSocket {
        // The client's key and certificate are loaded with the same password that opens both the
        // store and its key.
        val keys = KeyStore.getInstance("PKCS12").apply { FileInputStream(keyStore).use { load(it, password.toCharArray()) } }
        val trusted = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            // The trust store holds only the bundled server certificate, so the handshake succeeds
            // only if the server presents that certificate.
            setCertificateEntry("server", FileInputStream("src/main/res/raw/server.cer").use {
                CertificateFactory.getInstance("X.509").generateCertificate(it)
            })
        }
        // The key managers present the client certificate, so the server can check who the client
        // is during the handshake.
        val context = SSLContext.getInstance("TLSv1.2").apply {
            init(KeyManagerFactory.getInstance("PKIX").apply { init(keys, password.toCharArray()) }.keyManagers,
                TrustManagerFactory.getInstance("PKIX").apply { init(trusted) }.trustManagers, null)
        }
        // The five-second read timeout keeps a missing answer from blocking the test; the
        // handshake runs here so that TLS errors come from connect.
        return (context.socketFactory.createSocket(InetAddress.getLoopbackAddress(), server.port) as SSLSocket)
            .apply { soTimeout = 5000; startHandshake() }
    }

    @Test
    fun connectIsAnsweredWithServerDetails() {
        connect("src/main/res/raw/client.p12", "CLIENT_CERTIFICATE_PASSWORD").use { socket ->
            val connect = ConnectDsl.create(Control.Connect.newBuilder()).apply {
                // The payload is the random client UUID as bytes, and port is set to 4.
                payload = UUID.randomUUID().toByteString()
                peer = ClientType.ANDROID
                port = 4
            }.build()
            // Frame.write sends the message type number with the serialized Connect bytes, and
            // Frame.read reads one frame of the same shape.
            Frame.write(DataOutputStream(socket.outputStream), Frame(MessageType.CONNECT.number, connect.toByteArray()))
            val answer = Frame.read(DataInputStream(socket.inputStream))
            assertEquals(MessageType.SERVER_DETAILS.number, answer.type)
            val details = Control.ServerDetails.parseFrom(answer.payload)
            // The server must report variant 0, a protocol version of at least 4, and the UDP port
            // it actually bound.
            assertEquals(0, details.variant)
            assertTrue(details.protocolVersionCode >= 4)
            assertEquals(server.udpPort, details.udpPort)
        }
    }

    @Test(expected = IOException::class)
    fun certificateTheServerDoesNotTrustIsClosedUnanswered() {
        // the server's own key: a valid certificate, but not the client certificate it trusts
        connect("${StandInServer.DIR}/server.p12", "stand-in-server").use { socket ->
            Frame.write(DataOutputStream(socket.outputStream), Frame(MessageType.CONNECT.number, ByteArray(0)))
            // Either the handshake or this read fails with an IOException, which the @Test
            // annotation expects; if nothing fails, the test fails.
            Frame.read(DataInputStream(socket.inputStream))
        }
    }
}
