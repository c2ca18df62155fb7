package app.channels

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.facade.AudioFacade
import app.channel2.LocalIdentity
import app.chat.directmessage.ChannelTreeFragment
import app.voip.state.ChannelState
import com.google.android.material.tabs.TabLayout
import cs.android.imr.R
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.settings
import org.robolectric.android.controller.ActivityController
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.MainActivity
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID
import android.Manifest
import org.robolectric.shadows.ShadowMediaPlayer
import android.view.MotionEvent
import app.dialogs2.TextInputDialog
import app.tcp.packet.ProxiedPacket
import app.voip.state.AudioState
import org.junit.Assert.assertFalse
import cs.android.imr.RadioService
import org.robolectric.android.controller.ServiceController
import java.io.File
import app.crypto.LegacyAesCipher
import app.di.BuildInfo
import app.dialogs2.InputDialogFragment
import app.dialogs2.PasswordDialogFragment
import app.net.UuidUtils
import cs.android.imr.stub.server.StandInServer
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowPopupMenu
import cs.android.imr.testing.texts

/** The radio tab against the stand-in server, with a second client on it. */
@RunWith(RobolectricTestRunner::class)
class RadioServerTest {
    // an administrator's rights: the peer row menu and deleting channels others own
    private val harness = ServerHarness(server = StandInServer("instance-password", BuildInfo.SALT, File(StandInServer.DIR, "channels.txt"), userPermissionFlags = 1))
    private val alpha = UUID.nameUUIDFromBytes("Alpha".toByteArray())
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Reads the controller every time, so after a restart the test uses the activity that is
     * current.
     */
    private val activity get() = main.get()
    private lateinit var service: ServiceController<RadioService>

    @Before
    fun start() {
        // Process-wide state; clearing it keeps a channel from an earlier test from being current
        // or rejoined.
        ChannelTreeFragment.setFilter(null)
        ChannelState.channelUuid = null
        ChannelState.lastChannelJoined = null
        harness.start()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the radio service joins the connection to the audio; it waits for a network Robolectric
        // never reports, so the harness connects in its place
        service = Robolectric.buildService(RadioService::class.java).create()
        harness.connect()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // Rows exist only once the channel list has reached the user cache.
        await("channel list") { AudioFacade.userCache.getChannel(alpha) != null }
    }

