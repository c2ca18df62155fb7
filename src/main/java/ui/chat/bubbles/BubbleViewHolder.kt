/*
 * Binds the parts that the file, image, grid and text bubbles share: the sender name, the download
 * retry button, the progress bar and the start of a file download. A download goes through a
 * receive handler kept in AudioFacade.deviceCache, keyed by conversation id and then message id.
 * The file's details are loaded on the IO dispatcher and passed to the handler as a file offer.
 * Handler progress comes back through DownloadProgressListener, which moves every view change onto
 * the main thread. On each bind, the holder's previous transfer listener is dropped before a new
 * one is attached.
 */
package ui.chat.bubbles

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.audio.facade.AudioFacade
import app.chat.ChatViewModel
import app.chat2.MessageBubble
import app.control.ControlMessageHandler
import app.util.hexToBytes
import comms.filetransfer.FileReceiveHandler
import comms.filetransfer.TransferState
import comms.filetransfer.TransferStateHolder
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base bubble view holder with the binding logic shared by the chat bubbles.
 */
abstract class BubbleViewHolder(
    itemView: View,
    private val chatViewModel: ChatViewModel
) : app.chat.attendance.BubbleViewHolder(itemView) {

    /**
     * Turns a receive handler's transfer callbacks into changes on one bubble's progress bar and
     * retry button. The callbacks are not assumed to arrive on the main thread, so each one
     * launches on Dispatchers.Main before it touches a view.
     */
    private class DownloadProgressListener(
        private val indicator: LinearProgressIndicator,
        private val button: Button
    ) : TransferStateHolder.Listener {
        /**
         * Maps each state to a view change: INITIALISING makes the bar indeterminate and
         * TRANSFERRING makes it show real progress. UNKNOWN and COMPLETE leave the views as they
         * are.
         */
        override fun onStateChanged(newState: TransferState) {
            CoroutineScope(Dispatchers.Main).launch {
                when (newState) {
                    TransferState.UNKNOWN,
                    TransferState.COMPLETE,
                        -> {
                        // nothing to do
                    }

                    TransferState.INITIALISING -> {
                        indicator.isIndeterminate = true
                    }

                    TransferState.TRANSFERRING -> {
                        indicator.isIndeterminate = false
                    }

                    // A failed transfer swaps the bar back for the retry button so the user can
                    // start it again.
                    TransferState.FAILED -> {
                        button.visibility = View.VISIBLE
                        indicator.visibility = View.GONE
                    }
                }
            }
        }

        override fun onProgressChanged(progress: Int) {
            CoroutineScope(Dispatchers.Main).launch {
                indicator.progress = progress
            }
        }
    }

    /**
     * Reuses the receive handler already cached for this message if there is one, and otherwise
     * creates one. Either way the file offer is replayed from the stored file details. The bar
     * replaces the retry button at once.
     */
    protected fun startDownload(
        tlsConnector: ControlMessageHandler,
        message: MessageBubble,
        progressDownload: ProgressBar,
        buttonRetry: Button
    ) {
        val receiver = AudioFacade.deviceCache.receiveHandlers[message.conversationId]?.get(message.messageId)
            ?: AudioFacade.deviceCache.createReceiveHandler(message.conversationId, message.messageId, tlsConnector)

        // The file details are loaded off the main thread. The handler only gets the offer after
        // they are known, with the hex hash decoded to bytes.
        CoroutineScope(Dispatchers.IO).launch {
            val fileInfo = chatViewModel.loadFile(message.messageId)

            // If no file info is loaded, no offer is made and the views return to the retry state.
            if (fileInfo != null) {
                receiver.handleFileOffer(
                    conversationId = message.conversationId,
                    messageId = message.messageId,
                    fromId = message.ownerId,
                    fileName = fileInfo.name,
                    size = fileInfo.size,
                    hash = fileInfo.hash.hexToBytes()
                )
            } else {
                // Without file details the cached handler is removed, so the next attempt creates
                // a fresh one. Because this is posted to the main thread, when called from the
                // main thread it runs after this method's own visibility changes and is not
                // overwritten by them.
                launch(Dispatchers.Main) {
                    AudioFacade.deviceCache.removeReceiveHandler(message.conversationId, message.messageId)
                    buttonRetry.visibility = View.VISIBLE
                    progressDownload.visibility = View.GONE
                }
            }
        }

        // These lines run before the download's result is known, so the bubble shows the bar as
        // soon as a download is asked for.
        buttonRetry.visibility = View.GONE
        progressDownload.visibility = View.VISIBLE
    }

    protected fun bindSenderName(
        message: MessageBubble,
        hideName: Boolean,
        nameTextView: TextView
    ) {
        // Own messages never show a name. Incoming ones show one unless hideName is set, as for a
        // follow-on bubble.
        if (message.outgoing) {
            nameTextView.visibility = View.GONE
        } else {
            nameTextView.visibility = View.VISIBLE
            if (hideName) {
                nameTextView.visibility = View.GONE
            } else {
                if (AudioFacade.findTalkState(message.ownerId) != null) {
                    val sender = AudioFacade.findTalkState(message.ownerId)
                    nameTextView.text = sender!!.name
                } else {
                    // With no talk state for the sender, the name is looked up among the
                    // conversation's members. If no member's uuid matches ownerId, the text is set
                    // to null and the view stays blank.
                    CoroutineScope(Dispatchers.Main).launch {
                        // The sender is looked up among the members of the message's conversation.
                        val sender = chatViewModel.loadChannelMembers(message.conversationId)
                            .firstOrNull { it.uuid == message.ownerId }
                        nameTextView.text = sender?.name
                    }
                }
            }
        }
    }

    protected fun bindDownloadState(
        message: MessageBubble,
        retryButton: Button,
        progressIndicator: LinearProgressIndicator,
        tlsConnector: ControlMessageHandler
    ) {
        // Only bubbles with isMultiImageHidden set get the retry/progress views. Others drop any
        // listener from an earlier bind and hide both views.
        if (message.isMultiImageHidden) {
            updateRetryState(message, retryButton, progressIndicator)
        } else {
            dropTransferListener()
            retryButton.visibility = View.GONE
            progressIndicator.visibility = View.GONE
        }
        bindRetryClick(message, retryButton, progressIndicator, tlsConnector)
    }

    private fun bindRetryClick(
        message: MessageBubble,
        button: Button,
        indicator: LinearProgressIndicator,
        tlsConnector: ControlMessageHandler
    ) {
        // A tap starts the download and then re-reads the cache. If the cache now holds the
        // receiver for this message, the tap's listener follows it straight away.
        button.setOnClickListener {
            startDownload(tlsConnector, message, indicator, button)
            updateRetryState(message, button, indicator)
        }
    }

    private fun updateRetryState(
        message: MessageBubble,
        button: Button,
        indicator: LinearProgressIndicator
    ) {
        // Follow the progress of a receiver that is already pending for this file
        val receiver = AudioFacade.deviceCache.receiveHandlers[message.conversationId]
            ?.get(message.messageId)

        // With a pending receiver, the bar shows and follows it. Without one, only the retry
        // button shows. The listener of the holder's last bind is dropped first.
        dropTransferListener()
        // For example, a receiver still pending from an earlier bind gives attached = true, so the
        // bar shows, the button hides and the new listener keeps the bar up to date.
        val attached = receiver != null
        if (receiver != null) {
            attachProgressListener(receiver, button, indicator)
        }

        button.visibility = if (attached) View.GONE else View.VISIBLE
        indicator.visibility = if (attached) View.VISIBLE else View.GONE
    }

    private fun attachProgressListener(
        receiver: FileReceiveHandler,
        button: Button,
        indicator: LinearProgressIndicator
    ) {
        // A new listener is made for each bind so that it holds this bind's bar and button.
        followTransfer(receiver, DownloadProgressListener(indicator, button))
    }
}
