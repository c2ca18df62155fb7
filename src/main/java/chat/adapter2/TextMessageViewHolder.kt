/*
 * Binds a text bubble: the time, the message text, the delivery icon and a long-press handler on
 * the card. Web links become clickable only when the text passes URLUtil.isValidUrl.
 */
package chat.adapter2

import android.text.util.Linkify
import android.webkit.URLUtil
import app.chat2.MessageBubble
import app.ui.binding.CardTextBinding
import chat.adapter.ChatAdapter

class TextMessageViewHolder(private val binding: CardTextBinding) :
    MessageViewHolder(binding.root) {

    fun bind(
        message: MessageBubble,
        bubbleClickListener: ChatAdapter.BubbleClickListener
    ) {

        val textTime = binding.secondText
        bindTime(message, textTime)
        binding.firstText.text = message.text
        // The whole text is checked, so a sentence with a link in the middle fails the check and
        // gets no links.
        if (URLUtil.isValidUrl(binding.firstText.text.toString())) {
            Linkify.addLinks(binding.firstText, Linkify.WEB_URLS)
        }


        val deliveryImage = binding.image
        setDeliveryIcon(deliveryImage, message.status)
        val cardBubble = binding.card
        setLongClickListener(bubbleClickListener, cardBubble, message)
    }
}
