/*
 * Receives one incoming file. An offer call (prepareReceive or handleFileOffer) records the
 * expected name, size and hash and creates a cache temp file. startReceive then opens a second
 * connection, sends START and arms a 15-second watchdog. Parts arrive through handleFilePart and
 * are appended strictly in order, with early ones buffered and a checkpoint acknowledged every
 * window. The final part ends with a 16-byte salt, used first to decrypt, gunzip and hash the temp
 * file for verification and then again to write the attachment. State and progress reach listeners
 * through TransferStateHolder, and the coroutines read that state to decide whether to give up.
 */
package comms.filetransfer

import android.content.Context
import android.util.Log
import app.audio.facade.AudioFacade
import app.common.FileTransferUtils
import app.control.ControlMessageHandler
import app.crypto.AesCbcCipher
import app.digest.StreamDigester
import app.tcp.packet.CommandPacket
import app.tcp.packet.PacketBuilder
import app.tcp.packet.ProtoUtils
import app.tls2.ConnectionState
import app.voip.state.PlatformCheck
import cs.android.imr.AppPreferences
import cs.android.imr.ImrApp
import cs.android.voip.comms.tcp.Control.FilePartPayload
import com.google.protobuf.Timestamp
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Hashtable
import java.util.UUID
import java.util.zip.GZIPInputStream
import javax.crypto.CipherInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FileReceiveHandler(private val tlsConnector: ControlMessageHandler) :
    TransferStateHolder() {
    /**
     * Encrypted, compressed bytes are appended here part by part; it is deleted once decryptFile
     * has opened it.
     */
    private var tempFile: File? = null
    private var conversationId: UUID? = null
    private var messageId: UUID? = null
    private var fromId: UUID? = null
    private var fileName: String = ""
    /**
     * Expected byte count from the offer. It includes the 16-byte salt trailer, because
     * bytesReceived counts whole parts and the last part is recognised by equality with this
     * value.
     */
    private var fileSize: Long? = null
    private var bytesReceived: Long = 0
    private var hash: ByteArray? = null
    private var previewFile: File? = null
    /**
     * Number of the last part written; starting at -1 makes part 0 the first one accepted in
     * order.
     */
    private var lastPartNumber = -1
    /**
     * Parts that arrived ahead of order, keyed by part number, kept until the gap before them is
     * filled.
     */
    private var pendingParts: Hashtable<Int, ByteArray> = Hashtable()

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Second connection, opened per transfer in startReceive and cancelled after the final part is
     * handled or when the watchdog fires.
     */
    private val sender: FileTransferTlsConnector = FileTransferTlsConnector()

    /**
     * Used when full metadata arrives: it stores it, writes any preview to a cache file, records
     * the message with that preview path, broadcasts it and then starts receiving.
     */
    fun prepareReceive(
        fileMeta: FileMeta,
        isDirect: Boolean,
        conversationId: UUID,
        messageId: UUID,
        sentTime: Timestamp
    ) {
        this.conversationId = conversationId
        this.messageId = messageId
        fromId = fileMeta.fromUuid2
        fileName = fileMeta.fileName2
        fileSize = fileMeta.size2
        hash = fileMeta.hash2
        // Both unwraps throw if the application instance or its context is not available.
        val context: Context = ImrApp.getInstance()!!.get()!!
        val cacheDir: File? = context.cacheDir
        if (fileMeta.preview2.isNotEmpty()) { //Write small preview if it exists
            previewFile = File.createTempFile("ft_in_p", ".tmp", cacheDir)
            previewFile!!.writeBytes(fileMeta.preview2)
        }
        tempFile = File.createTempFile("ft_in", ".tmp", cacheDir)

        //Store message
        AudioFacade.talkStates.receiveMessage(
            isDirect,
            conversationId,
            messageId,
            fileMeta.fromUuid2,
            sentTime,
            null,
            fileMeta,
            if (previewFile != null) previewFile!!.path else null
        )

        //Broadcast that a message was received
        ImrApp.sendBroadcast(if (isDirect) "DIRECT_MESSAGE_RECEIVED" else "ACTION_CHANNEL_MESSAGE_RECEIVED")
        startReceive(conversationId, messageId)
    }

    /**
     * Lighter entry point than prepareReceive: it records the same expectations and temp file but
     * stores no message, writes no preview and sends no broadcast.
     */
    fun handleFileOffer(
        conversationId: UUID,
        messageId: UUID,
        fromId: UUID,
        fileName: String,
        size: Long,
        hash: ByteArray
    ) {
        this.conversationId = conversationId
        this.messageId = messageId
        this.fromId = fromId
        this.fileName = fileName
        fileSize = size
        this.hash = hash
        tempFile = File.createTempFile(
            "ft_in", ".tmp",
            ImrApp.getInstance()!!.get()!!.cacheDir
        )
        startReceive(conversationId, messageId)
    }

    /**
     * Example with lastPartNumber 2: part 3 is written at once, part 5 is buffered, and a repeat
     * of part 1 sends a RESTART signal asking for part 3.
     */
    fun handleFilePart(conversationId: UUID, filePartPayload: FilePartPayload) {
        // Any arriving part moves the state off INITIALISING, which keeps the 15-second watchdog
        // in startReceive from failing the transfer.
        setState(TransferState.TRANSFERRING)
        val fileUuid: UUID = ProtoUtils.filePartUuid(filePartPayload)
        val filePartBytes = filePartPayload.filePartBytes.toByteArray()
        val partNumber: Int = filePartPayload.partNumber
        if (partNumber == -1 || partNumber == lastPartNumber + 1) {
            receivePart(partNumber, filePartBytes, tlsConnector, conversationId, fileUuid)
        } else if (partNumber > lastPartNumber + 1) {
            pendingParts[partNumber] = filePartBytes
        } else {
            val fileSignal: ByteArray =
                PacketBuilder.fileSignal(
                    conversationId,
                    fileUuid,
                    FilePartAction.RESTART.getCode(),
                    lastPartNumber + 1
                )
            tlsConnector.send(fileSignal)
        }
    }

    /**
     * Appends one in-order part and updates progress. On the final part it splits off the salt,
     * verifies the file and finishes, then recurses to drain any buffered successor.
     */
    private fun receivePart(
        partNumber: Int,
        packet: ByteArray,
        tlsConnector: ControlMessageHandler,
        conversationId: UUID,
        fileUuid: UUID
    ) {
        lastPartNumber = partNumber
        bytesReceived += packet.size.toLong()
        // Progress is a whole percentage; for example, 512 of 2048 bytes gives 25. fileSize must
        // already have been set by an offer call.
        setProgress(((bytesReceived.toDouble() / fileSize!!) * 100).toInt())

        // Equality, not >=, marks the last part, so the part sizes must add up exactly to
        // fileSize.
        if (bytesReceived == fileSize) {
            // The last 16 bytes of the final part carry the salt
            val salt: ByteArray = packet.copyOfRange(packet.size - 16, packet.size)
            val data: ByteArray = packet.copyOfRange(0, packet.size - 16)
            tempFile!!.appendBytes(data)
            if (verifyFile(salt, hash!!)) {
                finishReceive(tlsConnector, conversationId, fileUuid, partNumber, salt)
            } else {
                failHashVerification(tlsConnector, conversationId, fileUuid, partNumber)
            }
            // Runs after both success and hash failure, so the handler is removed from the device
            // cache either way and bytesReceived is reset.
            sender.cancelTransfer()
            AudioFacade.deviceCache
                .removeReceiveHandler(conversationId, fileUuid)
            bytesReceived = 0
        } else {
            tempFile!!.appendBytes(packet)
            // With a window of 4, parts 3, 7, 11 and so on are acknowledged; part 0 never is, and
            // a window of 0 disables acknowledgements.
            val checkPointsRemaining =
                PlatformCheck.windowSize() > 0 && partNumber > 0 && (partNumber + 1) % PlatformCheck.windowSize() == 0
            if (checkPointsRemaining) {
                sendPartAck(partNumber, tlsConnector, conversationId, fileUuid)
            }
        }

        //Write any pending parts that follow
        if (!pendingParts.isEmpty() && pendingParts.containsKey(lastPartNumber + 1)) {
            val filePartBytes = pendingParts.remove(lastPartNumber + 1)
            receivePart(lastPartNumber + 1, filePartBytes!!, tlsConnector, conversationId, fileUuid)
        }
    }

    /**
     * Signals COMPLETE first, then validates the destination path, decrypts into it, reports
     * delivery with this device's id and points the message at the saved file. Any exception marks
     * the message as an error and the state as FAILED.
     */
    private fun finishReceive(
        tlsConnector: ControlMessageHandler,
        conversationId: UUID,
        fileUuid: UUID,
        partNumber: Int,
        salt: ByteArray
    ) {
        val complete: ByteArray =
            PacketBuilder.fileSignal(
                conversationId,
                fileUuid,
                FilePartAction.COMPLETE.getCode(),
                partNumber
            )
        tlsConnector.send(complete)
        try {
            val context: Context = ImrApp.getInstance()!!.get()!!
            val attachmentFile: File =
                FileTransferUtils.getAttachmentFile(
                    context,
                    this.conversationId!!,
                    messageId!!,
                    fileName
                )

            // The expected directory comes from only the last path component of fileName, so a
            // name whose canonical path leaves that directory throws and is handled as a failure.
            val attachmentDir: File? = FileTransferUtils.getAttachmentFile(
                context,
                this.conversationId!!,
                messageId!!,
                File(fileName).name
            ).absoluteFile.parentFile
            if (attachmentDir == null ||
                !attachmentFile.canonicalPath.startsWith(attachmentDir.canonicalPath + File.separator)
            ) {
                throw IOException("Attachment path outside attachment directory")
            }

            val outputDir: File? = attachmentFile.parentFile
            if (outputDir != null) {
                outputDir.mkdirs()
            }

            decryptFile(salt, attachmentFile)
            val receivedPacket: ByteArray = PacketBuilder.deliveryStatus(
                fileUuid,
                AppPreferences.getInstance().getDeviceUuid()
            )
            tlsConnector.send(receivedPacket)
            if (previewFile != null) { //Remove preview file
                previewFile!!.delete()
            }
            AudioFacade.talkStates
                .updateFilePath(messageId!!, attachmentFile.toString())
            setState(TransferState.COMPLETE)
        } catch (e: java.lang.Exception) {
            Log.d(TAG, "Error after receiving file", e)
            reportError()
            setState(TransferState.FAILED)
        }
    }

    /**
     * Sends the same COMPLETE signal as a successful finish, so the peer gets no separate failure
     * signal; the failure is recorded only locally.
     */
    private fun failHashVerification(
        tlsConnector: ControlMessageHandler,
        conversationId: UUID,
        fileUuid: UUID,
        partNumber: Int
    ) {
        val complete: ByteArray =
            PacketBuilder.fileSignal(
                conversationId,
                fileUuid,
                FilePartAction.COMPLETE.getCode(),
                partNumber
            )
        tlsConnector.send(complete)
        reportError()
        setState(TransferState.FAILED)
        Log.e(TAG, "Hash Verification Failed")
    }

    /**
     * Sends an ACK_PART signal naming the checkpoint part over the control connection.
     */
    private fun sendPartAck(
        partNumber: Int,
        tlsConnector: ControlMessageHandler,
        conversationId: UUID,
        fileUuid: UUID
    ) {
        val message: ByteArray =
            PacketBuilder.fileSignal(
                conversationId,
                fileUuid,
                FilePartAction.ACK_PART.getCode(),
                partNumber
            )
        tlsConnector.send(message)
    }

    /**
     * Stores the literal "error" in place of the message's file path.
     */
    private fun reportError() {
        AudioFacade.talkStates.updateFilePath(messageId!!, "error")
    }

    /**
     * Streams the temp file through salt-keyed decryption and gunzip into a digest, then compares
     * that digest with the offered hash. Any exception is logged and yields false.
     */
    private fun verifyFile(salt: ByteArray, expectedHash: ByteArray): Boolean {
        return try {
            var fis: FileInputStream? = null
            if (tempFile != null) {
                fis = FileInputStream(tempFile)
            }
            val cipherInputStream = CipherInputStream(
                fis,
                AesCbcCipher.createDecryptCipher(CommandPacket.encryptionKey(), salt)
            )
            val decompressStream = GZIPInputStream(cipherInputStream)
            val actualHash: ByteArray = StreamDigester.digestStream(decompressStream)
            cipherInputStream.close()
            decompressStream.close()
            expectedHash.contentEquals(actualHash)
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "Verify failed", e)
            false
        }
    }

    /**
     * Uses the same decrypt-then-gunzip pipeline as verifyFile, but writes the plain bytes to dest
     * in 8 KB chunks.
     */
    private fun decryptFile(salt: ByteArray, dest: File?) {
        var fis: FileInputStream? = null
        if (tempFile != null) {
            fis = FileInputStream(tempFile)
        }
        val cipherInputStream = CipherInputStream(
            fis,
            AesCbcCipher.createDecryptCipher(CommandPacket.encryptionKey(), salt)
        )
        val decompressStream = GZIPInputStream(cipherInputStream)
        // The temp file is deleted once its input stream is open; reading continues from that
        // stream.
        if (tempFile != null) {
            tempFile!!.delete()
        }
        FileOutputStream(dest).use { out ->
            val buffer = ByteArray(8192)
            var read: Int = decompressStream.read(buffer, 0, buffer.size)
            // read returns -1 at the end of the stream, which ends the loop.
            while (read > 0) {
                out.write(buffer, 0, read)
                read = decompressStream.read(buffer, 0, buffer.size)
            }
        }
        cipherInputStream.close()
        decompressStream.close()
    }

    /**
     * Launches two coroutines on the IO dispatcher: a watchdog, and the connect-then-START
     * sequence.
     */
    private fun startReceive(conversationId: UUID, messageId: UUID) {
        Log.e(TAG, "Starting File Receive $messageId")
        setState(TransferState.INITIALISING)
        scope.launch {
            // If no part has arrived within 15 seconds, the state is still INITIALISING, so the
            // transfer is failed and the handler is removed.
            delay(15000)
            if (getState() == TransferState.INITIALISING) {
                Log.e(TAG, "Failed to get anything from server in 15s")
                setState(TransferState.FAILED)
                sender.cancelTransfer()
                AudioFacade.deviceCache
                    .removeReceiveHandler(conversationId, messageId)
            }
        }
        scope.launch {
            sender.connect(messageId)
            // Waits 2 seconds, then polls each second until the second connection reports
            // CONNECTED or the watchdog has set FAILED. START for part 0 is then sent on the
            // control connection.
            delay(2000)
            while (sender.connectionState != ConnectionState.CONNECTED && getState() != TransferState.FAILED) {
                delay(1000)
            }
            val startPacket: ByteArray =
                PacketBuilder.fileSignal(
                    conversationId,
                    messageId,
                    FilePartAction.START.getCode(),
                    0
                )
            Log.e(TAG, "Start File Receive $messageId - Part: 0")
            tlsConnector.send(startPacket)
        }
    }

    fun getFromId(): UUID? {
        return fromId
    }

    companion object {
        private const val TAG: String = "FileReceiveHandler"
    }
}
