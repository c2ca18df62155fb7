/*
 * Robolectric tests of the settings screen and its Audio sub-screen. Each test starts from a
 * settings activity set up before it runs, finds entries by title, clicks them and checks the
 * stored value or its effect. The effects checked are the server port stored and the identity
 * re-sent to a peer over a local server harness, the version summary, microphone gain applied to
 * recorded samples, the replay switch rebuilding the recorder with another microphone source, and
 * the permissions entry opening onboarding.
 */
package cs.android.imr.ui.settings

import android.Manifest
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import android.media.AudioAttributes
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.fragment.app.DialogFragment
import app.audio.AudioController
import app.audio.AudioRecorder
import app.channel2.LocalIdentity
import app.voip.state.AudioState
import app.voip.state.ChannelState
import cs.android.imr.AppPreferences
import cs.android.imr.ImrApp
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.OnboardActivity
import cs.android.imr.ui.activities.SettingsActivity
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import cs.android.imr.testing.all
import cs.android.imr.testing.screen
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
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CopyOnWriteArrayList

/** The settings screen's own entries and the Audio sub-screen. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val app get() = RuntimeEnvironment.getApplication() as ImrApp
    private val controller = Robolectric.buildActivity(SettingsActivity::class.java)
    private val activity get() = controller.get()

    @Before
    fun openSettings() {
        controller.setup()
    }

    /**
     * It searches nested groups, so entries on a sub-screen are found once that screen is shown.
     * If no entry has the title, first throws NoSuchElementException.
     */
    private fun entry(title: String) = activity.screen().preferenceScreen.all().first { it.title == title }

    /** Taps the entry; returns the preference dialog it opens, if any. */
    private fun click(title: String): AlertDialog? {
        entry(title).performClick()
        ShadowLooper.idleMainLooper()
        // This tag is the one androidx.preference gives its preference dialogs. The result is null
        // when the click opened no dialog, as for a sub-screen or a switch.
        return (activity.supportFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") as? DialogFragment)?.dialog as? AlertDialog
    }

    @Test
    fun serverPortIsStoredForTheConnectionAndResendsTheIdentity() {
        val harness = ServerHarness().start()
        try {
            harness.connect()
            val peer = harness.peer("Bob")
            val dialog = click("Server port")!!
            dialog.findViewById<EditText>(android.R.id.edit)!!.setText("8443")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(8443, AppPreferences.getInstance().getServerPort())
            // Identity deltas about other clients are skipped. The loop ends at the first delta
            // carrying this session's uuid, which is the re-sent identity.
            while (true) {
                val delta = Control.PeerIdentityStateListDelta.parseFrom(peer.next(MessageType.PEER_IDENTITY_LIST_DELTA).payload)
                if (LocalIdentity.fromProto(delta.identityAndState)!!.uuid == ChannelState.sessionUuid) break
            }
        } finally {
            harness.stop()
        }
    }

    @Test
    fun versionShowsTheInstalledVersion() {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // The summary is the version name followed by the version code in brackets; for example,
        // name 1.2 and code 34 give "1.2 (34)".
        assertEquals("${info.versionName} (${info.longVersionCode})", entry("Version").summary)
    }

    @Test
    fun audioGainAmplifiesTheMicrophone() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val frames = CopyOnWriteArrayList<ShortArray>()
        // The source fills every requested short with 4000 and keeps a reference to the very
        // buffer, not a copy. Any in-place scaling the recorder does later therefore shows up in
        // frames. The 10 ms sleep paces the reads.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                try { Thread.sleep(10) } catch (e: InterruptedException) { }
                audioData.fill(4000, offsetInShorts, offsetInShorts + sizeInShorts)
                frames.add(audioData)
                return sizeInShorts
            }
        })
        val audio = app.audioController
        audio.bluetoothHeadsetHandler = app.bluetoothHeadsetHandler // wired as RadioService wires it
        audio.startRecording() // as a channel join starts it
        try {
            click("Audio")
            // This clicks position 3 of the gain list, passing 3 as its id as well.
            click("Microphone gain")!!.listView.let { it.performItemClick(it, 3, 3) } // Double
            ShadowLooper.idleMainLooper()
            audio.startRecordThread()
            // Waiting for more than two reads gives the recorder time to scale the first buffer;
            // with gain doubled, each 4000 becomes 8000.
            await("frames read") { frames.size > 2 }
            // the recorder scales each frame it has read before encoding it
            assertTrue(frames.first().all { it == 8000.toShort() })
        } finally {
            audio.stopRecording()
        }
    }

    /** The microphone source of the controller's current recorder. */
    private fun AudioController.micSource(): Int {
        // This uses reflection on two private fields, both named recorder: the AudioController's
        // AudioRecorder, then that object's AudioRecord, whose audioSource shows which microphone
        // is in use.
        val recorder = AudioController::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(this)
        return (AudioRecorder::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(recorder) as AudioRecord).audioSource
    }

    @Test
    fun replaySwitchRestartsAudioWithTheSpeakerChoice() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val audio = app.audioController
        audio.bluetoothHeadsetHandler = app.bluetoothHeadsetHandler
        audio.startRecording()
        try {
            // The source is DEFAULT before the switch. Once the restart runs with speakerphone on,
            // the test expects MIC and media usage.
            assertEquals(MediaRecorder.AudioSource.DEFAULT, audio.micSource())
            AudioState.useSpeakerPhone = true
            click("Audio")
            click("Restart audio on change")
            assertEquals(MediaRecorder.AudioSource.MIC, audio.micSource())
            assertEquals(AudioAttributes.USAGE_MEDIA, audio.audioMode)
        } finally {
            // AudioState is static, so it is reset here to keep speakerphone from leaking into
            // other tests run in the same process.
            AudioState.useSpeakerPhone = false
            audio.stopRecording()
        }
    }

    @Test
    fun missingPermissionsEntryOpensOnboardingAndHidesOnceGranted() {
        assertTrue(entry("Grant missing permissions").isVisible)
        click("Grant missing permissions")
        assertEquals(OnboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        // Pausing and resuming is what the test relies on to refresh the entry's visibility after
        // the grant.
        controller.pause().resume() // back on the screen
        assertFalse(entry("Grant missing permissions").isVisible)
    }
}
