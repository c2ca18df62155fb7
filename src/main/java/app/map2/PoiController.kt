/*
 * Lets a MapFragment create, draw, delete and share points of interest, keeping the map layer, the
 * list stored in AppPreferences and a set of drawn UUIDs in step. A POI arrives by one of three
 * paths: the name/color dialog after a map tap, the stored list loaded in onViewCreated, or a
 * "POI_RECEIVED" local broadcast. Each path ends in sendPoi, which records the UUID and draws the
 * marker with a tap callback. Tapping a drawn POI opens an action sheet to delete it or to send it
 * over the TlsConnector to the channel, to one peer or to everyone. registerReceiver ties the
 * cleanup of the receiver and the coroutine scope to the fragment's view lifecycle.
 */
package app.map2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.directmessage.MapFragment
import app.model.PoiBundleMapper as PoiBundleReader
import app.dialog.DialogManager as DialogsManager
import app.dialogs2.ButtonSelection
import app.dialogs2.PeerListFragment
import app.net.UuidUtils
import app.sheet.FilterSheet
import app.sheet.MessageActionSheet
import app.tcp.packet.PacketBuilder
import app.tls2.TlsConnector
import app.voip.state.ChannelState
import com.google.protobuf.ByteString
import cs.android.imr.AppPreferences
import app.model.PointOfInterest as Poi
import cs.android.imr.ui.dialogs.NameColorDialog
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.PointOfInterestBuilder
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PoiController(
    private val mapFragment: MapFragment,
    private val mapView: MapView,
    private val tlsConnector: TlsConnector,
    private val dialogsManager: DialogsManager
) {
    /**
     * Map layer that draws and removes the POI markers; onViewCreated initializes it before any
     * POI is drawn.
     */
    private val poiSender = PoiMapLayer()
    /**
     * A scope on the IO dispatcher for store access; any work that touches views is relaunched on
     * Dispatchers.Main. The scope is cancelled in onDestroy and never recreated, so launches after
     * that point do not run.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Set by showAddPoiDialog and read by createPoiFromDialog, so the dialog must be shown before
     * its result is handled, or the non-null assertion throws.
     */
    private var pendingPoint: Point? = null
    /**
     * Target peer for sendPoiToPeer; while it is null, peer sends are dropped.
     */
    private var poiId: UUID? = null

    fun createPoiFromDialog(addPoiDialogEvent: ButtonSelection) {
        val label = "${addPoiDialogEvent.text}"
        // Fall back to the layer's default colour when none was selected
        val color = addPoiDialogEvent.selectionId ?: PoiMapLayer.DEFAULT_COLOR
        val uuid = UUID.randomUUID()
        val point = pendingPoint!!
        val poi = Poi(uuid, point.longitude(), point.latitude(), label, color)
        PoiMapLayer.selectedColor = color
        // The POI is drawn first and then persisted; its UUID is generated here and is marked as
        // drawn inside sendPoi.
        sendPoi(poi)
        AppPreferences.getInstance().addPoi(poi)
    }

    fun showAddPoiDialog(dialogsManager: DialogsManager, point: Point) {
        this.pendingPoint = point
        dialogsManager.show(NameColorDialog.create(), "ADD_POI_DIALOG_ID")
    }

    private val poiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that arrive before the fragment reports ready are dropped, not queued.
            if (mapFragment.isReady && intent != null) {
                when (intent.action) {
                    "POI_RECEIVED" -> onPoiReceived(intent)
                }
            }
        }
    }

    fun registerReceiver() {
        val broadcastManager = LocalBroadcastManager.getInstance(mapFragment.requireContext())
        broadcastManager.registerReceiver(poiReceiver, IntentFilter("POI_RECEIVED"))
        // Unregistering the receiver, cancelling the scope and removing this observer all happen
        // together when the view lifecycle is destroyed.
        mapFragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                broadcastManager.unregisterReceiver(poiReceiver)
                scope.cancel()
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    fun onViewCreated() {
        // The layer is initialized before loadPois starts drawing into it.
        poiSender.initialize(requireContext(), mapView)
        loadPois()
    }

    fun setPoiId(id: UUID?) {
        poiId = id
    }

    /**
     * The set is synchronized because onPoiReceived reads it from an IO coroutine, while sendPoi
     * and the delete action write it on the main thread.
     */
    private val drawnUuids = java.util.Collections.synchronizedSet(HashSet<UUID>())

    private fun sendPoi(poi: Poi) {
        // The UUID is marked before drawing, so from this point on onPoiReceived treats the POI as
        // already drawn.
        drawnUuids.add(poi.uuid)
        // The tap callback receives the layer's Poi and its string key; that key is what removePoi
        // later needs.
        poiSender.addPoi(
            requireContext(),
            Point.fromLngLat(poi.longitude, poi.latitude),
            poi.label,
            poi.color
        ) { poi: Poi, poiKey: String -> showPoiBottomSheet(poi, poiKey) }
    }

    private fun requireContext() = mapFragment.requireContext()

    private fun loadPois() {
        // The stored list is read on the IO dispatcher and drawing is handed to Main; stored
        // entries are drawn without checking drawnUuids.
        scope.launch {
            val pois = AppPreferences
                .getInstance()
                .getPoisList()

            scope.launch(Dispatchers.Main) {
                pois.forEach { poi ->
                    sendPoi(poi)
                }
            }
        }
    }

    private fun onPoiReceived(intent: Intent) {
        // This is a non-null assertion: a POI_RECEIVED intent without extras throws here.
        val bundle = intent.extras!!
        val poi = PoiBundleReader.fromBundle(bundle)

        scope.launch {
            // AppPreferences stores each received POI at the same time, so the store can't tell
            // whether it is drawn: a POI whose uuid is already drawn here is skipped.
            if (poi.uuid !in drawnUuids) {
                scope.launch(Dispatchers.Main) { sendPoi(poi) }
            }
        }
    }

    private fun showPoiBottomSheet(poi: Poi, poiKey: String) {
        scope.launch(Dispatchers.Main) {
            // A null or blank label falls back to "Unlabelled POI".
            val title = when {
                !poi.label.isNullOrBlank() -> "POI '${poi.label}'"
                else -> "Unlabelled POI"
            }

            MessageActionSheet(requireContext(), title) { bottomSheet, action ->
                when (action) {
                    MessageActionSheet.MessageAction.DELETE -> {
                        // Deleting clears the marker, the drawn-set entry and the stored copy, so
                        // a later broadcast carrying the same UUID would draw the POI again.
                        poiSender.removePoi(poiKey)
                        drawnUuids.remove(poi.uuid)
                        AppPreferences.getInstance().removePoi(poi)

                        bottomSheet.dismiss()
                    }

                    MessageActionSheet.MessageAction.SEND -> {
                        bottomSheet.dismiss()
                        buildAndShowSendSheet(poi)
                    }
                }

                bottomSheet.dismiss()
            }.also {
                it.createDialog(LayoutInflater.from(requireContext())).show()
            }
        }
    }

    private fun sendPoiToPeer(interest: Control.PointOfInterest) {
        // The field is copied to a local so that the null check and the send see the same value.
        val peerId = poiId
        if (peerId != null) {
            tlsConnector.send(
                PacketBuilder
                    .pointOfInterestForUser(peerId, interest)
            )
        }
    }

    private fun buildAndShowSendSheet(poi: Poi) {
        val poiMessage = PointOfInterestBuilder.create(
            Control.PointOfInterest.newBuilder()
        )
            .apply {
                // The description field carries the POI's UUID bytes, and the icon data field
                // carries the session UUID bytes.
                setDescription(
                    ByteString.copyFrom(
                        UuidUtils.toBytes(
                            poi
                                .uuid
                        )
                    )
                )

                setTitle(poi.label ?: "")
                setType(poi.color)

                // Coordinates are scaled to whole millionths of a degree, so latitude 52.520008
                // becomes 52520008; even ±180 degrees scaled this way stays within Int range.
                setLatitudeE6(
                    (poi.latitude * 1e6).roundToInt()
                )

                setLongitudeE6(
                    (poi.longitude * 1e6).roundToInt()
                )

                setIconData(
                    ByteString.copyFrom(
                        UuidUtils.toBytes(
                            ChannelState
                                .sessionUuid
                        )
                    )
                )
            }
            .build()

        // Each option dismisses the sheet after acting. CHANNEL sends a peer POI packet, PEER
        // opens the peer list, whose callback calls sendPoiToPeer, and ALL sends a broadcast
        // packet.
        FilterSheet(requireContext()) { bottomSheet, type ->
            when (type) {
                FilterSheet.FilterType.CHANNEL -> {
                    tlsConnector.send(
                        PacketBuilder
                            .peerPointOfInterest(poiMessage)
                    )
                    bottomSheet.dismiss()
                }

                FilterSheet.FilterType.PEER -> {
                    // The message is built once and captured here; the peer send happens only if
                    // setPoiId has supplied a non-null id by the time the callback runs.
                    dialogsManager.show(PeerListFragment.create(this) {
                        sendPoiToPeer(poiMessage)
                    }, "ADD_POI_DIALOG_ID")

                    bottomSheet.dismiss()
                }

                FilterSheet.FilterType.ALL -> {
                    tlsConnector.send(
                        PacketBuilder
                            .pointOfInterestBroadcast(poiMessage)
                    )
                    bottomSheet.dismiss()
                }
            }
        }.also {
            it.createDialog(LayoutInflater.from(requireContext())).show()
        }
    }
}
