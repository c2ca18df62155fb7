/*
 * Shows message bubbles as image tiles in a RecyclerView. setItems replaces the list and redraws
 * every row; null entries are dropped unless includeNull keeps them as blank tiles. Binding loads
 * each bubble's filePath into its tile and sends clicks and long clicks to the callbacks given to
 * the constructor.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chat2.MessageBubble
import app.common.loadImageUrl
import cs.android.imr.R

/** The images of a multi-image message group; [includeNull] keeps null entries as empty tiles. */
class MultiImageAdapter(
    private val context: Context,
    private val includeNull: Boolean,
    private val onClick: (AdapterView<*>?, View, Int, Long) -> Unit,
    private val onLongClick: (AdapterView<*>?, View, Int, Long) -> Unit
) : RecyclerView.Adapter<MultiImageAdapter.ImageHolder>() {
    /**
     * The entries in display order; an entry is null only when includeNull is set.
     */
    private val items = ArrayList<MessageBubble?>()

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageView)
    }

    fun setItems(messages: List<MessageBubble?>) {
        items.clear()
        items.addAll(if (includeNull) messages else messages.filterNotNull())
        notifyDataSetChanged()
    }

    /**
     * Throws a NullPointerException for a blank tile kept by includeNull.
     */
    fun getItem(position: Int): MessageBubble = items[position]!!

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_image_preview, parent, false))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val path = items[position]?.filePath
        // A recycled holder keeps the last row's image and listeners, so a tile with no path has
        // them cleared here.
        if (path == null) {
            holder.image.setImageDrawable(null)
            holder.itemView.setOnClickListener(null)
            holder.itemView.setOnLongClickListener(null)
            return
        }
        holder.image.loadImageUrl(path)
        // The AdapterView argument is always null. The position is read when the click happens,
        // while the id is the position captured at bind time.
        holder.itemView.setOnClickListener { onClick(null, it, holder.bindingAdapterPosition, position.toLong()) }
        holder.itemView.setOnLongClickListener {
            onLongClick(null, it, holder.bindingAdapterPosition, position.toLong())
            // Returning true consumes the long press, so no plain click follows it.
            true
        }
    }
}
