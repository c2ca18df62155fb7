/*
 * Binds an outgoing media bubble: the time, the body text, a thumbnail drawable chosen by upload
 * state, then either upload progress or a title line, the click handlers and the delivery state.
 * When the message has no file path, or its file is missing on disk, only the placeholder is shown
 * and bind returns before any progress or listener is set. Its delivery and click helpers match
 * those in ImageMessageViewHolder.
 */
package chat.adapter2

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.audio.facade.AudioFacade
import app.chat2.MessageBubble
import app.ui.binding.CardProgressBinding
import chat.adapter.ChatAdapter
import cs.android.imr.R
import java.io.File

class OutgoingMediaViewHolder(private val binding: CardProgressBinding) :
    MessageViewHolder(binding.root) {


    private fun setPlaceholderImage(context: Context) {
        binding.thumbnailImage.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.media_placeholder
            )
        )
    }


    /**
     * Runs last in bind, so a null status or one above 1 hides the indicator even after
     * bindProgress has shown it.
     */
    private fun bindDeliveryState(message: MessageBubble) {
        val deliveryImage = binding.backgroundBadgeImage
        setDeliveryIcon(deliveryImage, message.status)
        if (message.status == null || message.status!! > 1) {
            binding.progressIndicator.visibility = View.GONE
        }
    }

    /**
     * A tap on contentLayout calls onBubbleLongClick, the same action as a tap in
     * ImageMessageViewHolder.
     */
    private fun onBubbleClick(
        bubbleClickListener: ChatAdapter.BubbleClickListener,
        message: MessageBubble,
        view: View
    ) {
        bubbleClickListener.onBubbleLongClick(message)
    }

    fun bind(
        context: Context,
        message: MessageBubble,
        bubbleClickListener: ChatAdapter.BubbleClickListener
    ) {
        val textTime = binding.statusText
        bindTime(message, textTime)
        binding.subtitleText.text = message.body
        if (message.filePath == null) {
            setPlaceholderImage(context)
            return
        } else {
            if (!File(message.filePath!!).exists()) {
                setPlaceholderImage(context)
                return
            }
        }
        // progressMode 0 binds the upload progress bar, 1 shows titleText instead
        var drawableId = R.drawable.media_upload_pending
        val progressMode: Int
        // A set with a registered send handler shows media_upload_set, while a set without one
        // stays pending. A sent single message stays pending and shows titleText, and an unsent
        // single message shows the sending drawable.
        if (message.multiImageSet) {
            if (AudioFacade.deviceCache.sendHandlers.containsKey(message.messageId)) {
                drawableId = R.drawable.media_upload_set
            }
            progressMode = 0
        } else if (message.isSent()) {
            progressMode = 1
        } else {
            drawableId = R.drawable.media_upload_sending
            progressMode = 0
        }
        binding.thumbnailImage.setImageDrawable(
            ContextCompat.getDrawable(
                context, drawableId
            )
        )
        if (progressMode == 0) {
            val progressSend = binding.progressIndicator
            bindProgress(message, progressSend)
        } else {
            binding.titleText.visibility = View.VISIBLE
        }
        binding.contentLayout.setOnClickListener { view ->
            onBubbleClick(
                bubbleClickListener, message, view
            )
        }
        val layoutDocument = binding.contentLayout
        setLongClickListener(bubbleClickListener, layoutDocument, message)
        bindDeliveryState(message)
    }
}
