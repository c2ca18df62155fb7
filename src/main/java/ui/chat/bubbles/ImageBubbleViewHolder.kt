/*
 * Binds a single image bubble: the time, the sender name, the image loaded from the message's file
 * path, and the shared download views. It also sets click handling on the image and the card.
 */
package ui.chat.bubbles

import android.annotation.SuppressLint
import app.chat.ChatViewModel
import app.chat2.MessageBubble
import app.control.ControlMessageHandler
import app.ui.binding.ProgressButtonCardBinding
import app.common.loadImageUrl
import chat.adapter.ChatAdapter

/**
 * View holder for single image message bubbles.
 */
@SuppressLint("UseKtx")
class ImageBubbleViewHolder(
    private val binding: ProgressButtonCardBinding,
    chatViewModel: ChatViewModel,
    private val tlsConnector: ControlMessageHandler
) : BubbleViewHolder(binding.root, chatViewModel) {

    fun bindImageMessage(
        message: MessageBubble,
        hideName: Boolean,
        bubbleClickListener: ChatAdapter.BubbleClickListener,
    ) {
        // Common bindings
        val timeTextView = binding.secondText
        bindTime(message, timeTextView)

        val senderNameTextView = binding.firstText
        bindSenderName(message, hideName, senderNameTextView)

        // Image-specific bindings
        binding.image.apply {
            // filePath is asserted non-null here, so an image message must carry a path.
            // isMultiImageHidden is also passed on to loadImageUrl.
            loadImageUrl(message.filePath!!, message.isMultiImageHidden)

            // Click listener
            setOnClickListener {
                // Tapping the image hands the message to the adapter's onBubbleLongClick callback.
                bubbleClickListener.onBubbleLongClick(message)
            }
        }

        // Download state
        val buttonRetry = binding.button
        val progressReceive = binding.progress
        bindDownloadState(
            message = message,
            retryButton = buttonRetry,
            progressIndicator = progressReceive,
            tlsConnector = tlsConnector,
        )

        // Click listeners
        setLongClickListener(bubbleClickListener, binding.image, message)
        // Long clicks are set on both the image and the surrounding card, so either area gives the
        // same result.
        setLongClickListener(bubbleClickListener, binding.card, message)
    }

}
