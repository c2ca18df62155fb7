/*
 * Holds the app's send and receive handlers for file transfers and turns incoming file signals
 * into actions on them. Send handlers are keyed by message id. Receive handlers are keyed by
 * sender UUID and then by file UUID. Signals from the peer decide which part a send handler
 * resumes from and when it is removed. They also drive NOT_READY retries, which send a START
 * signal and record the time already spent waiting for each file in notReadyTimes. A reconnect
 * broadcast resumes every send handler held in the device cache.
 */
package comms.filetransfer

import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import app.audio.facade.AudioFacade
import app.control.ControlMessageHandler
import app.tcp.packet.PacketBuilder
import app.tcp.packet.fileSignalUuid
import cs.android.voip.comms.tcp.Control.FileSignalPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID

class FileTransferManager {
    val receiveHandlers = mutableMapOf<UUID, MutableMap<UUID, FileReceiveHandler>>()
    val sendHandlers = mutableMapOf<UUID, FileSendHandler>()
    /**
     * Milliseconds of NOT_READY retries already counted for each file. removeReceiveHandler clears
     * the entry.
     */
    private val notReadyTimes = mutableMapOf<UUID, Long>()

    companion object {
        const val ACTION_CONTINUE_SENDING_FILE = "ACTION_CONTINUE_SENDING_FILE_ON_RECONNECT"
    }

    fun onReconnect(intent: Intent?) {
        val action = intent?.action ?: return

        when (action) {
            ACTION_CONTINUE_SENDING_FILE -> {
                // Each handler resumes at its partNumber, which is the first part it has not sent
                // yet.
                for (x in AudioFacade.deviceCache.sendHandlers) {
                    (x.value as FileSendHandler).resumeSending(x.value.partNumber)
                }
            }
        }
    }

    fun createReconnectFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction(ACTION_CONTINUE_SENDING_FILE)
        return filter
    }

    fun createSendHandler(file: SelectedFile): FileSendHandler {
        val handler = FileSendHandler(file)
        sendHandlers[file.messageId] = handler
        return handler
    }

    fun createReceiveHandler(fromUUID: UUID, fileUuid: UUID, tlsConnector: ControlMessageHandler): FileReceiveHandler {
        val handler = FileReceiveHandler(tlsConnector)

        // A second handler for the same sender and file replaces the first one in the map.
        if (!receiveHandlers.containsKey(fromUUID)) {
            receiveHandlers[fromUUID] = mutableMapOf(fileUuid to handler)
        } else {
            receiveHandlers[fromUUID]!![fileUuid] = handler
        }

        return handler
    }

    fun handleSignal(conversationId: UUID, tlsConnector: ControlMessageHandler, fileTransferSignal: FileSignalPayload) {
        when (fileTransferSignal.action) {
            FilePartAction.START.value -> {
                Log.d("FileTransferManager", "FileTransferSignal: Start")
                // Nothing is resumed if no send handler exists for this file.
                sendHandlers[fileTransferSignal.fileSignalUuid()]?.resumeSending(0)
            }

            FilePartAction.ACK_PART.value -> {
                Log.d("FileTransferManager", "FileTransferSignal: Ack Part")
                // An acknowledged part n resumes sending at n + 1. A resume at the stream's
                // current part keeps reading without reopening the file.
                sendHandlers[fileTransferSignal.fileSignalUuid()]?.resumeSending(fileTransferSignal.partNumber + 1)
            }

            FilePartAction.COMPLETE.value -> {
                Log.d("FileTransferManager", "FileTransferSignal: Complete")
                CoroutineScope(Dispatchers.IO).launch {
                    AudioFacade.talkStates.markFileSent(fileTransferSignal.fileSignalUuid())
                }
                // Removing the handler cancels its connector and deletes its temp file.
                removeSendHandler(fileTransferSignal.fileSignalUuid())
            }

            FilePartAction.RESTART.value -> {
                Log.d("FileTransferManager", "FileTransferSignal: Restart")
                sendHandlers[fileTransferSignal.fileSignalUuid()]?.resumeSending(fileTransferSignal.partNumber)
            }

            FilePartAction.NOT_READY.value -> {
                Log.d("FileTransferManager", "FileTransferSignal: Not Ready")
                val uuid = fileTransferSignal.fileSignalUuid()
                if (!notReadyTimes.containsKey(uuid))
                    notReadyTimes[uuid] = 0

                // Each retry adds 5,000 ms, so after 36 retries the total reaches 180,000. From
                // then on, further NOT_READY signals are ignored.
                if (notReadyTimes[uuid] == 3 * 60_000L) {
                    return
                }

                // After 5 seconds the wait is counted, and a START signal for part 0 is sent back
                // on the control connection.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(5_000)
                    notReadyTimes[fileTransferSignal.fileSignalUuid()] = notReadyTimes[fileTransferSignal.fileSignalUuid()]!! + 5_000L
                    tlsConnector.send(PacketBuilder.fileSignal(conversationId, fileTransferSignal.fileSignalUuid(), FilePartAction.START.value, 0))
                }
            }

            FilePartAction.INVALID_FILE.value -> {
                Log.d("FileTransferManager", "FileTransferSignal: Invalid File")
            }
        }
    }

    fun removeReceiveHandler(fromUUID: UUID, fileUuid: UUID) {
        Log.d("FileTransferManager", "Removed File Receive Handler $fileUuid")

        if (receiveHandlers.containsKey(fromUUID)) {
            receiveHandlers[fromUUID]!!.remove(fileUuid)
            // Drops the sender's map once its last file has been removed.
            if (receiveHandlers[fromUUID]!!.size == 0)
                receiveHandlers.remove(fromUUID)
        }

        notReadyTimes.remove(fileUuid)
    }

    fun removeSendHandler(fileUuid: UUID) {
        Log.d("FileTransferManager", "Removed File Send Handler $fileUuid")
        // cancel runs only when a handler was registered under this id.
        val removed = sendHandlers.remove(fileUuid)
        removed?.cancel()
    }
}
