package cs.android.imr.setup

import android.view.ViewGroup
import android.widget.ListView
import app.di.BuildInfo
import app.ui.binding.AvatarCardBinding
import app.ui.binding.DetailsPanelBinding
import cs.android.imr.R
import cs.android.imr.stub.server.StandInServer
import cs.android.imr.testing.ServerHarness
import cs.android.imr.ui.activities.MainActivity
import cs.android.imr.ui.dialogs.ServerInfoDialog
import cs.android.voip.comms.tcp.MessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ServerToolsTest {
    private lateinit var harness: ServerHarness

    /** The main screen connected to a stand-in server granting [permissions]; the server button of its user settings tapped. */
    private fun tapServerButton(permissions: Int): MainActivity {
        harness = ServerHarness(server = StandInServer("instance-password", BuildInfo.SALT,
            File(StandInServer.DIR, "channels.txt"), userPermissionFlags = permissions)).start()
        // The client connects before the screen is built, so the dialog can show live server
        // details.
        harness.connect()
        val main = setUpMainScreen()
        shadowOf(main).clickMenuItem(R.id.menu_profile)
        AvatarCardBinding.bind(main.shownDialog().requireView()).thirdButton.performClick()
        return main
    }

    @After
    fun stop() = harness.stop()

    @Test
    fun serverButtonShowsServerInfo() {
        val main = tapServerButton(0)
        val info = DetailsPanelBinding.bind((main.shownDialog() as ServerInfoDialog).requireView())
        // The first label shows the loopback address the harness points the settings at.
        assertEquals("127.0.0.1", info.emailLabel.text.toString())
        assertEquals("0.0.1 (Protocol 4)", info.phoneLabel.text.toString())
        // Only the unit is checked, because the measured time differs on each run.
        assertTrue(info.addressLabel.text.endsWith("ms"))
    }

    @Test
    fun adminResetInstanceResetsTheServer() {
        val main = tapServerButton(1)
        // A second client on the server lets the test see what the reset sends to peers.
        val peer = harness.peer("Bob")
        // the admin menu pops up over the button: Server Info, Reset Instance
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup's content view may be the ListView itself or a group holding it as its first
        // child.
        val list = (popup as? ListView) ?: (popup as ViewGroup).getChildAt(0) as ListView
        // Position 1 is Reset Instance, the second entry in the menu.
        list.performItemClick(null, 1, 1)
        main.confirmPrompt()
        // next waits up to 10 seconds for a CHANNEL_LIST frame to reach the peer, dropping other
        // frames, and fails if none comes.
        peer.next(MessageType.CHANNEL_LIST)
        assertTrue(main.isFinishing)
    }
}
