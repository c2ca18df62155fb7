/*
 * Shows a group of image messages as a two-column grid of four thumbnails with a "+N" label for
 * the rest. When hidden, the grid collapses to zero size. Each thumbnail opens the photo gallery
 * over the whole group, starting at that thumbnail's position.
 */
package ui.chat.bubbles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.ChatViewModel
import app.chat2.ItemMatcher
import app.chat2.MessageBubble
import app.common.AndroidUtils
import app.common.loadImageUrl
import app.ui.binding.GridImagesBinding
import dialogs.ChatImageDialogs

/**
 * View holder that shows a group of image messages as a two-column grid.
 */
class MultiImageViewHolder(
    private val binding: GridImagesBinding,
    private val chatViewModel: ChatViewModel
) : BubbleViewHolder(binding.root, chatViewModel) {

    fun bindImages(
        context: Context,
        layoutInflater: LayoutInflater,
        messages: List<ItemMatcher>,
        hideGrid: Boolean = false
    ) {
        // Zero-by-zero layout params collapse the grid rather than hiding it. This lets a recycled
        // holder take no space.
        if (hideGrid) {
            binding.grid.layoutParams = GridLayoutManager.LayoutParams(0, 0)
        } else {
            // 400 dp tall at full width, with a 24 dp start margin, 4 dp end margin and 12 dp top
            // margin, all converted to pixels for the current screen.
            val gridLayoutParams = GridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AndroidUtils.dpToPx(400)
            ).apply {
                marginStart = AndroidUtils.dpToPx(24)
                marginEnd = AndroidUtils.dpToPx(4)
                topMargin = AndroidUtils.dpToPx(12)
            }
            binding.grid.layoutParams = gridLayoutParams
            binding.grid.columnCount = 2
            binding.grid.useDefaultMargins = true

            // Every item is cast to MessageBubble, so the list must hold only those.
            val bubbles = messages.map { it as MessageBubble }
            binding.label.visibility = if (bubbles.size == 4) View.GONE else View.VISIBLE
            // Counts the images beyond the four shown. For example, 7 messages give "+3", and with
            // exactly 4 the label is hidden.
            binding.label.text = "+${bubbles.size - 4}"
            // The first four bubbles fill the four slots, and each filePath is asserted non-null.
            // The fourth image alone is loaded with the extra arguments false, true.
            binding.firstImage.loadImageUrl(bubbles[0].filePath!!)
            binding.secondImage.loadImageUrl(bubbles[1].filePath!!)
            binding.thirdImage.loadImageUrl(bubbles[2].filePath!!)
            binding.fourthImage.loadImageUrl(bubbles[3].filePath!!, false, true)

            // The gallery gets the full bubbles list, not just the four shown, so with 7 messages
            // it can page through all 7 starting at index 0.
            binding.firstImage.setOnClickListener {
                ChatImageDialogs.showPhotoGallery(
                    layoutInflater = layoutInflater,
                    context = context,
                    messages = bubbles,
                    chatViewModel = chatViewModel,
                    selectedPosition = 0
                )
            }

            // Same as the first slot, but starting at position 1.
            binding.secondImage.setOnClickListener {
                ChatImageDialogs.showPhotoGallery(
                    layoutInflater = layoutInflater,
                    context = context,
                    messages = bubbles,
                    chatViewModel = chatViewModel,
                    selectedPosition = 1
                )
            }

            // Same as the first slot, but starting at position 2.
            binding.thirdImage.setOnClickListener {
                ChatImageDialogs.showPhotoGallery(
                    layoutInflater = layoutInflater,
                    context = context,
                    messages = bubbles,
                    chatViewModel = chatViewModel,
                    selectedPosition = 2
                )
            }

            // Position 3 is the last thumbnail. The images after it are reachable only by paging
            // within the gallery.
            binding.fourthImage.setOnClickListener {
                ChatImageDialogs.showPhotoGallery(
                    layoutInflater = layoutInflater,
                    context = context,
                    messages = bubbles,
                    chatViewModel = chatViewModel,
                    selectedPosition = 3
                )
            }
        }
    }
}
