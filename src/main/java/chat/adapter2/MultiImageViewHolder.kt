/*
 * Lays out a multi-image set as a two-column grid of four thumbnails, with a "+N" label for the
 * rest and status icons for the first three images. bindImages casts each ItemMatcher to
 * MessageBubble and wires each thumbnail to open ChatImageDialogs' photo gallery on the whole list
 * at a fixed start index from 0 to 3. In compact mode the grid gets zero width and height and
 * nothing else is bound.
 */
package chat.adapter2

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
import app.ui.binding.GridPhotoBinding
import dialogs.ChatImageDialogs

/**
 * ViewHolder that shows the first four images of a multi-image set in a grid.
 * Tapping an image opens the photo gallery at that position.
 */
class MultiImageViewHolder(
    private val binding: GridPhotoBinding,
    private val chatViewModel: ChatViewModel
) : MessageViewHolder(binding.root) {

    /**
     * Binds a list of image [MessageBubble] objects to the layout and configures click handlers.
     */
    fun bindImages(
        context: Context,
        layoutInflater: LayoutInflater,
        messages: List<ItemMatcher>,
        compact: Boolean = false
    ) {
        if (compact) {
            // Zero-by-zero layout params collapse the grid, and no image, label or listener is set
            // on this path.
            binding.grid.layoutParams = GridLayoutManager.LayoutParams(0, 0)
        } else {
            // The grid spans the parent's width at a fixed 400 dp height, and each dp figure here
            // passes through dpToPx first.
            val params = GridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AndroidUtils.dpToPx(400)
            )
            params.marginStart = AndroidUtils.dpToPx(4)
            params.marginEnd = AndroidUtils.dpToPx(24)
            params.topMargin = AndroidUtils.dpToPx(12)

            binding.grid.layoutParams = params
            binding.grid.columnCount = 2
            binding.grid.useDefaultMargins = true

            // The cast throws ClassCastException if any item is not a MessageBubble, so callers
            // must pass only bubbles; every filePath used below must also be non-null.
            val list = messages.map { it as MessageBubble }

            // The label counts the images beyond the four shown: six images give a visible "+2",
            // and exactly four hide it.
            binding.label.visibility =
                if (list.size == 4) View.GONE else View.VISIBLE

            binding.label.text = "+${list.size - 4}"
            // fourthImage through seventhImage show list[0] to list[3] in that order, and only the
            // last of these loads with isProgress set.
            binding.fourthImage.loadImageUrl(list[0].filePath!!)

            binding.fifthImage.loadImageUrl(list[1].filePath!!)
            binding.sixthImage.loadImageUrl(list[2].filePath!!)
            binding.seventhImage.loadImageUrl(
                list[3].filePath!!,
                isProgress = true
            )
            // firstImage to thirdImage hold the status icons of the first three bubbles; the
            // fourth bubble's status gets no icon here.
            binding.firstImage.setImageResource(AndroidUtils.getIconResId(list[0].status))
            binding.secondImage.setImageResource(AndroidUtils.getIconResId(list[1].status))
            binding.thirdImage.setImageResource(AndroidUtils.getIconResId(list[2].status))
            // Each thumbnail opens the gallery over the full list, not just the four shown,
            // starting at that thumbnail's own index.
            binding.fourthImage.setOnClickListener { view ->
                onImageOneClick(layoutInflater, context, list, this, view)
            }
            binding.fifthImage.setOnClickListener { view ->
                onImageTwoClick(layoutInflater, context, list, this, view)
            }
            binding.sixthImage.setOnClickListener { view ->
                onImageThreeClick(layoutInflater, context, list, this, view)
            }
            binding.seventhImage.setOnClickListener { view ->
                onImageFourClick(layoutInflater, context, list, this, view)
            }
        }
    }

    /**
     * Opens the gallery at index 0, the image shown in fourthImage; the other three handlers
     * differ only in the index they pass.
     */
    private fun onImageOneClick(
        layoutInflater: LayoutInflater,
        context: Context, images: List<MessageBubble>,
        holder: MultiImageViewHolder,
        view: View
    ) {
        ChatImageDialogs.showPhotoGallery(layoutInflater, context, images, true, holder.chatViewModel, 0)
    }

    private fun onImageTwoClick(layoutInflater: LayoutInflater,
                                context: Context, images: List<MessageBubble>,
                                holder: MultiImageViewHolder, view: View) {
        ChatImageDialogs.showPhotoGallery(layoutInflater, context, images, true, holder.chatViewModel, 1)
    }

    private fun onImageThreeClick(layoutInflater: LayoutInflater,
                                  context: Context, images: List<MessageBubble>,
                                  holder: MultiImageViewHolder, view: View) {
        ChatImageDialogs.showPhotoGallery(layoutInflater, context, images, true, holder.chatViewModel, 2)
    }

    private fun onImageFourClick(layoutInflater: LayoutInflater,
                                 context: Context, images: List<MessageBubble>,
                                 holder: MultiImageViewHolder, view: View) {
        ChatImageDialogs.showPhotoGallery(layoutInflater, context, images, true, holder.chatViewModel, 3)
    }
}
