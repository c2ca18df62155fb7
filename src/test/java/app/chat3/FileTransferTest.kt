/*
 * Drives the app as a file receiver. A joined peer, Eve, offers a file. Once the app answers with
 * a START signal, Eve sends the gzipped and encrypted bytes in parts over a file socket, with the
 * second part first. receive returns the file's uuid and the signal the app sends after the last
 * part. storedPath reads Alpha's conversation to find where the file was written. With the true
 * digest the data must be stored intact; with a 32-byte array that does not match, the stored path
 * must become "error".
 */
package app.chat3

import app.crypto.AesCbcCipher
import app.digest.StreamDigester
import app.tcp.packet.CommandPacket
import app.tcp.packet.PacketBuilder
import comms.filetransfer.FilePartAction
import cs.android.imr.stub.server.Frame
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.voip.comms.tcp.Control
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.util.UUID
import java.util.zip.GZIPOutputStream
import javax.crypto.CipherOutputStream
import kotlin.random.Random

/** Files received in the chat: a second client sends them through the stand-in server, parts over file sockets. */
@RunWith(RobolectricTestRunner::class)
class FileTransferTest : ChatServerTest() {
    /**
     * A getter, so it reads the app's controller each time it is used.
     */
    private val repo get() = harness.app.networkController

    /** Gzipped and encrypted with the instance key, the IV after it: as FileTransferUtils prepares an upload. */
    private fun sealed(data: ByteArray): ByteArray {
        val iv = AesCbcCipher.generateIv()
        val out = ByteArrayOutputStream()
        // Gzip wraps the cipher stream, so data is compressed and then encrypted. Closing it
        // through use flushes the final padded block into out before out is read.
        GZIPOutputStream(CipherOutputStream(out, AesCbcCipher.createEncryptCipher(CommandPacket.encryptionKey(), iv))).use { it.write(data) }
        return out.toByteArray() + iv
    }

    private fun receive(hash: ByteArray?): Pair<UUID, Control.FileSignalPayload> {
        val eve = joinedPeer("Eve")
        // Seeded, so the test can regenerate the same 40,000 bytes for its comparison.
        val data = Random(2).nextBytes(40_000)
        val sealed = sealed(data)
        val file = UUID.randomUUID()
        // The file socket is opened before the offer.
        val socket = fileSocket(eve.uuid, file)
        val output = DataOutputStream(socket.outputStream)
        // A null hash means the real digest of data is sent. The size field is the clear length,
        // and the last argument is the sealed length.
        eve.send(PacketBuilder.fileContent(alpha, file, eve.uuid, "data.bin", data.size,
            hash ?: StreamDigester.digestStream(data.inputStream()), byteArrayOf(), sealed.size.toLong()))
        // Checks that the app's first reply to the offer is a START signal.
        val start = Control.FileSignalPayload.parseFrom(eve.nextMessaging(31).data)
        assertEquals(FilePartAction.START.value, start.action)
        // Splits the sealed bytes at the server's chunk size; the last part may be shorter.
        val parts = sealed.toList().chunked(StandInServerChunk).map { it.toByteArray() }
        // out of order: the second part first
        for (index in listOf(1, 0) + (2 until parts.size)) {
            // Builds a part packet, parses it back as one frame and writes that frame on the file
            // socket.
            Frame.write(output, Frame.read(DataInputStream(PacketBuilder.filePart(alpha, file, parts[index], index).inputStream())))
        }
        // The next signal after all parts; the tests expect COMPLETE even when the checksum is
        // wrong.
        val done = Control.FileSignalPayload.parseFrom(eve.nextMessaging(31).data)
        socket.close()
        return file to done
    }

    /**
     * single throws unless exactly one message has this id. The path stays null until the file
     * entry exists.
     */
    private fun storedPath(file: UUID) = runBlocking(Dispatchers.IO) { repo.getConversation(alpha) }.single { it.message!!.messageId == file }.file?.filePath

    @Test
    fun fileFromAPeerArrivingOutOfOrderIsCheckedStoredAndShown() {
        val (file, done) = receive(null)
        assertEquals(FilePartAction.COMPLETE.value, done.action)
        // Waits for the full 40,000 bytes, since the file may still be partly written.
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
        /**
         * Ties the part size to the server's own chunk size.
         */
        const val StandInServerChunk = cs.android.imr.stub.server.StandInServer.FT_CHUNK_SIZE
    }
}
