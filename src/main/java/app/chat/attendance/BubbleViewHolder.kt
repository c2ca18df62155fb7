package app.chat.attendance

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat2.MessageBubble
import chat.adapter.ChatAdapter
import comms.filetransfer.TransferStateHolder

abstract class BubbleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** The transfer this holder's views follow, dropped when the holder is bound again. */
    private var transferListener: Pair<TransferStateHolder, TransferStateHolder.Listener>? = null

    /** Stops following the transfer of the holder's last bind. */
    protected fun dropTransferListener() {
        transferListener?.let { (transfer, listener) -> transfer.removeListener(listener) }
        transferListener = null
    }

    /** Follows [transfer] with [listener] in place of the transfer of the holder's last bind. */
    protected fun followTransfer(transfer: TransferStateHolder, listener: TransferStateHolder.Listener) {
        dropTransferListener()
        transfer.addListener(listener)
        transferListener = transfer to listener
    }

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
