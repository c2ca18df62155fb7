package chat.adapter2

import android.view.View
import android.widget.ImageView
import app.audio.facade.AudioFacade
import app.chat.attendance.BubbleViewHolder
import app.chat2.MessageBubble
import app.common.AndroidUtils
import com.google.android.material.progressindicator.LinearProgressIndicator
import comms.filetransfer.FileSendHandler
import comms.filetransfer.TransferState
import comms.filetransfer.TransferStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Base holder providing shared helpers such as delivery icons and upload progress.
 */
abstract class MessageViewHolder(itemView: View) : BubbleViewHolder(itemView) {

    /** Mirrors the state and progress of a running [FileSendHandler] on [indicator] */
    private fun observeUpload(
        uuid: UUID,
        handler: FileSendHandler,
        indicator: LinearProgressIndicator
    ) {
        // Each callback switches to Dispatchers.Main before touching the indicator, so the
        // indicator is only changed on the main thread, whichever thread the handler reports from.
        val listener = object : TransferStateHolder.Listener {
            override fun onStateChanged(newState: TransferState) {
                CoroutineScope(Dispatchers.Main).launch {
                    when (newState) {
                        // UNKNOWN and COMPLETE leave the indicator as it is. Completion does not
                        // hide it here.
                        TransferState.UNKNOWN,
                        TransferState.COMPLETE -> {}

                        TransferState.INITIALISING ->
                            indicator.isIndeterminate = true

                        TransferState.TRANSFERRING ->
                            indicator.isIndeterminate = false

                        // The failure report runs on Dispatchers.IO and the indicator is hidden on
                        // main. The two steps are not ordered against each other.
                        TransferState.FAILED -> {
                            CoroutineScope(Dispatchers.IO).launch {
                                AudioFacade.talkStates
                                    .markFailed(uuid)
                            }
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
        followTransfer(handler, listener)
    }

    /** Shows the progress indicator and tracks the upload while a transfer for the message is known */
    protected fun bindProgress(
        message: MessageBubble,
        progressIndicator: LinearProgressIndicator
    ) {
        dropTransferListener()
        // The indicator is visible only for a multi-image set whose messageId has a handler
        // registered. A key that maps to null also hides it.
        progressIndicator.visibility =
            if (message.multiImageSet &&
                AudioFacade.deviceCache.sendHandlers.containsKey(message.messageId)
            ) {
                val handler =
                    AudioFacade.deviceCache.sendHandlers[message.messageId]
                if (handler != null) {
                    // messageId serves as both the lookup key and the UUID reported when the
                    // transfer fails. The listener replaces the one of the holder's last bind.
                    observeUpload(message.messageId, handler, progressIndicator)
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
    }

    companion object {
        /**
         * status may be null. AndroidUtils.getIconResId maps it to the icon.
         */
        fun setDeliveryIcon(deliveryImageView: ImageView, integer: Int?) {
            deliveryImageView.setImageResource(AndroidUtils.getIconResId(integer))
        }
    }
}
