package app.channels

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.audio.facade.AudioFacade
import app.channel2.LocalIdentity
import app.chat.directmessage.ChannelTreeFragment
import app.di.BuildInfo
import app.net.UuidUtils
import app.tcp.packet.PacketBuilder
import app.tcp.packet.ProxiedPacket
import app.voip.state.AudioState
import app.voip.state.ChannelState
import com.google.android.material.tabs.TabLayout
import comms.management.ManagementCommandPacket
import cs.android.imr.R
import cs.android.imr.RadioService
import cs.android.imr.stub.server.Frame
import cs.android.imr.stub.server.StandInServer
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.InCallActivity
import cs.android.imr.ui.activities.MainActivity
import cs.android.imr.ui.dialogs.ChannelPickerDialog
import cs.android.voip.comms.tcp.CommandType
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowPopupMenu
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.time.Duration
import java.util.UUID
import cs.android.imr.testing.texts

/** A peer row's admin menu (move, mute, call) and the server-pushed move and mute, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AdminJobsTest {
    private lateinit var harness: ServerHarness
    private lateinit var activity: MainActivity
    private lateinit var service: ServiceController<RadioService>
    private lateinit var bob: ServerHarness.Peer
    private val alpha = UUID.nameUUIDFromBytes("Alpha".toByteArray())
    private val charlie = UUID.nameUUIDFromBytes("Charlie".toByteArray())

    /** The radio tab connected to a server whose users are admins (or not), with Bob in Alpha. */
    private fun launch(admin: Boolean) {
        // These are process-wide, so a filter, current channel or remembered channel from an
        // earlier test would carry over.
        ChannelTreeFragment.setFilter(null)
        ChannelState.channelUuid = null
        ChannelState.lastChannelJoined = null
        harness = ServerHarness(server = StandInServer("instance-password", BuildInfo.SALT,
            File(StandInServer.DIR, "channels.txt"), userPermissionFlags = if (admin) 1 else 0)).start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        service = Robolectric.buildService(RadioService::class.java).create()
        harness.connect()
        // Runs the queued main-thread work of the connection before the tab is picked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        bob = harness.peer("Bob", channel = alpha)
        // Bob's row is only asked for once the app has him in Alpha.
        await("Bob in Alpha") { AudioFacade.audioController.getPeer(bob.uuid)?.channelUuid == alpha }
    }

    @After
    fun stop() {
        // mutedByCommandTheClientIsMutedAndSaysSo sets this shared flag, so it is cleared for the
        // next test.
        AudioState.muted = false
        service.destroy()
        harness.stop()
    }

    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler_view)

    private fun row(text: String): View {
        var found: View? = null
        await("row $text") {
            // A 1080 wide, up to 4000 tall layout pass makes the RecyclerView bind its rows; it is
            // repeated on each poll because the list fills asynchronously.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            // Matches on the row's first text, so "Bob" also finds rows whose first text is longer
            // but starts with it.
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).firstOrNull()?.startsWith(text) == true }
            found != null
        }
        // await only returns once found is set, so this cannot be null here.
        return found!!
    }


    /** Searches for Bob (which opens his channel) and long-presses his row; the menu's titles, or null without one. */
    private fun bobsMenu(): List<String>? {
        (activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search).actionView as SearchView).setQuery("Bob", false)
        shadowOf(Looper.getMainLooper()).idle()
        row("Bob").performLongClick()
        // No popup after the long press means no menu; aNonAdminGetsNoPeerMenu expects null here.
        val menu = ShadowPopupMenu.getLatestPopupMenu()?.menu ?: return null
        return (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }

    private fun pick(action: String) {
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // Picks the item by its title and runs its action; first throws if no item has that title.
        menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == action }.itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun adminMovesAPeerThroughTheChannelPicker() {
        launch(admin = true)
        // An admin gets exactly these three items, in this order.
        assertEquals(listOf("Move to Channel", "Mute", "Call"), bobsMenu())
        pick("Move to Channel")
        // The picker is looked up by the shared dialog tag; the cast fails if another dialog is
        // showing.
        val picker = activity.supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG") as ChannelPickerDialog
        picker.requireView().findViewById<ViewGroup>(R.id.constraint_layout).let { flow ->
            (0 until flow.childCount).map { flow.getChildAt(it) }.first { it is TextView && it.text == "Charlie" }.performClick()
        }
        // The move is nested three deep: the frame's payload is a ManagementCommand, and its data
        // is the MovePeerChannelPayload.
        val move = Control.MovePeerChannelPayload.parseFrom(Control.ManagementCommand.parseFrom(bob.next(MessageType.MANAGEMENT_COMMAND).payload).data)
        // Checks the peer, the source channel, the target channel and the originator: Bob, Alpha,
        // Charlie and this device's session.
        assertEquals(listOf(bob.uuid, alpha, charlie, ChannelState.sessionUuid),
            listOf(move.peerUuidBytes, move.fromChannelUuidBytes, move.toChannelUuidBytes, move.originatorUuidBytes).map { UuidUtils.fromProtoBytes(it) })
    }

    @Test
    fun adminMutesAPeer() {
        launch(admin = true)
        bobsMenu()
        pick("Mute")
        // Mute goes to Bob directly, in a PROXY_DIRECT frame addressed to his UUID, and wraps a
        // Command of type MUTE.
        val frame = bob.next(MessageType.PROXY_DIRECT)
        assertEquals(bob.uuid, frame.uuid)
        assertEquals(CommandType.MUTE, (ProxiedPacket.unwrap(Control.ProxiedPayload.parseFrom(frame.payload)) as Control.Command).commandType)
    }

    @Test
    fun adminCallsAPeerAndTheCallScreenNeedsItsPeer() {
        launch(admin = true)
        bobsMenu()
        pick("Call")
        // Call starts an activity whose intent carries Bob's UUID as EXTRA_UUID.
        val intent = shadowOf(harness.app).nextStartedActivity
        assertEquals(bob.uuid.toString(), intent.getStringExtra("EXTRA_UUID"))
        val call = Robolectric.buildActivity(InCallActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Built from that intent, the call screen is still open a second later.
        assertFalse(call.isFinishing)
        // Built with only a name and no EXTRA_UUID, it finishes during create.
        assertTrue(Robolectric.buildActivity(InCallActivity::class.java, Intent().putExtra("EXTRA_NAME", "Bob")).create().get().isFinishing)
    }

    @Test
    fun aNonAdminGetsNoPeerMenu() {
        launch(admin = false)
        // Without the permission flag, the long-press opens no menu.
        assertNull(bobsMenu())
    }

    /** Sends one of the app's own packets from Bob. */
    private fun fromBob(bytes: ByteArray) = bob.send(Frame.read(DataInputStream(ByteArrayInputStream(bytes))))

    /** The next identity Bob is told of for this device. */
    private fun bobSeesMe(): LocalIdentity {
        while (true) {
            // Deltas for other identities, such as Bob's own, are skipped until one names this
            // session.
            val delta = Control.PeerIdentityStateListDelta.parseFrom(bob.next(MessageType.PEER_IDENTITY_LIST_DELTA).payload)
            val identity = LocalIdentity.fromProto(delta.identityAndState)!!
            if (identity.uuid == ChannelState.sessionUuid) return identity
        }
    }

    @Test
    fun movedByAnAdminTheClientFollowsToTheNewChannel() {
        launch(admin = false)
        // Bob sends a move of this session from Alpha to Charlie; this user is not an admin, yet
        // the app obeys.
        fromBob(ManagementCommandPacket(ManagementCommandPacket.createMovePeerChannelCommand(ChannelState.sessionUuid, alpha, charlie)).toBytes())
        // The first identity Bob sees for this device is already in Charlie.
        assertEquals(charlie, bobSeesMe().channelUuid)
        await("joined") { ChannelState.channelUuid == charlie }
        // The notice appears as text somewhere in the window.
        await("told") { texts(activity.window.decorView).contains("Moved Channel By Admin") }
    }

    @Test
    fun mutedByCommandTheClientIsMutedAndSaysSo() {
        launch(admin = false)
        // The mute command targets this session's UUID.
        fromBob(PacketBuilder.muteCommand(ChannelState.sessionUuid))
        await("muted") { AudioState.muted }
        // The identity Bob is told of next carries the muted flag.
        assertTrue(bobSeesMe().muted)
    }
}
