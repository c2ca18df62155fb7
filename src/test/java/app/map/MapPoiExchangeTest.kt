/*
 * Connects MainActivity through a ServerHarness to a second client, Bob, and checks points of
 * interest in both directions. start builds the activity, starts and connects the harness, sets
 * the Alpha channel, sends the app's identity and waits for the map; stop closes the harness after
 * each test. A POI that Bob sends must be stored and drawn. The app's Send sheet must then deliver
 * it to the channel, to all and directly to Bob, and poi reads each copy back from Bob's frames.
 */
package app.map

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.directmessage.MapFragment
import app.net.UuidUtils
import app.tcp.packet.PacketBuilder
import app.tcp.packet.ProxiedPacket
import app.tcp.packet.ProxyInstancePacket
import app.ui.binding.MapOverlayBinding
import app.voip.state.ChannelState
import com.google.protobuf.ByteString
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.annotations
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.stub.server.Frame
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.MainActivity
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import cs.android.voip.comms.tcp.PointOfInterestBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.util.UUID
import java.util.concurrent.Executors

/** Points of interest between two clients through the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MapPoiExchangeTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a new harness.
     */
    private val harness = ServerHarness()
    /**
     * A name-based UUID, so the same bytes always give the same id; the peer below is placed in
     * that same channel.
     */
    private val alpha = UUID.nameUUIDFromBytes("Alpha".toByteArray())
    private lateinit var activity: MainActivity
    private lateinit var fragment: MapFragment

    @Before
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().first()
        harness.start()
        harness.connect()
        ChannelState.channelUuid = alpha
        harness.client.send(PacketBuilder.identity())
        await("the map") { fragment.isReady }
    }

    @After
    fun stop() = harness.stop()

    /**
     * Pairs each annotation with its manager so a click can go through that manager; the result is
     * null if no annotation carries the label.
     */
    private fun drawn(label: String) = MapOverlayBinding.bind(fragment.requireView()).mapView.annotations.annotationManagers
        .flatMap { m -> m.annotations.map { m to it } }.firstOrNull { it.second.textField == label }

    private fun stored() = Executors.newSingleThreadExecutor().submit<List<String?>> {
        AppPreferences.getInstance().getPoisList().map { it.label }
    }.get()

    /** Taps the drawn POI, then Send, then the FilterSheet button [target]. */
    private fun send(label: String, target: Int) {
        val (manager, annotation) = drawn(label)!!
        manager.clickListeners.first().onAnnotationClick(annotation)
        await("the POI sheet") { ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.two_second_button) != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.two_second_button).performClick() // Send
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(target).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Takes Bob's next frame of [type] and unwraps its proxied payload; the cast fails if that
     * payload is not a PointOfInterest.
     */
    private fun ServerHarness.Peer.poi(type: MessageType) =
        ProxiedPacket.unwrap(Control.ProxiedPayload.parseFrom(next(type).payload)) as Control.PointOfInterest

    @Test
    fun poiFromAPeerIsDrawnStoredAndSentToChannelPeerAndAll() {
        val peer = harness.peer("Bob", channel = alpha)
        val poi = PointOfInterestBuilder.create(Control.PointOfInterest.newBuilder()).apply {
            setDescription(ByteString.copyFrom(UuidUtils.toBytes(UUID.randomUUID())))
            setTitle("Well")
            setType(3)
            // E6 values: 48_850_000 and 2_350_000 are 48.85 and 2.35 degrees, so the POI is drawn
            // at (2.35, 48.85).
            setLatitudeE6(48_850_000)
            setLongitudeE6(2_350_000)
            setIconData(ByteString.copyFrom(UuidUtils.toBytes(peer.uuid)))
        }.build()
        // The packet is serialized and read back as a Frame, so Bob sends it in wire form.
        peer.send(Frame.read(DataInputStream(ByteArrayInputStream(ProxyInstancePacket(peer.uuid, poi).toBytes()))))
        await("the received POI stored") { "Well" in stored() }
        await("the received POI drawn") { drawn("Well") != null }
        assertEquals(Point.fromLngLat(2.35, 48.85), drawn("Well")!!.second.point)

        send("Well", R.id.three_second_button) // Channel
        assertEquals("Well", peer.poi(MessageType.PROXY_CHANNEL).label)
        send("Well", R.id.three_first_button) // All
        assertEquals(48_850_000, peer.poi(MessageType.PROXY_INSTANCE).latitude)
        send("Well", R.id.three_third_button) // Peer
        val list = activity.supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG")!!.requireView()
            .findViewById<RecyclerView>(R.id.recycler)
        // The peer list creates its rows only after a layout pass.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text) }.first { it.text == "Bob" }.performClick()
        // The direct copy must carry the same uuidBytes as the POI Bob first sent.
        assertEquals(poi.uuidBytes, peer.poi(MessageType.PROXY_DIRECT).uuidBytes)
    }
}
