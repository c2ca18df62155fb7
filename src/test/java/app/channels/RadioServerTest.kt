package app.channels

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.facade.AudioFacade
import app.channel2.LocalIdentity
import app.chat.directmessage.ChannelTreeFragment
import app.voip.state.ChannelState
import com.google.android.material.tabs.TabLayout
import cs.android.imr.R
import cs.android.imr.testing.ServerHarness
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

/** The radio tab against the stand-in server, with a second client on it. */
@RunWith(RobolectricTestRunner::class)
class RadioServerTest {
    private val harness = ServerHarness()
    private val alpha = UUID.nameUUIDFromBytes("Alpha".toByteArray())
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        ChannelTreeFragment.setFilter(null)
        ChannelState.channelUuid = null
        ChannelState.lastChannelJoined = null
        harness.start()
        harness.connect()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        await("channel list") { AudioFacade.userCache.getChannel(alpha) != null }
    }

    @After
    fun stop() = harness.stop()

    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler_view)

    /** The row view whose text starts with [text], after a layout pass. */
    private fun row(text: String): View {
        var found: View? = null
        await("row $text") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).firstOrNull()?.startsWith(text) == true }
            found != null
        }
        return found!!
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks a channel row's title area (the row's own click target). */
    private fun tap(text: String) {
        // rows take one click each half second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        row(text).findViewById<View>(R.id.multi_image_left_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next identity change the peer is told of for this device. */
    private fun ServerHarness.Peer.seesChannel(): UUID? {
        while (true) {
            val delta = Control.PeerIdentityStateListDelta.parseFrom(next(MessageType.PEER_IDENTITY_LIST_DELTA).payload)
            val identity = LocalIdentity.fromProto(delta.identityAndState)!!
            if (identity.uuid == ChannelState.sessionUuid) return identity.channelUuid
        }
    }

    @Test
    fun tappingAChannelJoinsItAndTheLastChannelIsRejoinedAfterReconnect() {
        val peer = harness.peer("Bob", channel = alpha)
        tap("Alpha")
        assertEquals(alpha, peer.seesChannel())
        await("acknowledged join") { ChannelState.channelUuid == alpha }
        row("Active Channel")
        // a restart: the session's channel is gone, the last joined one is kept
        harness.client.disconnect()
        ChannelState.channelUuid = null
        harness.connect()
        await("rejoined") { ChannelState.channelUuid == alpha }
        assertEquals(alpha, peer.seesChannel())
    }
}
