/*
 * Streams a prepared temp file to the server in buffer-sized parts over its own TLS connection,
 * and reports state and progress through the inherited TransferStateHolder. Construction opens the
 * file, watches the connector for drops, starts a 15-second start timeout and begins connecting.
 * No data moves until resumeSending is called; it waits for CONNECTED and then sends one burst
 * through sendParts. streamPart records how far the open stream has been read, so a resume at that
 * part continues in place, while a resume at any other part reopens the file and skips ahead. A
 * failure marks the transfer FAILED, cancels the connector and removes the handler from the device
 * cache.
 */
package comms.filetransfer

import android.util.Log
import app.audio.facade.AudioFacade
import app.common.FileTransferUtils
import app.tcp.packet.PacketBuilder
import app.tls2.ConnectionState
import app.voip.state.PlatformCheck
import cs.android.imr.ImrApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.FileInputStream
import java.io.InputStream
import java.util.Arrays
import kotlin.math.ceil

class FileSendHandler(val file: SelectedFile) : TransferStateHolder() {

    private val sender = FileTransferTlsConnector()
    private val scope = CoroutineScope(Dispatchers.IO)
    private var inputStream: InputStream? = null
    /**
     * Number of buffer-sized parts read from the current stream. resumeSending compares it with
     * the requested part to decide whether the file must be reopened.
     */
    private var streamPart = 0
    /**
     * Parts needed at one buffer per part, rounded up. For example, 10,000 bytes with a 4,096-byte
     * buffer gives ceil(2.44) = 3.
     */
    private var totalParts = ceil(file.encryptedFileSize.toDouble() / PlatformCheck.bufferSize()).toInt()
    private var partsSent = 0
    /**
     * Next part to send. sendParts advances it after every packet, so a resume at this value
     * carries on without repeating a part.
     */
    var partNumber = 0
    private var lastReadCount = 0
    /**
     * Set once a send fails. Any later burst then stops right after its first read.
     */
    private var failed = false

    init {
        setState(TransferState.INITIALISING)
        openFile()

        sender.addListener { property, _, _ ->
            if (property.name == "connectionState") {
                // Connection states are compared by order, so every state after COMPLETE counts as
                // a drop. Only drops during INITIALISING or TRANSFERRING fail the upload; a
                // finished or already failed transfer is left alone.
                if (sender.connectionState == ConnectionState.DISCONNECTED || sender.connectionState > ConnectionState.COMPLETE) {
                    if (getState() == TransferState.INITIALISING || getState() == TransferState.TRANSFERRING) {
                        Log.e("FileSendHandler", "Connection state changed unexpectedly to ${sender.connectionState}, failing upload")
                        AudioFacade.deviceCache.removeSendHandler(file.messageId)
                        setState(TransferState.FAILED)
                    }
                }
            }
        }

        // If resumeSending has not moved the state out of INITIALISING within 15 seconds, the
        // upload fails and the connector is cancelled.
        scope.launch {
            delay(15_000)
            if (getState() == TransferState.INITIALISING) {
                Log.e("FileSendHandler", "File send timeout ${file.messageId}")
                setState(TransferState.FAILED)
                sender.cancelTransfer()
                AudioFacade.deviceCache.removeSendHandler(file.messageId)
            }
        }

        scope.launch {
            sender.connect(file.messageId)
        }
    }

    /**
     * Opens the temp file for this message from its start. On error it only logs, and inputStream
     * keeps its previous value.
     */
    private fun openFile() {
        try {
            val context = ImrApp.getInstance()!!.get()!!
            val input = FileTransferUtils.getTempFile(context, file.messageId)
            inputStream = FileInputStream(input)
            streamPart = 0
        } catch (ex: Exception) {
            Log.e("FileSendHandler", "Error in open file", ex)
        }
    }

    /**
     * Sends parts from the open stream, numbering them from fromPart, until maxPartsPerBurst parts
     * have gone or the file ends. A maxPartsPerBurst of 0 means no limit.
     */
    private fun sendParts(fromPart: Int) {
        partNumber = fromPart
        partsSent = 0

        if (inputStream == null) return
        val sendBuffer = ByteArray(PlatformCheck.bufferSize())
        lastReadCount = 0

        try {
            while (
                PlatformCheck.maxPartsPerBurst() == 0
                || partsSent < PlatformCheck.maxPartsPerBurst()
            ) {
                lastReadCount = inputStream!!.read(sendBuffer)

                if (lastReadCount != -1) {
                    streamPart += 1
                    if (failed)
                        break

                    // A short final read is copied to its exact length, so no leftover bytes from
                    // an earlier part are sent. Full reads pass the shared buffer itself.
                    val sendPayload = if (lastReadCount == PlatformCheck.bufferSize()) sendBuffer else Arrays.copyOf(
                        sendBuffer,
                        lastReadCount
                    )

                    val packet = PacketBuilder.filePart(file.conversationId, file.messageId, sendPayload, partNumber)
                    sender.send(packet)

                    // The last part counts as 100. With 3 parts, part 0 gives 0, part 1 gives 50
                    // and part 2 gives 100, which also sets COMPLETE.
                    val progress = if (totalParts <= 1) 100 else (partNumber.toDouble() / (totalParts - 1) * 100).toInt()
                    if (progress == 100) {
                        setState(TransferState.COMPLETE)
                    }
                    setProgress(progress)
                    partsSent += 1
                    partNumber += 1
                } else {
                    break
                }
            }
        } catch (ex: Exception) {
            Log.e("FileSendHandler", "Error in sendParts", ex)
            failed = true
            setState(TransferState.FAILED)
            sender.cancelTransfer()
            AudioFacade.deviceCache.removeSendHandler(file.messageId)
        }
    }

    fun cancel() {
        sender.cancelTransfer()
        inputStream?.close()

        val context = ImrApp.getInstance()!!.get()!!
        // The initializer still reads the handler's file property, because the local name only
        // takes effect after this line.
        val file = FileTransferUtils.getTempFile(context, file.messageId)

        if (file.exists())
            file.delete()
    }

    fun resumeSending(fromPart: Int) {
        try {
            // When fromPart differs from the stream's current part, the file is reopened and skipped
            // to that part; for example, a 4,096-byte buffer and fromPart 3 skip 12,288 bytes.
            if (streamPart != fromPart) {
                inputStream?.close()
                openFile()
                inputStream?.skip((PlatformCheck.bufferSize() * fromPart).toLong())
                streamPart = fromPart
            }

            // Checks once a second, for up to 30 seconds, whether the connector is CONNECTED
            // before sending. If it never is, the upload fails and the handler is removed.
            scope.launch {
                for (x in 0 until 30) {
                    if (sender.connectionState == ConnectionState.CONNECTED) {
                        setState(TransferState.TRANSFERRING)
                        sendParts(fromPart)
                        return@launch
                    }

                    delay(1_000)
                }

                Log.e("FileSendHandler", "File send timeout waiting to start ${file.messageId}")
                setState(TransferState.FAILED)
                sender.cancelTransfer()
                AudioFacade.deviceCache.removeSendHandler(file.messageId)
            }
        } catch (ex: Exception) {
            Log.d("FileSendHandler", "Error in sendFileParts", ex)
        }
    }

    companion object
}
