package app.chat.attendance

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat2.MessageBubble
import chat.adapter.ChatAdapter

abstract class BubbleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    protected fun setLongClickListener(listener: ChatAdapter.BubbleClickListener, view: View, message: MessageBubble) {
        view.setOnLongClickListener { v ->
            listener.onBubbleClick(message, view)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }

    protected fun bindTime(message: MessageBubble, time: TextView) {
        time.text = ChatAdapter.timeFormat.format(message.createdAt)
    }
}
