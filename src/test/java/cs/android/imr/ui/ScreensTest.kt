/*
 * Robolectric UI tests that drive the app through its real screens. One test goes from the profile
 * menu into Settings, picks Green in the theme dialog and checks the primary colour of a newly
 * built main screen. The other starts a local server harness, launches the app as a landscape
 * tablet and checks that the channel list and the map are both shown side by side.
 */
package cs.android.imr.ui

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.directmessage.ChannelTreeFragment
import app.chat.directmessage.MapFragment
import app.tls2.ConnectionState
import cs.android.imr.ProgramLauncher
import cs.android.imr.R
import cs.android.imr.StartTest
import cs.android.imr.setup.setUpMainScreen
import cs.android.imr.setup.shownDialog
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.MainActivity
import cs.android.imr.ui.activities.SettingsActivity
import cs.android.imr.testing.click
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /** The view under [root] that shows [text]. */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Passing true as resolveRefs follows attribute references, so the TypedValue's data holds the
     * final colour rather than a reference to it.
     */
    private fun MainActivity.colorPrimary() =
        TypedValue().also { theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true) }.data

    @Test
    fun pickedThemeIsSavedAndTheAppFollowsIt() {
        val main = setUpMainScreen()
        shadowOf(main).clickMenuItem(R.id.menu_profile)
        main.shownDialog().requireView().withText("Settings")!!.performClick()
        // The settings activity is built from the intent the main activity started, so it opens
        // exactly as the Settings click asked.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settings.click("Theme")
        val dialog = settings.supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG")!!.requireView()
        dialog.withText("Green")!!.performClick()
        dialog.withText("Save")!!.performClick()
        ShadowLooper.idleMainLooper()

        // A freshly built MainActivity reads the stored theme, so this checks that the choice
        // outlived the settings screen and not only that it changed it.
        assertEquals(0xFF2E7D32.toInt(), Robolectric.buildActivity(MainActivity::class.java).setup().get().colorPrimary())
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun landscapeTabletShowsTheRadioBesideTheMap() {
        val harness = ServerHarness().start()
        try {
            val main = ProgramLauncher.launch()
            await("connection") { harness.client.connectionState == ConnectionState.COMPLETE }
            val radio = main.supportFragmentManager.findFragmentById(R.id.frame_one) as ChannelTreeFragment
            val map = main.supportFragmentManager.findFragmentById(R.id.landscape_map_container) as MapFragment
            val texts = ArrayList<String>()
            // The list is cleared on each poll so texts from earlier polls don't pile up and
            // satisfy the check too early.
            await("channel list") { texts.clear(); StartTest.collectTexts(radio.requireView(), texts); "Alpha" in texts }
            assertTrue(radio.requireView().isShown && map.requireView().isShown)
            val (radioAt, mapAt) = IntArray(2).also { radio.requireView().getLocationInWindow(it) } to
                IntArray(2).also { map.requireView().getLocationInWindow(it) }
            // Equal window y means both views start at the same height, and x at or past the
            // radio's right edge means the two views don't overlap.
            assertEquals("side by side", radioAt[1], mapAt[1])
            assertTrue("map right of the radio", mapAt[0] >= radioAt[0] + radio.requireView().width)
        } finally {
            // The server is stopped in finally, so a failed assertion still shuts it down.
            harness.stop()
        }
    }
}
