/*
 * Covers location sharing rules in four areas: significant motion shortening the GPS interval,
 * per-channel tracking set from the channel tree, the background-location switch prompt, and
 * server configuration that disables location. permit() grants location and activity permissions,
 * enables GPS and turns tracking on. connect() starts a server with chosen permission and
 * configuration flags, adds a peer, and starts RadioService. Fixes go in through the shadow
 * LocationManager; the peer's received frames show whether a location was relayed, decrypted with
 * the instance password and salt. TriggerSensors keeps trigger-sensor listeners so tests can fire
 * significant motion themselves.
 */
package app.location

import android.Manifest
import android.content.DialogInterface
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.TriggerEventListener
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import app.audio.facade.AudioFacade
import app.di.BuildInfo
import app.tcp.packet.PacketBuilder
import app.voip.state.ChannelState
import com.google.android.material.tabs.TabLayout
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.RadioService
import cs.android.imr.stub.server.InstanceCipher
import cs.android.imr.stub.server.StandInServer
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.MainActivity
import cs.android.imr.ui.activities.SettingsActivity
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.concurrent.TimeUnit

/** Significant motion, the whitelist set from the channel tree, the background switch and server-disabled location. */
@RunWith(RobolectricTestRunner::class)
class LocationRulesTest {
    /**
     * Getters, so each use reads the application and LocationManager of the current test
     * environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val locations get() = app.getSystemService(LocationManager::class.java)
    /**
     * Nullable, because only some tests connect, and stop() must clean up either way.
     */
    private var harness: ServerHarness? = null
    private var service: ServiceController<RadioService>? = null
    private lateinit var peer: ServerHarness.Peer

    @Before
    fun permit() {
        // Activity recognition is granted along with location, as the motion-sensor tests need it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        shadowOf(locations).setProviderEnabled(GPS_PROVIDER, true)
        AppPreferences.getInstance().setTrackingEnabled(true)
    }

    @After
    fun stop() {
        // Location sharing stops first, then the service and the harness; each is skipped when it
        // was never started.
        LocationService.stop()
        service?.destroy()
        harness?.stop()
    }

    /** Server [permissions]: 4 talking; [configuration] 4: location disabled by the server. */
    private fun connect(permissions: Int = 0, configuration: Int = 0): ServerHarness {
        // Builds the server from the instance password, salt and channel file, passing the flags
        // through; start() returns the harness so it can be stored.
        val harness = ServerHarness(server = StandInServer("instance-password", BuildInfo.SALT,
            File(StandInServer.DIR, "channels.txt"), userPermissionFlags = permissions, configurationFlags = configuration)).start()
        this.harness = harness
        // The peer is added before the app connects, so it receives the app's identity and
        // location deltas.
        peer = harness.peer("Bob")
        service = Robolectric.buildService(RadioService::class.java).create()
        harness.connect()
        // Takes the identity delta caused by the app's connection, so later calls to peer.next see
        // only newer frames.
        peer.next(MessageType.PEER_IDENTITY_LIST_DELTA)
        return harness
    }

    /**
     * single() makes the test fail if GPS has no request or more than one.
     */
    private fun interval() = shadowOf(locations).getLocationRequests(GPS_PROVIDER).single().intervalMillis

    /**
     * JUnit makes a new instance per test, so the counter starts at 0 each time.
     */
    private var moves = 0L

    /** Fixes ten minutes apart, so none falls under the requested interval. */
    private fun move(latitude: Double) {
        shadowOf(locations).simulateLocation(Location(GPS_PROVIDER).apply {
            // elapsedRealtimeNanos grows by 600_000_000_000 ns (600 s) per call: the first fix is
            // at 600 s, the second at 1200 s.
            this.latitude = latitude; longitude = 2.0; time = System.currentTimeMillis(); elapsedRealtimeNanos = ++moves * 600_000_000_000L
        })
        ShadowLooper.idleMainLooper()
    }

    private fun relayedLatitude(): Int {
        // Reads the next location delta the peer receives and decrypts its location bytes with the
        // instance password and salt.
        val delta = Control.PeerLocationListDelta.parseFrom(peer.next(MessageType.PEER_LOCATION_LIST_DELTA).payload)
        return Control.Location.parseFrom(InstanceCipher(harness!!.password, BuildInfo.SALT).open(delta.locationBytes)).latitude
    }

    /** No location reached the server before an identity the app sends now. */
    private fun nothingRelayed() {
        // The identity is sent after the fix. Frames reach the peer in order, so a location
        // relayed earlier would be read before the identity delta. Each poll waits up to 10 s, and
        // a timeout fails through the null assertion.
        harness!!.client.send(PacketBuilder.identity())
        while (true) {
            val frame = peer.received.poll(10, TimeUnit.SECONDS)!!
            assertFalse(frame.type == MessageType.PEER_LOCATION_LIST_DELTA.number)
            if (frame.type == MessageType.PEER_IDENTITY_LIST_DELTA.number) return
        }
    }

