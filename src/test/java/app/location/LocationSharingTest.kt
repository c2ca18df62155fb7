/*
 * Drives RadioService against a StandInServer inside a ServerHarness, and uses a second client
 * named Bob to see which GPS fixes the server relays. Each test first calls start: it grants the
 * permissions, enables GPS, stores the sharing preference, starts the server and service,
 * connects, and drains Bob's first identity delta. stop tears all of this down afterwards. move
 * feeds a fix through the shadow LocationManager. relayed reads the next position Bob receives,
 * and nothingRelayed proves that none arrived. The settings screens are reached through
 * locationSettings, and pref finds a preference by its string resource key.
 */
package app.location

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.SwitchPreferenceCompat
import app.audio.facade.AudioFacade
import app.di.BuildInfo
import app.tcp.packet.PacketBuilder
import app.voip.state.ChannelState
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.RadioService
import cs.android.imr.stub.server.InstanceCipher
import cs.android.imr.stub.server.StandInServer
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.SettingsActivity
import cs.android.imr.utils.location.activity.ActivityRecognitionReceiver
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The app (RadioService on the stand-in server) shares its position; a harness peer sees what the server relays. */
@RunWith(RobolectricTestRunner::class)
class LocationSharingTest {
    private lateinit var harness: ServerHarness
    private lateinit var service: ServiceController<RadioService>
    private lateinit var peer: ServerHarness.Peer
    /**
     * A getter, so each access asks the current test's application for the LocationManager instead
     * of keeping one from an earlier test.
     */
    private val locations get() = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)

    /** Server [permissions]: 2 muted, 4 talking; [configuration] 4: location disabled by the server. */
    private fun start(sharing: Boolean = true, permissions: Int = 0, configuration: Int = 0) {
        // The permissions are granted before the service is built, so location and activity
        // recognition are already allowed at its creation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        shadowOf(locations).setProviderEnabled(GPS_PROVIDER, true)
        // Stored before the service is created and connected; tests that turn sharing on through
        // the settings screen pass false here.
        AppPreferences.getInstance().setTrackingEnabled(sharing)
        harness = ServerHarness(server = StandInServer("instance-password", BuildInfo.SALT,
            File(StandInServer.DIR, "channels.txt"), userPermissionFlags = permissions, configurationFlags = configuration)).start()
        peer = harness.peer("Bob")
        service = Robolectric.buildService(RadioService::class.java).create()
        harness.connect()
        // Consumes the identity delta that the connection causes, so later peer.next calls start
        // after it.
        peer.next(MessageType.PEER_IDENTITY_LIST_DELTA)
    }

    @After
    fun stop() {
        // LocationTracker and LocationService are stopped through their types rather than through
        // the service instance, and this happens before the service is destroyed and the harness
        // closed.
        LocationTracker.stopUpdates()
        LocationService.stop()
        service.destroy()
        harness.stop()
    }

    private fun move(latitude: Double, longitude: Double) {
        shadowOf(locations).simulateLocation(Location(GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 7f; time = System.currentTimeMillis()
        })
        // Runs the listener callbacks queued on the main looper, so the app has handled the fix
        // before move returns.
        ShadowLooper.idleMainLooper()
    }

    /** The next location the server relayed to the peer. */
    private fun relayed(): Control.Location {
        val delta = Control.PeerLocationListDelta.parseFrom(peer.next(MessageType.PEER_LOCATION_LIST_DELTA).payload)
        // The location bytes inside Bob's delta are opened with an InstanceCipher built from the
        // harness password and BuildInfo.SALT, then parsed as a Location.
        return Control.Location.parseFrom(InstanceCipher(harness.password, BuildInfo.SALT).open(delta.locationBytes))
    }

    /** No location reached the server before an identity the app sends now. */
    private fun nothingRelayed() {
        // Bob receives this identity as an identity delta. Every frame before it is scanned, and
        // any location delta among them fails the test.
        harness.client.send(PacketBuilder.identity())
        while (true) {
            // Each poll waits up to 10 seconds; if nothing arrives, the !! throws and the test
            // fails.
            val frame = peer.received.poll(10, TimeUnit.SECONDS)!!
            assertFalse(frame.type == MessageType.PEER_LOCATION_LIST_DELTA.number)
            if (frame.type == MessageType.PEER_IDENTITY_LIST_DELTA.number) return
        }
    }

    private fun joinAlpha() {
        val alpha = AudioFacade.userCache.getSortedChannels().first { it.name == "Alpha" }.uuid
        ChannelState.lastChannelJoined = alpha
        // Setting lastChannelJoined and refreshing makes the client join Alpha. The wait ends once
        // ChannelState reports that channel, and then the peer's delta from the join is drained.
        harness.client.refreshChannelState()
        await("joined") { ChannelState.channelUuid == alpha }
        peer.next(MessageType.PEER_IDENTITY_LIST_DELTA)
    }

    private fun locationSettings(): PreferenceFragmentCompat {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Flattens nested categories recursively, so the Location entry is found wherever it sits
        // on the root screen.
        fun PreferenceGroup.all(): List<Preference> =
            (0 until preferenceCount).map { getPreference(it) }.flatMap { if (it is PreferenceGroup) it.all() else listOf(it) }
        // The last PreferenceFragmentCompat is the one on top; after the click and the idle, that
        // is the Location screen.
        fun screen() = activity.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().last()
        screen().preferenceScreen.all().first { it.title == "Location" }.performClick()
        ShadowLooper.idleMainLooper()
        return screen()
    }

    private fun <T : Preference> PreferenceFragmentCompat.pref(key: Int) = findPreference<T>(getString(key))!!

    @Test
    fun sharingSwitchInSettingsSendsThePosition() {
        start(sharing = false)
        locationSettings().pref<SwitchPreferenceCompat>(R.string.preference_location_sharing_key).performClick()
        ShadowLooper.idleMainLooper()
        move(51.5, -0.125)
        val sent = relayed()
        // Degrees are sent scaled by one million: 51.5 becomes 51_500_000 and -0.125 becomes
        // -125_000.
        assertEquals(51_500_000, sent.latitude)
        assertEquals(-125_000, sent.longitude)
        assertEquals(7, sent.accuracy)
    }

    @Test
    fun trackingRateAndDetectedActivitySetTheInterval() {
        start()
        val rate = locationSettings().pref<ListPreference>(R.string.preference_location_tracking_mode_key)
        // Assigning value alone does not call the change listener. So the listener is called
        // first, and the value is stored only if it accepts, as happens for a user's choice.
        if (rate.callChangeListener("fast")) rate.value = "fast"
        assertEquals(30_000L, shadowOf(locations).getLocationRequests(GPS_PROVIDER).single().intervalMillis)
        val event = ActivityTransitionEvent(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER, System.nanoTime())
        val intent = Intent(harness.app, ActivityRecognitionReceiver::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(ActivityTransitionResult(listOf(event)), intent,
            "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")
        harness.app.sendBroadcast(intent)
        ShadowLooper.idleMainLooper()
        // Entering a vehicle replaces the 30 s request with a single 1 s request.
        assertEquals(1_000L, shadowOf(locations).getLocationRequests(GPS_PROVIDER).single().intervalMillis)
    }

    @Test
    fun serverDisablingLocationLocksTheSettings() {
        start(sharing = false, configuration = 4)
        val settings = locationSettings()
        assertFalse(settings.pref<SwitchPreferenceCompat>(R.string.preference_location_sharing_key).isEnabled)
        assertFalse(settings.pref<ListPreference>(R.string.preference_location_tracking_mode_key).isEnabled)
        // The tracking option is hidden rather than disabled.
        assertFalse(settings.pref<ListPreference>(R.string.preference_location_tracking_key).isVisible)
    }

    @Test
    fun nothingIsSentWhileMuted() {
        start(permissions = 2)
        move(1.0, 2.0)
        nothingRelayed()
    }

    @Test
    fun whileTalkingNothingIsSentOutsideAChannel() {
        start(permissions = 4)
        move(1.0, 2.0)
        nothingRelayed()
    }

    @Test
    fun whileTalkingInAChannelTheActiveModeSends() {
        start(permissions = 4)
        joinAlpha()
        move(3.0, 4.0)
        assertEquals(3_000_000, relayed().latitude)
    }

    @Test
    fun whileTalkingOnlyWhitelistedChannelsSendUntilSettingsClearTheList() {
        // The channel option is stored before start, so whitelist mode applies from the first fix.
        AppPreferences.getInstance().putString2(AppPreferences.TRACKING_CHANNEL_OPTION, "whitelist")
        start(permissions = 4)
        joinAlpha()
        move(1.0, 2.0)
        nothingRelayed()
        // Whitelisting the joined channel lets the next fix through, where the previous one was
        // held back.
        AppPreferences.getInstance().addChannel(ChannelState.channelUuid!!)
        move(5.0, 6.0)
        assertEquals(5_000_000, relayed().latitude)
        // The remove-whitelist entry is visible once a channel is listed. Clicking it empties the
        // list, so the last fix is held back again.
        val reset = locationSettings().pref<Preference>(R.string.preference_remove_location_whitelist)
        assertTrue(reset.isVisible)
        reset.performClick()
        move(1.0, 2.0)
        nothingRelayed()
    }
}
