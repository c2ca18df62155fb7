/*
 * Gives DiffUtil two snapshots of chat items, using the old item's matches for identity and its
 * accepts for content equality. When two message bubbles are the same item but their content
 * differs, getChangePayload puts only the changed fields into a Bundle under the companion keys. A
 * binder can then update part of the row instead of rebinding all of it.
 */
package app.chat2

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil

class ChatDiffCallback(
    private val oldList: List<ItemMatcher>,
    private val newList: List<ItemMatcher>
) : DiffUtil.Callback() {

    override fun getNewListSize(): Int = newList.size
    override fun getOldListSize(): Int = oldList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].accepts(newList[newItemPosition])

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].matches(newList[newItemPosition])

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Check if we have payload to send for partial update
        return when {
            oldItem is MessageBubble && newItem is MessageBubble -> {
                val bundle = Bundle()
                // Compare and add payloads for changed fields
                if (oldItem.text != newItem.text) bundle.putString(DIFF_MESSAGE_TEXT, newItem.text)
                if (oldItem.filePath != newItem.filePath) bundle.putString(DIFF_FILE_PATH, newItem.filePath)
                // A null status is sent as -1, the same value MessageBubble.isFailed tests for.
                if (oldItem.status != newItem.status) bundle.putInt(DIFF_STATUS, newItem.status ?: -1)
                if (oldItem.multiImageId != newItem.multiImageId)
                    // A null group id becomes the string "null" through toString.
                    bundle.putString(DIFF_MULTI_IMAGE_ID, newItem.multiImageId.toString())
                // A null payload makes DiffUtil do a full rebind, and this branch returns null
                // when no listed field changed.
                if (bundle.size() != 0) bundle else null
            }
            else -> null
        }
    }

    companion object {
        const val DIFF_MESSAGE_TEXT = "DIFF_MESSAGE_TEXT"
        const val DIFF_FILE_PATH = "DIFF_FILE_PATH"
        const val DIFF_STATUS = "DIFF_STATUS"
        const val DIFF_MULTI_IMAGE_ID = "DIFF_MULTI_IMAGE_ID"
    }

}