    private fun startWithMotionSensor() {
        val sensors = app.getSystemService(SensorManager::class.java)
        // The significant-motion sensor must exist before LocationService starts, so it can arm a
        // trigger on it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_SIGNIFICANT_MOTION))
        LocationService.start(app)
        ShadowLooper.idleMainLooper()
    }

    @Test
    @Config(shadows = [TriggerSensors::class])
    fun significantMotionShortensTheStillInterval() {
        startWithMotionSensor()
        // With no motion yet, the single GPS request uses the still interval of 120 s.
        assertEquals(120_000L, interval())
        // the system calls the listener armed on the trigger sensor
        TriggerSensors.armed.last().onTrigger(null)
        // After the trigger fires and the looper runs, the request is replaced by one with a 60 s
        // interval.
        ShadowLooper.idleMainLooper()
        assertEquals(60_000L, interval())
    }

    @Test
    @Config(shadows = [TriggerSensors::class])
    fun significantMotionAfterSharingStoppedDoesNotRestartGps() {
        startWithMotionSensor()
        // Stopping must remove the GPS request before the old trigger fires.
        LocationService.stop()
        assertEquals(0, shadowOf(locations).getLocationRequests(GPS_PROVIDER).size)
        // the trigger armed while sharing still fires
        TriggerSensors.armed.last().onTrigger(null)
        ShadowLooper.idleMainLooper()
        // The trigger fires after stop, and still no GPS request may appear.
        assertEquals(0, shadowOf(locations).getLocationRequests(GPS_PROVIDER).size)
    }

    @Test
    fun theChannelTreeRowTracksTheActiveChannelWhileTalking() {
        // Whitelist mode shares location only for channels marked in the channel tree.
        AppPreferences.getInstance().putString2(AppPreferences.TRACKING_CHANNEL_OPTION, "whitelist")
        // Permission flag 4 is requested because the row is tested while talking is allowed.
        val harness = connect(permissions = 4)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selects the tab at index 2 before the channel list's rows are searched.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        val alpha = AudioFacade.userCache.getSortedChannels().first { it.name == "Alpha" }.uuid
        // Setting the last joined channel and refreshing channel state makes the app join Alpha;
        // the wait ends once it has.
        ChannelState.lastChannelJoined = alpha
        harness.client.refreshChannelState()
        await("joined") { ChannelState.channelUuid == alpha }
        // Joining sends another identity delta, which is taken here so nothingRelayed starts from
        // a clean queue.
        peer.next(MessageType.PEER_IDENTITY_LIST_DELTA)
        // Before the row is whitelisted, a fix must not be relayed.
        move(1.0)
        nothingRelayed()
        activeChannelRow(activity).performClick()
        // After one click the fix is relayed; the assertion expects latitude 5.0 to arrive as
        // 5_000_000, a scale of one million.
        move(5.0)
        assertEquals(5_000_000, relayedLatitude())
        // A second click removes the channel from the whitelist again, so the next fix is not
        // relayed.
        activeChannelRow(activity).performClick()
        move(1.0)
        nothingRelayed()
    }

    private fun activeChannelRow(activity: MainActivity): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        var row: View? = null
        // Retries until the row appears: each try idles the looper, measures at exactly 1080 px
        // wide and up to 4000 px tall, and lays out. Rows without a row_text view are skipped by
        // the safe call.
        await("Active Channel row") {
            ShadowLooper.idleMainLooper()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.row_text)?.text == "Active Channel" }
            row != null
        }
        return row!!
    }

    @Test
    fun serverDisablingLocationStopsSending() {
        // Configuration flag 4 alone, with no permission flags, must keep the first fix from being
        // sent.
        connect(configuration = 4)
        move(1.0)
        nothingRelayed()
    }

    @Test
    fun backgroundLocationSwitchAsksAboutMapUsageData() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Flattens nested preference groups, so titles inside categories are found too.
        fun PreferenceGroup.all(): List<Preference> =
            (0 until preferenceCount).map { getPreference(it) }.flatMap { if (it is PreferenceGroup) it.all() else listOf(it) }
        // The last PreferenceFragmentCompat is the screen shown after the latest click.
        fun screen() = activity.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().last()
        screen().preferenceScreen.all().first { it.title == "Location" }.performClick()
        ShadowLooper.idleMainLooper()
        screen().findPreference<SwitchPreferenceCompat>(activity.getString(R.string.preference_background_location_key))!!.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog must store mapbox_telemetry_asked as true in the default shared
        // preferences.
        ShadowLooper.idleMainLooper()
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("mapbox_telemetry_asked", false))
    }
}

/** The platform's trigger sensors (natives under Robolectric): keeps the listeners armed, as the system would. */
@Implements(className = "android.hardware.SystemSensorManager", isInAndroidSdk = false)
class TriggerSensors : ShadowSensorManager() {
    /**
     * Replaces the native trigger request: the listener is stored and ArrayList.add returns true,
     * so every request reports success.
     */
    @Implementation
    protected fun requestTriggerSensorImpl(listener: TriggerEventListener, sensor: Sensor): Boolean = armed.add(listener)

    companion object {
        // Shared across tests and never cleared, so tests use last(), the listener armed most
        // recently.
        val armed = ArrayList<TriggerEventListener>()
    }
}
