/*
 * Tests app-wide lifecycle jobs under Robolectric: a reset broadcast that clears user data,
 * warnings shown when the main screen resumes, and foreground and background events sent to
 * listeners. The tests share the application from RuntimeEnvironment and change global device
 * state through Robolectric shadows before the code under test runs. The main-screen test uses
 * setUpMainScreen from MainScreenJobsTest.
 */
package cs.android.imr.setup

import android.app.ActivityManager
import android.content.Intent
import android.media.AudioManager
import app.di.AppForegroundTracker
import app.voip.state.AudioState
import cs.android.imr.ImrApp
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LifecycleJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun resetAppDataBroadcastClearsTheAppData() {
        app.sendBroadcast(Intent("cs.android.imr.action.RESET_APP_DATA"))
        // The broadcast is delivered on the main looper, so it must be idled before the shadow can
        // show that the user data was cleared.
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(app.getSystemService(ActivityManager::class.java)).isApplicationUserDataCleared)
    }

    @Test
    fun mainScreenWarnsOnResumeOfRestrictionAndLowSpeakerVolume() {
        // Each warning condition is set up before the activity exists, so the checks made on
        // resume already see a background-restricted app and a music stream volume of 2.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setBackgroundRestricted(true)
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0)
        AudioState.useSpeakerPhone = true
        // AudioState.useSpeakerPhone is a global flag, so finally sets it back even if setup
        // throws, and later tests in the same JVM start with the speaker off.
        try {
            setUpMainScreen()
        } finally {
            AudioState.useSpeakerPhone = false
        }
        val toasts = ShadowToast.shownToastCount()
        // The latest toast ends with the volume set above, 2; toasts counted at 2 or more and a
        // showing alert dialog cover the other warning.
        assertEquals("Media volume may be too low. 2", ShadowToast.getTextOfLatestToast())
        assertTrue(toasts >= 2)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun trackerTellsListenersThreeSecondsAfterTheLastPause() {
        // The listener is added before the activity is built, so the first resume from setup() is
        // recorded as "foreground". Access is synchronized because the await on the next lines
        // reads the list while events are being added.
        val events = ArrayList<String>()
        (app as ImrApp).lifecycleCallbackController.addListener(object : AppForegroundTracker.Listener {
            override fun onAppBackground() { synchronized(events) { events.add("background") } }
            override fun onAppForeground() { synchronized(events) { events.add("foreground") } }
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause()
        // await runs the main looper between polls for up to 15 seconds, giving the delayed
        // background event time to arrive before resume.
        await("background") { synchronized(events) { events.last() == "background" } }
        main.resume()
        // Expected order: foreground from setup(), background after the pause, then foreground
        // again after resume.
        assertEquals(listOf("foreground", "background", "foreground"), events)
    }
}
