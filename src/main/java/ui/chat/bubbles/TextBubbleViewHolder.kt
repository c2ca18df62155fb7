/*
 * Binds a text bubble: the time, the sender name and the message text, with the text made
 * clickable when it is a web URL, plus a long click on the card.
 */
package ui.chat.bubbles

import android.text.util.Linkify
import android.view.View
import android.webkit.URLUtil
import app.chat.ChatViewModel
import app.chat2.MessageBubble
import app.ui.binding.CardInfoBinding
import chat.adapter.ChatAdapter

/**
 * View holder for text message bubbles.
 */
class TextBubbleViewHolder(
    private val binding: CardInfoBinding,
    chatViewModel: ChatViewModel
) : BubbleViewHolder(binding.root,chatViewModel) {

    fun bindTextMessage(
        message: MessageBubble,
        hideName: Boolean,
        bubbleClickListener: ChatAdapter.BubbleClickListener
    ) {
        // Bind common elements
        val timeTextView = binding.footerText
        // Time and sender name use the footer and subtitle views here, unlike the file and image
        // layouts.
        bindTime(message, timeTextView)

        val senderNameTextView = binding.subtitleText
        bindSenderName(message, hideName, senderNameTextView)

        // Text-specific bindings
        binding.titleText.apply {
            visibility = View.VISIBLE
            text = message.text
            if (URLUtil.isValidUrl(this.text.toString())) {
                Linkify.addLinks(binding.titleText, Linkify.WEB_URLS)
            }
        }

        // Click listeners
        setLongClickListener(bubbleClickListener, binding.card, message)
    }

}
