/*
 * Binds an image chat bubble: the thumbnail loaded from the message's file path, the time, the
 * delivery icon, and either a title line for sent messages or upload progress for unsent ones.
 * Taps and long presses go to the shared BubbleClickListener. bindDeliveryState runs before the
 * progress step, so for unsent messages bindProgress decides the indicator's final visibility.
 */
package chat.adapter2

import android.view.View
import app.chat2.MessageBubble
import app.common.loadImageUrl
import app.ui.binding.CardImageBinding
import chat.adapter.ChatAdapter

class ImageMessageViewHolder(private val binding: CardImageBinding) :
    MessageViewHolder(binding.root) {

    fun bind(
        message: MessageBubble,
        bubbleClickListener: ChatAdapter.BubbleClickListener
    ) {

        val textTime = binding.subtitleText
        bindTime(message, textTime)
        val thumbnail = binding.thumbnailImage
        thumbnail.loadImageUrl(message.filePath!!)
        thumbnail.setOnClickListener { view -> onBubbleClick(bubbleClickListener, message, view) }
        bindDeliveryState(message)
        // titleText is reset first, so a VISIBLE set by an earlier sent bind does not carry over
        // to an unsent message.
        binding.titleText.visibility = View.GONE
        if (message.isSent()) {
            binding.progressIndicator.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
        } else {
            val progressSend = binding.progressIndicator
            bindProgress(message, progressSend)
        }
        val imageContent = binding.thumbnailImage
        setLongClickListener(bubbleClickListener, imageContent, message)
        val cardBubble = binding.cardView
        setLongClickListener(bubbleClickListener, cardBubble, message)
    }

    private fun onBubbleClick(
        bubbleClickListener: ChatAdapter.BubbleClickListener,
        message: MessageBubble,
        view: View
    ) {
        // A tap opens the image: onBubbleLongClick holds that action, while a long press
        // (setLongClickListener) calls onBubbleClick, the menu.
        bubbleClickListener.onBubbleLongClick(message)
    }


    fun bindDeliveryState(message: MessageBubble) {
        val deliveryImage = binding.backgroundBadgeImage
        setDeliveryIcon(deliveryImage, message.status)
        // A null status or any value above 1 hides the indicator; for example, status 2 hides it,
        // while status 1 leaves it as it was.
        if (message.status == null || message.status!! > 1) {
            binding.progressIndicator.visibility = View.GONE
        }
    }
}
