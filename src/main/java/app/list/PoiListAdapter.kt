/*
 * Lists the audio controller's active peers, leaving out this session, as single text rows.
 * Tapping a row passes that peer to the PoiSendToPeerListener. The list changes only through
 * reloadItems, which takes a fresh snapshot and rebinds every row.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.facade.AudioFacade
import app.channel2.LocalIdentity
import app.ui.binding.SingleTextBinding
import app.voip.state.ChannelState

class PoiListAdapter(
    private val poiSendToPeerListener: PoiSendToPeerListener
) : RecyclerView.Adapter<PoiListAdapter.PoiViewHolder>() {

    private val poiItems = mutableListOf<LocalIdentity>()

    private fun onPeerClicked(peer: LocalIdentity, view: View) {
        poiSendToPeerListener.onSendToPeer(peer)
    }

    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        bindPoi(holder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PoiViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = SingleTextBinding.inflate(inflater, viewGroup, false)
        return PoiViewHolder(binding)
    }

    fun bindPoi(viewHolder: PoiViewHolder, position: Int) {
        val peerItem = poiItems[position]
        viewHolder.binding.text.text = peerItem.name
        // The listener is set on every bind, so a recycled row sends the peer now at its position,
        // not the one it showed before.
        viewHolder.binding.text.setOnClickListener { view ->
            onPeerClicked(peerItem, view)
        }
    }

    fun reloadItems() {
        poiItems.clear()
        // Every peer except the own session
        val pois = AudioFacade.audioController.activePeerList.filter { it.uuid != ChannelState.sessionUuid }
        poiItems.addAll(pois)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return poiItems.size
    }

    interface PoiSendToPeerListener {
        fun onSendToPeer(peer: LocalIdentity)
    }

    inner class PoiViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)
}
