/*
 * Drives the map tab against a ServerHarness. A peer sends location frames, and the test waits for
 * a text annotation that carries the peer's name. It then opens that annotation's sheet and
 * presses Track, and checks that the camera follows the next fix. start builds MainActivity and
 * binds the MapFragment's view before the harness starts and connects, so the overlay exists when
 * frames arrive. stop shuts the harness down after each test.
 */
package app.map

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.chat.directmessage.MapFragment
import app.ui.binding.MapOverlayBinding
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.annotations
import cs.android.imr.stub.server.Frame
import cs.android.imr.stub.server.toByteString
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.MainActivity
import cs.android.voip.comms.tcp.MessageType
import cs.android.voip.comms.tcp.location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The map tab with the stand-in server: peers' locations. */
@RunWith(RobolectricTestRunner::class)
class MapServerTest {
    /**
     * Owns the server side for the whole test; start and connect in start must run before any peer
     * sends.
     */
    private val harness = ServerHarness()
    private lateinit var map: MapOverlayBinding

    @Before
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment's view is only available once the main looper has run the pending setup
        // work.
        ShadowLooper.idleMainLooper()
        // first() throws if no MapFragment is attached, which fails setup before any test body
        // runs.
        map = MapOverlayBinding.bind(activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().first().requireView())
        harness.start()
        harness.connect()
    }

    @After
    fun stop() = harness.stop()

    /**
     * Returns the manager together with the annotation whose textField equals text, or null if
     * none matches. The manager is kept because clicks are delivered through its click listeners.
     */
    private fun annotation(text: String) = map.mapView.annotations.annotationManagers
        .flatMap { m -> m.annotations.map { m to it } }.firstOrNull { it.second.textField == text }

    /**
     * Collects every Button in the view tree depth first, so the sheet's buttons are found however
     * the layout nests them.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Coordinates travel as degrees times 1e6, cut to Int by toInt (truncated, not rounded). The
     * frame carries the peer's uuid both in the message and as the sender.
     */
    private fun location(peer: ServerHarness.Peer, lat: Double, lng: Double) = peer.send(Frame(MessageType.LOCATION.number,
        location { sourceId = peer.uuid.toByteString(); latitude = (lat * 1e6).toInt(); longitude = (lng * 1e6).toInt() }
            .toByteArray(), peer.uuid))

    @Test
    fun peerLocationIsAnnotatedAndTrackFollowsIt() {
        val peer = harness.peer("Ann")
        location(peer, 48.85, 2.35)
        // Frames are handled asynchronously, so the test polls until the annotation shows up.
        await("Ann's annotation") { annotation("Ann") != null }
        val (manager, ann) = annotation("Ann")!!
        assertEquals(Point.fromLngLat(2.35, 48.85), ann.point)

        // Invokes each registered click listener directly, as a tap would. Idling the looper
        // afterwards lets the sheet dialog show.
        manager.clickListeners.forEach { it.onAnnotationClick(ann) }
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Checked first so that a sheet with no buttons fails with a clear assertion.
        assertTrue(buttons(sheet).isNotEmpty())
        // first throws if no button reads Track.
        buttons(sheet).first { it.text == "Track" }.performClick()
        location(peer, 50.0, 3.0)
        // Point.fromLngLat takes longitude first, so this waits for the center to reach latitude
        // 50.0 and longitude 3.0.
        await("the camera on Ann") { map.mapView.mapboxMap.cameraState.center == Point.fromLngLat(3.0, 50.0) }
    }
}
