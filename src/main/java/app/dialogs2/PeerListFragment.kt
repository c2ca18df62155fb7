/*
 * Lists peers in a RecyclerView. When a peer is chosen, it hands that peer's uuid to the
 * PoiController, runs the selection callback and dismisses itself. onCreateView builds a
 * PoiListAdapter around peerListener, loads its items, and then attaches it to the list with a
 * linear layout manager and a spacing decoration.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.channel2.LocalIdentity
import app.dialog.DialogEventBus
import app.list.PoiListAdapter
import app.map2.PoiController
import app.ui.binding.RecyclerBinding
import app.decoration.SpacingItemDecoration
import javax.inject.Inject

class PeerListFragment(
    private val poiOverlayLogicHandler: PoiController,
    private val onPeerSelected: (() -> Unit)?
) : InjectedFragmentH() {

    companion object {
        fun create(poiOverlayLogicHandler: PoiController, onPeerSelected: (() -> Unit)?): PeerListFragment {
            return PeerListFragment(poiOverlayLogicHandler, onPeerSelected)
        }
    }

    @JvmField
    @Inject
    var dialogsEventBus: DialogEventBus? = null

    private lateinit var dialogBinding: RecyclerBinding
    private var peerAdapter: PoiListAdapter? = null

    private val peerListener = object : PoiListAdapter.PoiSendToPeerListener {
        override fun onSendToPeer(localIdentity: LocalIdentity) {
            poiOverlayLogicHandler.setPoiId(localIdentity.uuid)
            // onPeerSelected must be non-null by the time a peer is picked; a null callback throws
            // here, after the uuid is set but before dismiss runs.
            onPeerSelected!!()
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogBinding = RecyclerBinding.inflate(inflater)
        peerAdapter = PoiListAdapter(peerListener)
        // Items are loaded once per view creation, before the adapter is attached to the list.
        peerAdapter!!.reloadItems()

        with(dialogBinding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = peerAdapter
            addItemDecoration(SpacingItemDecoration(requireContext(), 1))
        }

        return dialogBinding.root
    }
}
