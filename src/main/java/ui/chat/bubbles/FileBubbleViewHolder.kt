/*
 * Fills a file bubble with the file's name from the message body, its formatted size, the time,
 * the sender name and the download views. It then picks an icon and sets the click listeners.
 * Download handling is left to the shared bindDownloadState.
 */
package ui.chat.bubbles

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import app.chat.ChatViewModel
import app.chat2.MessageBubble
import app.control.ControlMessageHandler
import app.common.AndroidUtils
import app.ui.binding.ProgressCardBinding
import cs.android.imr.R
import chat.adapter.ChatAdapter

/**
 * View holder for file message bubbles.
 */
@SuppressLint("UseKtx")
class FileBubbleViewHolder(
    private val binding: ProgressCardBinding,
    chatViewModel: ChatViewModel,
    private val tlsConnector: ControlMessageHandler
) : BubbleViewHolder(binding.root,chatViewModel) {

    fun bindFileMessage(
        context: Context,
        message: MessageBubble,
        hideName: Boolean,
        bubbleClickListener: ChatAdapter.BubbleClickListener,
    ) {
        // Bind common elements
        val timeTextView = binding.thirdText
        // The time goes in the third text view and the sender name in the fourth, matching this
        // layout's slots.
        bindTime(message, timeTextView)

        val senderNameTextView = binding.fourthText
        bindSenderName(message, hideName, senderNameTextView)

        // File-specific bindings
        binding.firstText.text = message.body
        // fileSize is turned into readable size text by AndroidUtils.formatFileSize rather than
        // shown as a raw count.
        binding.secondText.text = AndroidUtils.formatFileSize(message.fileSize)

        // Download state
        val buttonRetry = binding.button
        val progressFile = binding.progress
        // The same isMultiImageHidden flag decides both the retry/progress views here and the icon
        // below, so they stay consistent.
        bindDownloadState(
            message = message,
            retryButton = buttonRetry,
            progressIndicator = progressFile,
            tlsConnector = tlsConnector
        )

        // File-specific icon
        binding.image.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (message.isMultiImageHidden) R.drawable.file else R.drawable.download
            )
        )

        // Click listeners
        binding.contentLayout.setOnClickListener {
            // A plain tap on the content passes the message to the adapter's onBubbleLongClick
            // handler as well.
            bubbleClickListener.onBubbleLongClick(message)
        }

        setLongClickListener(bubbleClickListener, binding.contentLayout, message)
    }

}