    @After
    fun stop() {
        service.destroy()
        harness.stop()
    }

    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler_view)

    /** The row view whose text starts with [text], after a layout pass. */
    private fun row(text: String): View {
        var found: View? = null
        await("row $text") {
            // The layout pass makes the RecyclerView bind its rows; it is redone on each poll
            // because the list updates asynchronously.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            // Matches the first text of a row by prefix, so "Alpha" also finds a row whose first
            // text is longer but starts with it.
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).firstOrNull()?.startsWith(text) == true }
            found != null
        }
        return found!!
    }


    /** Clicks a channel row's title area (the row's own click target). */
    private fun tap(text: String) {
        // rows take one click each half second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        row(text).findViewById<View>(R.id.multi_image_left_container).performClick()
        // Runs the work that the click queued, such as a join or opening a dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified T> dialog(): T {
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if no dialog, or one of another type, holds the tag.
        return activity.supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG") as T
    }

    /** Long-presses a row and picks [action] from its menu. */
    private fun menu(text: String, action: String) {
        row(text).findViewById<View>(R.id.multi_image_left_container).performLongClick()
        // Long-press menus show as popups; the latest one is the menu just opened.
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == action }.itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null when no channel in the cache has that name, as after a delete.
     */
    private fun channel(name: String) = AudioFacade.userCache.getSortedChannels().firstOrNull { it.name == name }

    /** The next identity change the peer is told of for this device. */
    private fun ServerHarness.Peer.seesChannel(): UUID? {
        while (true) {
            // Skips deltas about other identities and blocks until one names this session.
            val delta = Control.PeerIdentityStateListDelta.parseFrom(next(MessageType.PEER_IDENTITY_LIST_DELTA).payload)
            val identity = LocalIdentity.fromProto(delta.identityAndState)!!
            if (identity.uuid == ChannelState.sessionUuid) return identity.channelUuid
        }
    }

    @Test
    fun tappingAChannelJoinsItAndTheLastChannelIsRejoinedAfterReconnect() {
        // Bob is in Alpha, so he is told when this device joins.
        val peer = harness.peer("Bob", channel = alpha)
        tap("Alpha")
        assertEquals(alpha, peer.seesChannel())
        await("acknowledged join") { ChannelState.channelUuid == alpha }
        // The "Active Channel" row appears after the join.
        row("Active Channel")
        // a restart: the session's channel is gone, the last joined one is kept
        harness.client.disconnect()
        ChannelState.channelUuid = null
        harness.connect()
        await("rejoined") { ChannelState.channelUuid == alpha }
        // Bob is told of the join again.
        assertEquals(alpha, peer.seesChannel())
    }

    @Test
    fun aCreatedPrivateChannelAsksItsPasswordAndRefusesAWrongOne() {
        val peer = harness.peer("Bob")
        row("Create Channel").performClick()
        dialog<InputDialogFragment>().dialogBinding.apply {
            // Fills in the new channel's name and password, turns the switch on, and confirms with
            // secondaryButton.
            editText.setText("Secret")
            secondEditText.setText("open sesame")
            materialSwitch.isChecked = true
            secondaryButton.performClick()
        }
        // The server announces the new channel to the other client as well.
        peer.next(MessageType.CHANNEL_LIST_DELTA)
        await("created") { channel("Secret") != null }
        val secret = channel("Secret")!!
        // a wrong password that really fails to open the sealed audio password
        val wrong = (1..999).map { "guess $it" }.first { guess ->
            runCatching { LegacyAesCipher.decrypt(secret.audioPasswordBytes!!, guess, UuidUtils.toBytes(ChannelState.localUuid), UuidUtils.toBytes(secret.uuid)) }.isFailure
        }
        // The wrong password goes first, then the right one, each through the password dialog.
        for (password in listOf(wrong, "open sesame")) {
            tap("Secret")
            dialog<PasswordDialogFragment>().dialogBinding.apply {
                editText.setText(password)
                secondaryButton.performClick()
            }
            // A refused password joins nothing.
            if (password == wrong) assertNull(ChannelState.channelUuid)
        }
        // Only the right password made Bob see this device join the new channel.
        assertEquals(secret.uuid, peer.seesChannel())
        await("acknowledged join") { ChannelState.channelUuid == secret.uuid }
    }

    @Test
    fun channelsArePinnedAndOnlyEmptyOnesDeleted() {
        harness.peer("Bob", channel = alpha)
        menu("Charlie", "Pin")
        // Pinning moves Charlie ahead of the others; unpinning puts Alpha back first.
        await("pinned first") { AudioFacade.userCache.getSortedChannels().first().name == "Charlie" }
        menu("Charlie", "Unpin")
        await("unpinned") { AudioFacade.userCache.getSortedChannels().first().name == "Alpha" }
        menu("Alpha", "Delete")
        // Alpha still has Bob in it, so its delete is refused with this message.
        await("refused") { texts(activity.window.decorView).contains("Unable to Delete, Channel must be empty") }
        menu("Bravo", "Delete")
        // Bravo is empty, so it is deleted and leaves the cache.
        await("deleted") { channel("Bravo") == null }
    }

    private fun press(down: Boolean) {
        val fab = activity.findViewById<View>(R.id.bottom_fab)
        // A down or up at (1, 1) on the PTT button, sent straight to its touch handling.
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, if (down) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun pttButtonRecordsWhileHeldAndIsRefusedOutsideAChannelOrMuted() {
        shadowOf(harness.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // no start sound: recording starts at the press
        settings("Audio", "PTT sounds")
        // the app's sounds, to Robolectric's media player
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val audio = harness.app.audioController
        // Outside a channel, holding the button does not capture.
        press(true)
        assertFalse(audio.isCapturing)
        press(false)
        tap("Alpha")
        await("joined") { ChannelState.channelUuid == alpha }
        // While muted, holding the button does not capture.
        AudioState.muted = true
        press(true)
        assertFalse(audio.isCapturing)
        press(false)
        AudioState.muted = false
        // the join restarts the recorder on its own thread: a press before it is ready records
        // nothing, so the user presses again
        await("recording") {
            // Each try releases the button, lets two seconds pass and presses again, until one
            // press captures.
            press(false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            press(true)
            audio.isCapturing
        }
        press(false)
        // Releasing the button stops the capture.
        await("stopped") { !audio.isCapturing }
    }

    @Test
    fun toggleModeSetInSettingsTalksOnOneTapAndStopsOnTheNext() {
        shadowOf(harness.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tap("Alpha")
        await("joined") { ChannelState.channelUuid == alpha }
        // The setting is changed while MainActivity is stopped, then the activity is restarted and
        // resumed.
        main.pause().stop()
        settings("PTT inputs", "Toggle PTT (tap to talk, tap again to stop)")
        main.restart().resume()
        val fab = activity.findViewById<View>(R.id.bottom_fab)
        val audio = harness.app.audioController
        // as with the held button, a tap before the recorder is ready after the join records nothing
        await("recording") {
            // A click while capturing would stop the capture in toggle mode, so the button is only
            // clicked when it is not capturing.
            if (!audio.isCapturing) fab.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            audio.isCapturing
        }
        // One more tap stops the talk.
        fab.performClick()
        await("stopped") { !audio.isCapturing }
    }

    /** The next tone or text-to-speech message the peer gets through the channel. */
    private fun ServerHarness.Peer.proxied(): Any? {
        val frame = next(MessageType.PROXY_CHANNEL)
        // A channel message must be addressed to Alpha.
        assertEquals(alpha, frame.uuid)
        return ProxiedPacket.unwrap(Control.ProxiedPayload.parseFrom(frame.payload))
    }

    @Test
    fun toneButtonAndTextToSpeechReachTheOthersInTheChannel() {
        val peer = harness.peer("Bob", channel = alpha)
        tap("Alpha")
        await("joined") { ChannelState.channelUuid == alpha }
        val bar = activity.findViewById<ViewGroup>(R.id.bottom_app_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it.contentDescription == "Switch to Tones" }.performClick()
        val fab = activity.findViewById<View>(R.id.bottom_fab)
        fab.performClick()
        // A short click sends tone type 0, and a long click sends type 1.
        assertEquals(0, (peer.proxied() as Control.Tone).toneType)
        fab.performLongClick()
        assertEquals(1, (peer.proxied() as Control.Tone).toneType)
        // Clicking cancelButton in the Send TTS dialog sends the typed text, as the assertion
        // after it shows.
        menu("Alpha", "Send TTS")
        dialog<TextInputDialog>().dialogBinding.apply {
            inputField.setText("Meet at the gate")
            cancelButton.performClick()
        }
        assertEquals("Meet at the gate", (peer.proxied() as Control.TextToSpeechMessage).message)
    }

    @Test
    fun aPeerTalkingShowsOnTheirRowUntilTheyStop() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val peer = harness.peer("Bob", channel = alpha)
        tap("Alpha")
        // The recorder runs once the join is complete.
        await("joined with audio") { harness.app.audioController.isRecording }
        row("Alpha").findViewById<View>(R.id.multi_image_3).performClick() // list the channel's members
        // The fourth image of Bob's row is his talking marker.
        fun marker() = row("Bob").findViewById<View>(R.id.fourth_img).visibility
        assertEquals(View.INVISIBLE, marker())
        peer.talk(alpha, "alpha-audio-password")
        await("talk marker") { marker() == View.VISIBLE }
        // The marker is cleared once the peer's packets stop.
        await("talk marker cleared") { marker() == View.INVISIBLE }
    }

    @Test
    fun theAudioOutputIconFollowsHeadsetsScoAndDeafening() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        tap("Alpha")
        await("joined with audio") { harness.app.audioController.isRecording }
        val app = harness.app
        // the SCO state the system holds (sticky) reaches the app first
        app.sendStickyBroadcast(Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED).putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_DISCONNECTED))
        // Headset connection changes, sent as the system would broadcast them.
        fun headset(from: Int, to: Int) = app.sendBroadcast(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            .putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, from).putExtra(BluetoothProfile.EXTRA_STATE, to))
        fun sco(state: Int) = app.sendBroadcast(Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED).putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, state))
        // Polls every half second of looper time, so an animated switch has time to finish, and
        // compares the resource the output icon was made from.
        fun icon(id: Int) = await("output icon") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(activity.findViewById<Toolbar>(R.id.bottom_app_bar).menu.findItem(R.id.action_menu).icon).createdFromResId == id
        }
        headset(BluetoothProfile.STATE_DISCONNECTED, BluetoothProfile.STATE_CONNECTED)
        // A connected headset without SCO shows the phone-to-headset animation.
        icon(R.drawable.avd_from_phone_bluetooth_to_wired_headset)
        sco(AudioManager.SCO_AUDIO_STATE_CONNECTED)
        // SCO audio connected shows the headset icon.
        icon(R.drawable.ic_round_headset_24)
        // the headset goes: the radio deafens (mute on Bluetooth headset loss is on by default)
        headset(BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_DISCONNECTED)
        sco(AudioManager.SCO_AUDIO_STATE_DISCONNECTED)
        icon(R.drawable.ic_round_hearing_disabled_24)
        // a wired headset plugged in undeafens
        app.sendStickyBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
        // With the radio deafened, a wired headset plug (state 1) brings back the headphones icon.
        icon(R.drawable.ic_round_headphones_24)
    }
}
