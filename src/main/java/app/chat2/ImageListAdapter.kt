/*
 * RecyclerView adapter that shows image previews from a list of pairs. The first element of each
 * pair must be a File, and its path is loaded into the row's ImageView. setItems replaces the
 * whole list and redraws every row.
 */
package app.chat2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.loadImageUrl
import cs.android.imr.R
import java.io.File

class ImageListAdapter : RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {
    private val items = ArrayList<Pair<*, *>>()

    fun setItems(newItems: List<Pair<*, *>>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items[position]
        // A pair whose first element is not a File throws ClassCastException here, and the second
        // element is never read.
        val imageUrl = (item.first as File).path
        holder.bind(imageUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_preview, parent, false)
        return ImageViewHolder(view)
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.imageView)

        fun bind(imageUrl: String) {
            imageView.loadImageUrl(imageUrl)
        }
    }
}
