/*
 * Robolectric tests that launch MainActivity, fill the user cache with three channels and the
 * audio controller with three peers, then switch to the radio tab. Each test reads the tree
 * through rows(), which forces a layout of the RecyclerView and returns each child row's texts
 * joined into one string. radioTab() must run first because it resets the filter and the selected
 * channel that an earlier test in the same process may have left in static state. The assertions
 * compare whole row lists, so the order of the rows is checked as well as their text.
 */
package app.channels

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.audio.facade.AudioFacade
import app.channel.ChannelManager
import app.channel2.LocalChannel
import app.channel2.LocalIdentity
import app.chat.directmessage.ChannelTreeFragment
import app.voip.state.ChannelState
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import cs.android.imr.testing.texts

@RunWith(RobolectricTestRunner::class)
class RadioTabTest {
    /**
     * The names differ in case ("bravo" is lowercase), and only Zulu is private; the expected row
     * order depends on these values.
     */
    private val alpha = LocalChannel(UUID.randomUUID(), 1, name = "Alpha")
    private val bravo = LocalChannel(UUID.randomUUID(), 2, name = "bravo")
    private val zulu = LocalChannel(UUID.randomUUID(), 3, name = "Zulu", isPrivate = true)

    /**
     * Only the name and the channel vary between peers; a null channel leaves the peer outside
     * every named channel.
     */
    private fun peer(name: String, channel: UUID?) = LocalIdentity(UUID.randomUUID(), name, 0, 0, channel, false, false, 0)

    /** The radio tab of the launched main screen, holding the given channels and peers. */
    private fun radioTab(): MainActivity {
        // the session state of an earlier test in this process
        ChannelTreeFragment.setFilter(null)
        // Cleared together with the filter, so the tree does not start with a channel selected by
        // an earlier test.
        ChannelState.channelUuid = null
        // The activity is built before the caches are filled, so the tree has to pick up later
        // cache changes to show the seeded data.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AudioFacade.userCache.replaceChannels(listOf(alpha, bravo, zulu))
        // Bravo is toggled here, and the expected order puts it ahead of Alpha even though Alpha
        // sorts first by name.
        AudioFacade.userCache.toggleChannelActive(bravo.uuid)
        AudioFacade.audioController.setPeers(listOf(peer("Ann", alpha.uuid), peer("Bob", null), peer("Dee", ChannelManager.fallbackUuid)))
        // Tab index 2 is the radio tab; getTabAt returns null if the layout has fewer tabs, and
        // the !! then fails the test.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        // Runs the posted main-thread work, such as the tab switch and list updates, before rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun rows(activity: MainActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Robolectric does not lay out views by itself; measuring with a 4000 px AT_MOST height
        // gives every row room, so childCount matches the number of rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // Every text in a row is joined with a space, for example "Alpha" and "[1]" become "Alpha
        // [1]".
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }


    @Test
    fun treeListsLobbyDispatchersThenPinnedThenByName() {
        val activity = radioTab()
        // Alpha shows [1] because Ann is in it, while Zulu shows [0]; bravo comes before Alpha and
        // Zulu because it was toggled, and Alpha comes before Zulu by name.
        assertEquals(listOf("Lobby [1]", "Dispatchers [1]", "Create Channel", "bravo [0]", "Alpha [1]", "Zulu [0]"), rows(activity))
    }

    @Test
    fun searchTextFiltersTheTree() {
        val activity = radioTab()
        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search).actionView as SearchView
        // The uppercase query still matches the peer "Ann", so the filter ignores case; false sets
        // the text without submitting it.
        search.setQuery("ANN", false)
        shadowOf(Looper.getMainLooper()).idle()
        // the channel whose member matches opens to show that member
        assertEquals(listOf("Create Channel", "Alpha [1]", "Ann"), rows(activity))
    }
}
