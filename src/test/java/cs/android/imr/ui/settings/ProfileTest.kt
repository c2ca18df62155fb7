/*
 * Robolectric tests of the profile menu. Before each test a local server harness starts and
 * connects, the main screen is set up and a second client named Bob joins. Each test then edits
 * the avatar, colour or name through the profile dialogs. It checks both the stored preference and
 * the identity Bob receives in peer identity list deltas.
 */
package cs.android.imr.ui.settings

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.channel2.LocalIdentity
import app.ui.binding.AvatarCardBinding
import app.ui.binding.AvatarFlowBinding
import app.ui.binding.ButtonGridBinding
import app.ui.binding.EditTextPanelBinding
import app.ui.binding.PairButtonBinding
import app.voip.state.ChannelState
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.setup.setUpMainScreenController
import cs.android.imr.setup.shownDialog
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.MainActivity
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * A new harness comes with each test instance; it is started in start() and stopped in stop().
     */
    private val harness = ServerHarness()
    private lateinit var screen: ActivityController<MainActivity>
    private val main get() = screen.get()
    private lateinit var peer: ServerHarness.Peer

    @Before
    fun start() {
        harness.start()
        harness.connect()
        screen = setUpMainScreenController()
        peer = harness.peer("Bob")
    }

    @After
    fun stop() = harness.stop()

    /** The profile menu's user settings card. */
    private fun card(): AvatarCardBinding {
        // Each helper reopens the profile menu, so every dialog binding comes from a freshly shown
        // dialog.
        shadowOf(main).clickMenuItem(R.id.menu_profile)
        return AvatarCardBinding.bind(main.shownDialog().requireView())
    }

    /**
     * let discards the click's result and binds whichever dialog the click has just shown.
     */
    private fun profileEditor() = card().avatarView.performClick().let { PairButtonBinding.bind(main.shownDialog().requireView()) }

    private fun nameDialog() = card().secondButton.performClick().let { EditTextPanelBinding.bind(main.shownDialog().requireView()) }

    /** This device as the other client's peer list next shows it. */
    private fun seenByPeer(): LocalIdentity {
        // This skips deltas about other clients and returns the first one for this session. Each
        // call consumes messages up to the next own update, so it must follow each change.
        while (true) {
            val delta = Control.PeerIdentityStateListDelta.parseFrom(peer.next(MessageType.PEER_IDENTITY_LIST_DELTA).payload)
            val identity = LocalIdentity.fromProto(delta.identityAndState)!!
            if (identity.uuid == ChannelState.sessionUuid) return identity
        }
    }

    @Test
    fun avatarColourAndNameAreStoredAndSeenByThePeer() {
        await("avatars unzipped from R.raw.avatars at app start") { File(main.filesDir, "avatar/3.png").exists() }
        profileEditor().materialButton.performClick()
        val avatars = AvatarFlowBinding.bind(main.shownDialog().requireView()).layout
        // The index counts from the end: with 44 children it is 3, and with 46 it is 5. Any
        // children before the last 44 are skipped.
        val third = avatars.getChildAt(avatars.childCount - 44 + 3) as ImageView
        assertNotNull((third.drawable as BitmapDrawable).bitmap)
        third.performClick()
        assertEquals(3, seenByPeer().avatar)
        assertEquals(3, AppPreferences.getInstance().getAvatar())

        profileEditor().button.performClick()
        val grid = ButtonGridBinding.bind(main.shownDialog().requireView()).gridView
        // The main looper is idled so the grid's items are in place before the item click.
        ShadowLooper.idleMainLooper()
        shadowOf(grid).performItemClick(1)
        assertEquals(Color.parseColor("#6A1B9A"), seenByPeer().color)
        assertEquals(Color.parseColor("#6A1B9A"), AppPreferences.getInstance().getColor())

        val name = nameDialog()
        name.inputField.setText("Alice")
        // checkedPerformClick throws if the button is not shown or not enabled, so this also
        // checks that the name was accepted.
        shadowOf(name.confirmButton).checkedPerformClick()
        assertEquals("Alice", seenByPeer().name)
        assertEquals("Alice", AppPreferences.getInstance().getName())
    }

    @Test
    fun colourPickerMadeAnewWithTheScreenKeepsTheProfilesPalette() {
        profileEditor().button.performClick()
        // the activity made anew while the picker is open (e.g. on rotation) restores it
        screen.recreate()
        val grid = ButtonGridBinding.bind(main.shownDialog().requireView()).gridView
        ShadowLooper.idleMainLooper()
        // After the activity is recreated, the restored picker must still offer the same two
        // colours.
        assertEquals(2, grid.adapter.count)
        shadowOf(grid).performItemClick(1)
        assertEquals(Color.parseColor("#6A1B9A"), AppPreferences.getInstance().getColor())
    }

    @Test
    fun blankNameIsRefusedAndOverLongNameIsCut() {
        val name = nameDialog()
        name.inputField.setText("   ")
        assertFalse(name.confirmButton.isEnabled)
        name.inputField.setText("A".repeat(25))
        // Twenty-five characters come back as nineteen, so the input is capped at nineteen.
        assertEquals("A".repeat(19), name.inputField.text.toString())
        assertTrue(name.confirmButton.isEnabled)
        // an empty name that reaches the screen is not stored
        ChannelState.userName = ""
        val empty = nameDialog()
        // performClick runs the click listener even when the button is disabled, so the screen's
        // own empty-name check is reached.
        empty.confirmButton.performClick()
        assertEquals("Updated name cannot be empty", ShadowToast.getTextOfLatestToast())
    }
}
