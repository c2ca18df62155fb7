package ui.chat.bubbles

import android.content.Context
import android.view.View
import app.chat.ChatViewModel
import app.ui.binding.CardInfoBinding
import java.util.UUID

/** The row at the end of the chat that tells who is typing. */
class TypingViewHolder(
    private val binding: CardInfoBinding,
    chatViewModel: ChatViewModel,
    private val context: Context
) : BubbleViewHolder(binding.root, chatViewModel) {

    /** [pendingUsers] maps each typing user to (time of the last signal, name). */
    fun bind(compact: Boolean, pendingUsers: Map<UUID, Pair<Long, String>>) {
        val names = pendingUsers.values.map { it.second }
        // In a private chat (compact) there is one other party, so no name is shown.
        binding.subtitleText.visibility = if (compact) View.GONE else View.VISIBLE
        binding.subtitleText.text = names.joinToString(", ")
        binding.titleText.text = if (names.size > 1) "are typing…" else "is typing…"
    }
}
