/*
 * Covers two launch paths. With no setup, MainActivity hands off to OnboardActivity. After
 * ProgramLauncher.launch, the app connects to a ServerHarness and shows the harness's channels on
 * the third tab.
 */
package cs.android.imr

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.tls2.ConnectionState
import com.google.android.material.tabs.TabLayout
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.MainActivity
import cs.android.imr.ui.activities.OnboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstLaunchOpensOnboarding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With nothing set up, the first activity started must be onboarding.
        assertEquals(OnboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun setUpLaunchStartsTheRadioAndShowsTheServersChannels() {
        // The harness is stopped in finally, so a failed wait does not leave it running into later
        // tests.
        val harness = ServerHarness().start()
        try {
            val screen = ProgramLauncher.launch()
            await("connection") { harness.client.connectionState == ConnectionState.COMPLETE }
            val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)
            await("tabs") { tabs.isShown }
            // Index 2 is the third tab, where the channel list appears.
            tabs.getTabAt(2)!!.select()
            val texts = ArrayList<String>()
            // texts is cleared on each poll, so leftovers from earlier passes do not count.
            await("channel list") { texts.clear(); collectTexts(screen.window.decorView, texts); "Alpha" in texts }
            assertTrue(texts.toString(), "Bravo" in texts)
        } finally {
            harness.stop()
        }
    }

    companion object {
        /**
         * Gathers the non-blank text of visible TextViews depth first. A view that is not VISIBLE
         * skips its whole subtree.
         */
        fun collectTexts(view: View, into: MutableList<String>) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
        }
    }
}
