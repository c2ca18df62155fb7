/*
 * Shows spot layers as rows with a delete icon, a name and a visibility icon. Names come from the
 * submitted list, while visibility is read from the spot DAO on each bind and written back on each
 * toggle. Delete taps only notify the SpotDeleteListener. The list itself changes only through
 * submitSpots, which replaces it and rebinds every row.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.setOnSafeClickListener
import app.model.SpotLayer
import app.ui.binding.TwoImageTextBinding
import cs.android.imr.AppPreferences
import cs.android.imr.R

class SpotLayerAdapter(
    private val spotLayerDeleteListener: SpotDeleteListener
) : RecyclerView.Adapter<SpotLayerAdapter.SpotViewHolder>() {

    private val spotItems = mutableListOf<SpotLayer>()

    fun interface SpotDeleteListener {
        fun onSpotDeleteRequested(spot: SpotLayer)
    }

    private fun onDeleteClicked(spotFile: SpotLayer, view: View) {
        spotLayerDeleteListener.onSpotDeleteRequested(spotFile)
    }

    private fun updateVisibilityIcon(binding: TwoImageTextBinding, visible: Boolean) {
        binding.rightImage.setImageResource(
            if (visible) R.drawable.ic_visibility else R.drawable.ic_visibility_off
        )
    }

    override fun onBindViewHolder(holder: SpotViewHolder, position: Int) {
        bindSpot(holder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SpotViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = TwoImageTextBinding.inflate(inflater, viewGroup, false)
        return SpotViewHolder(binding)
    }

    fun bindSpot(viewHolder: SpotViewHolder, position: Int) {
        val spotFile = spotItems[position]
        // Only the last extension is dropped: "roads.kml" gives "roads", "a.b.gpx" gives "a.b",
        // and a name without a dot is shown whole.
        val fileNameWithoutExtension = spotFile.name.substringBeforeLast('.')
        viewHolder.binding.text.text = fileNameWithoutExtension

        // The layer is looked up by id; the !! throws if the DAO has no layer for that id.
        val spotDb = AppPreferences.getInstance().getSpotDao().getSpotLayer(spotFile.id)!!
        // This value is held per bind in the click closure, so repeated taps keep toggling.
        // Rebinding reloads it from the DAO.
        var isVisible = spotDb.visible
        updateVisibilityIcon(viewHolder.binding, isVisible)

        viewHolder.binding.rightImage.setOnClickListener {
            // The write goes by layer name rather than id. The local copy is then flipped so the
            // icon matches what was stored.
            AppPreferences.getInstance().getSpotDao().setLayerVisibility(!isVisible, spotFile.name)
            isVisible = !isVisible
            updateVisibilityIcon(viewHolder.binding, isVisible)
        }

        viewHolder.binding.leftImage.setOnSafeClickListener { view ->
            onDeleteClicked(spotFile, view)
        }
    }

    fun submitSpots(items: List<SpotLayer>) {
        spotItems.clear()
        spotItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return spotItems.size
    }

    inner class SpotViewHolder(val binding: TwoImageTextBinding) : RecyclerView.ViewHolder(binding.root)
}
