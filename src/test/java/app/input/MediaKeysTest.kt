/*
 * Delivers headset and volume keys to the app's MediaSessionCompat objects as the system media
 * service would. It does this through reflection on the framework session's binder stub, then
 * idles the main looper so the session callbacks run. A ServerHarness provides the server
 * connection. radio() creates RadioService, connects and joins a random channel, and records
 * audio-state changes in talking. Tests turn a PTT input switch on through the settings screens,
 * send keys, and compare talking exactly. For the volume-key case they also reach into
 * RadioService's key handler by reflection.
 */
package app.input

import android.Manifest
import android.content.Intent
import android.media.AudioManager
import android.media.session.MediaSession
import android.os.ResultReceiver
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import androidx.preference.SwitchPreferenceCompat
import app.voip.state.ChannelState
import cs.android.imr.ImrApp
import cs.android.imr.RadioService
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.all
import cs.android.imr.testing.settings
import cs.android.imr.ui.fragments.settings.PttInputSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** Headset and volume keys as the system hands them to the app's media sessions; "talking" is ImrApp's audio state. */
@RunWith(RobolectricTestRunner::class)
class MediaKeysTest {
    /**
     * A new harness per test instance, so each test starts its own server in joined() and stops it
     * in left().
     */
    private val harness = ServerHarness()
    private val app: ImrApp get() = harness.app
    private val talking = CopyOnWriteArrayList<Boolean>()
    /**
     * Set only by radio(), so left() checks isInitialized before destroying it.
     */
    private lateinit var service: ServiceController<RadioService>

    @Before
    fun joined() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
        // RECORD_AUDIO is granted before the harness starts, as talking needs the microphone
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        harness.start()
    }

    /** RadioService on the stand-in server, in a channel. */
    private fun radio() {
        // Only create() is run, which is enough for RadioService to be connected by
        // harness.connect() on the next line.
        service = Robolectric.buildService(RadioService::class.java).create()
        harness.connect()
        // A random channel UUID makes the app count as in a channel, which talking requires.
        ChannelState.channelUuid = UUID.randomUUID()
        app.addListener(object : ImrApp.AudioStateListener {
            override fun onAudioStateChanged(isTalking: Boolean) { talking += isTalking }
        })
    }

    @After
    fun left() {
        if (::service.isInitialized) service.destroy()
        harness.stop()
    }

    /** The system's media-key dispatch into [session] (the binder call the media service makes). */
    private fun key(session: MediaSessionCompat, action: Int, code: Int, flags: Int = 0) {
        // mCbStub is the private binder stub inside the framework MediaSession; calling it reaches
        // the same path the system media service uses.
        val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session.mediaSession)
        // Arguments are package "android", pid 0, uid 1000 (the system uid), the media-button
        // intent, sequence 0 and no result receiver. The KeyEvent has zero times, repeat count,
        // meta state, device and scan code, with only action, code and flags set.
        stub.javaClass.getMethod("onMediaButton", String::class.java, Int::class.java, Int::class.java, Intent::class.java, Int::class.java, ResultReceiver::class.java)
            .invoke(stub, "android", 0, 1000, Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(0, 0, action, code, 0, 0, 0, 0, flags)), 0, null)
        // The stub posts to the session's handler, so the main looper is idled for the callback to
        // run before returning.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun headsetHookTogglesTalkingOnKeyUpOnceTheSwitchIsOn() {
        radio()
        val activity = settings("PTT inputs")
        val inputs = activity.supportFragmentManager.fragments.filterIsInstance<PttInputSettingsFragment>().single()
        // The switch is clicked through the screen so the app's own preference handler activates
        // the media session.
        inputs.preferenceScreen.all().first { it.title == "Headset button PTT" }.performClick()
        // Both the checked switch and an active session are required before any key is sent.
        assertEquals(true, (inputs.preferenceScreen.all().first { it.title == "Headset button PTT" } as SwitchPreferenceCompat).isChecked && inputs.mediaSession.isActive)
        // Each code gets a down/up pair: the HEADSETHOOK up starts talking, and the PLAY_PAUSE up
        // toggles it off again.
        for (code in listOf(KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)) {
            key(inputs.mediaSession, KeyEvent.ACTION_DOWN, code)
            key(inputs.mediaSession, KeyEvent.ACTION_UP, code)
        }
        // A NEXT key up must not change talking, so the list stays exactly [true, false].
        key(inputs.mediaSession, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals(listOf(true, false), talking.toList())
    }

    /** The system's volume-key dispatch into [session], which handles its volume remotely: one volume adjustment. */
    private fun volume(session: MediaSessionCompat, direction: Int) {
        val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session.mediaSession)
        // onAdjustVolume takes the package, pid, uid and a direction, as the system sends for a
        // session whose volume is handled remotely.
        stub.javaClass.getMethod("onAdjustVolume", String::class.java, Int::class.java, Int::class.java, Int::class.java).invoke(stub, "android", 0, 1000, direction)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun volumeKeySwitchTurnedOnAfterTheServiceStoppedWakesNothingOfThatService() {
        // Both volume tests grant fine location before radio().
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        radio()
        // The instance is kept so its fields can still be read after destroy().
        val stopped = service.get()
        service.destroy()
        // The switch is turned on only after the service is gone; the destroyed service's key
        // handler must not open a session.
        settings("PTT inputs", "Volume key PTT")
        val handler = RadioService::class.java.getDeclaredField("keyHandler").apply { isAccessible = true }.get(stopped)
        // The handler is read by reflection; a null session means the destroyed service created
        // nothing for the switch.
        assertNull(handler.javaClass.getDeclaredField("session").apply { isAccessible = true }.get(handler))
    }

    @Test
    fun volumeKeyHeldInTheBackgroundTalksAndReleaseStopsOnceTheSwitchIsOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        radio()
        settings("PTT inputs", "Volume key PTT")
        // Reads the live service's keyHandler and its session by reflection, to send volume
        // adjustments straight into that session.
        val handler = RadioService::class.java.getDeclaredField("keyHandler").apply { isAccessible = true }.get(service.get())
        val session = handler.javaClass.getDeclaredField("session").apply { isAccessible = true }.get(handler) as MediaSessionCompat
        // Held, the key repeats; let go, the system sends ADJUST_SAME.
        for (direction in listOf(AudioManager.ADJUST_LOWER, AudioManager.ADJUST_LOWER, AudioManager.ADJUST_SAME)) volume(session, direction)
        // Two ADJUST_LOWER calls produce one true; ADJUST_SAME produces the false, so repeats
        // while the key is held must not add entries.
        assertEquals(listOf(true, false), talking.toList())
    }
}
