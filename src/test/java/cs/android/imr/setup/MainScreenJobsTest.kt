/*
 * Provides helpers that bring the main screen up on a set-up device and work its dialogs, and
 * tests the jobs started from that screen. setUpMainScreen goes through onboarded(), marks the
 * connection as set up, then builds MainActivity. shownDialog and confirmPrompt find the dialog
 * fragment by its tag and press its positive button. The tests then check the preferences, the
 * started services and activities, and a live connection to a ServerHarness.
 */
package cs.android.imr.setup

import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.chat.directmessage.MapFragment
import app.tls2.ConnectionState
import app.ui.binding.AvatarCardBinding
import app.ui.binding.FormBinding
import app.data.model.User
import cs.android.imr.AppPreferences
import cs.android.imr.ProgramLauncher
import cs.android.imr.R
import cs.android.imr.persistence.ChatDatabase
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.RadioService
import cs.android.imr.ui.activities.MainActivity
import cs.android.imr.ui.dialogs.UserSettingsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.UUID
import kotlin.concurrent.thread

/** The dialog the activity's DialogManager shows now. */
fun MainActivity.shownDialog(): DialogFragment {
    // Idling first lets pending fragment transactions commit, so a dialog requested just before is
    // found; the cast throws if no fragment holds the tag.
    ShadowLooper.idleMainLooper()
    return supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG") as DialogFragment
}

/** Taps the positive button of the prompt the activity shows now. */
fun MainActivity.confirmPrompt() {
    FormBinding.bind(shownDialog().requireView()).thirdButton.performClick()
    // Idling runs the work the click posted, so callers can assert on its results right away.
    ShadowLooper.idleMainLooper()
}

/** The main screen of a device that has been set up (the radio service was asked to start). */
fun setUpMainScreen(): MainActivity = setUpMainScreenController().get()

/** As [setUpMainScreen], with the controller that can make the activity anew. */
fun setUpMainScreenController(): ActivityController<MainActivity> {
    // Both preferences are written before buildActivity, so the activity sees a set-up device from
    // its first lifecycle call.
    onboarded()
    AppPreferences.getInstance().setConnectionSetup(true)
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {
    private fun MainActivity.startedServiceAction(): String? {
        var last: Intent? = null
        // Drains the queue of started services one intent at a time and keeps the latest in last;
        // when the queue is empty it returns that intent's action, or null if nothing was started.
        while (true) last = shadowOf(this).nextStartedService?.also { if (it.component?.className == RadioService::class.java.name) last = it } ?: return last?.action
    }

    @Test
    fun disconnectFromUserSettingsClearsSetupAndRelaunches() {
        val main = setUpMainScreen()
        // A non-empty password is stored first, so the later check for "" proves that
        // disconnecting cleared it.
        AppPreferences.getInstance().setPacketPassword("instance-password")
        val users = ChatDatabase.getDatabase(main).getMessageDao()
        val bob = UUID.randomUUID()
        // The insert runs on its own thread and is joined, so the user row exists before the
        // settings flow begins.
        thread { users.insertUsers(User(bob, "Bob")) }.join()
        shadowOf(main).clickMenuItem(cs.android.imr.R.id.menu_profile)
        val settings = main.shownDialog() as UserSettingsDialog
        // The avatar card's first button starts the disconnect, and confirmPrompt accepts its
        // prompt.
        AvatarCardBinding.bind(settings.requireView()).firstButton.performClick()
        main.confirmPrompt()
        assertFalse(AppPreferences.getInstance().isConnectionSetup())
        assertEquals("", AppPreferences.getInstance().getPacketPassword())
        assertEquals("stop", main.startedServiceAction())
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Clearing may finish after the relaunch, so the lookup is polled; each poll queries on a
        // separate thread and joins it before testing for null.
        ServerHarness.await("chat data cleared") { var u: User? = null; thread { u = users.getUser(bob) }.join(); u == null }
    }

    @Test
    fun backOnTheStartScreenAsksToShutDownAndTheAppOpensAgainAfterwards() {
        val harness = ServerHarness().start()
        try {
            val main = ProgramLauncher.launch()
            assertTrue(main.currentScreen() is MapFragment)
            // The first back press only shows a toast and the activity stays open; the second
            // opens the shutdown prompt.
            main.onBackPressed()
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith("ack again to shutdown"))
            assertFalse(main.isFinishing)
            main.onBackPressed()
            main.confirmPrompt()
            assertTrue(main.isFinishing)
            // the system hands the stop to the service, which stops itself
            ProgramLauncher.service.withIntent(shadowOf(main.application).nextStartedService).startCommand(0, 2).destroy()
            // Once the service is destroyed, the harness client must leave COMPLETE; reconnecting
            // is then checked on the second launch in the same process.
            await("disconnected") { harness.client.connectionState != ConnectionState.COMPLETE }
            // Android keeps the process: launched again, the start screen is the map and the radio connects
            val again = ProgramLauncher.launch()
            await("connection") { harness.client.connectionState == ConnectionState.COMPLETE }
            // The map fragment must be attached and its view shown, not only created.
            await("map shown") { (again.currentScreen() as? MapFragment)?.view?.isShown == true }
        } finally {
            harness.stop()
        }
    }

    private fun MainActivity.currentScreen() = supportFragmentManager.findFragmentById(R.id.frame_one)
}
