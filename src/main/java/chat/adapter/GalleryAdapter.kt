/*
 * Shows image files in a RecyclerView, each paired with the UUID of its message. setItems replaces
 * the whole list and rebinds every row. Row clicks and long clicks are passed to the constructor
 * callbacks in AdapterView listener form, with a null parent.
 */
package chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.loadImageUrl
import cs.android.imr.R
import java.io.File
import java.util.UUID

/** The images of a conversation, each with the id of its message. */
class GalleryAdapter(
    private val onItemClick: (AdapterView<*>?, View, Int, Long) -> Unit,
    private val onItemLongClick: (AdapterView<*>?, View, Int, Long) -> Boolean
) : RecyclerView.Adapter<GalleryAdapter.ImageHolder>() {
    private val items = ArrayList<Pair<File, UUID>>()

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageView)
    }

    fun setItems(newItems: List<Pair<File, UUID>>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy, and changes made through it are not notified.
     */
    fun getItems(): ArrayList<Pair<File, UUID>> = items

    fun getFile(position: Int): File = items[position].first

    fun getMessageId(position: Int): UUID = items[position].second

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_image_preview, parent, false))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.image.loadImageUrl(items[position].first.path)
        // The position argument is read when the row is tapped and is NO_POSITION (-1) once the
        // row is gone. The id argument is the position captured at bind time.
        holder.itemView.setOnClickListener { onItemClick(null, it, holder.bindingAdapterPosition, position.toLong()) }
        holder.itemView.setOnLongClickListener { onItemLongClick(null, it, holder.bindingAdapterPosition, position.toLong()) }
    }
}
