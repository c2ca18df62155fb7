/*
 * Opens the app's screens by building the matching fragment and handing it to a FragmentSwitcher,
 * which performs the fragment transactions. Every open method goes through showOrAddFragment or
 * showSecondaryFragment. These do nothing when the switcher reports the fragment as already
 * current; otherwise they replace the current content or add on top of it. The dashboard
 * MapFragment is created once, lazily, and reused both as the root screen and as the second pane
 * of the landscape radio layout. Other screens get a fresh fragment on each call. openChat and
 * openChatMedia return early while PlatformCheck reports a restricted platform.
 */
package app.chat

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.chat.directmessage.ChannelTreeFragment
import app.chat.directmessage.MapFragment
import app.chat3.ChatFragment
import app.chat3.ChatGalleryFragment
import app.chat3.ChatListFragment
import app.chat.directmessage.NewDirectMessageFragment
import app.channel2.LocalIdentity
import app.user.ThemeHelper
import app.injection.DataSourceEditorFragment
import app.injection.SpotLayersSettingsFragment
import app.voip.state.PlatformCheck
import cs.android.imr.AppPreferences
import cs.android.imr.ui.common.fragments.FragmentContainerWrapper
import app.fragments.FragmentSwitcher
import java.util.UUID

class FragmentNavigator(
    private val activity: Activity,
    fragmentManager: FragmentManager,
    private val preferences: AppPreferences
) {
    /**
     * The cast requires the activity to implement FragmentContainerWrapper. Passing any other
     * Activity makes construction throw ClassCastException.
     */
    private var navigator: FragmentSwitcher = FragmentSwitcher(activity,
        activity as FragmentContainerWrapper, fragmentManager)

    /**
     * The map fragment is not built until first requested, and that same instance then backs every
     * getDashboard call.
     */
    private val dashboard: Lazy<MapFragment> = lazy {
        createDashboardFragment()
    }

    fun getDashboard(): MapFragment = dashboard.value

    private fun createDashboardFragment() =
        MapFragment.newInstance()

    /** The start screen: the dashboard map as the root, with no back-stack entry. */
    fun openDashboardWithoutVpn(fragmentTag: String = "dashboard") {
        showOrAddFragment(fragment = getDashboard(), replaceCurrent = true, fragmentTag = fragmentTag)
    }

    fun openChat(
        conversationUuid: UUID?,
        channelOrPeerName: String,
        singleUser: UUID? = null,
        groupChat: Boolean = false,
        members: ArrayList<UUID?> = ArrayList(),
        fragmentTag: String = "chat"
    ) {
        // Returns before any fragment is built, so nothing on screen changes on a restricted
        // platform.
        if (PlatformCheck.instance.isRestricted()) return
        val chatFragment = ChatFragment.newInstance(
            name = channelOrPeerName,
            conversationUuid = conversationUuid,
            targetId = singleUser,
            members = members.mapTo(ArrayList()) { it.toString() },
            channel = groupChat
        )
        showOrAddFragment(
            fragment = chatFragment,
            replaceCurrent = false,
            fragmentTag = fragmentTag
        )
    }

    fun openChatList(
        title: String? = "",
        withApps: String? = "",
        filter: String? = "",
        showAll: Boolean = false,
        fragmentTag: String = "chatList"
    ) {
        val chatListFragment = ChatListFragment.newInstance(
            title = title,
            withAppsText = withApps,
            filter = filter,
            showAll = showAll
        )
        showOrAddFragment(
            fragment = chatListFragment,
            replaceCurrent = false,
            fragmentTag = fragmentTag
        )
    }

    /**
     * chatRepo and contacts go straight into create2, and the result is added over the current
     * screen under the tag.
     */
    fun openNewDirectMessage(chatRepo: ThemeHelper, contacts: List<LocalIdentity>, fragmentTag: String = "new_direct_message") {
        showOrAddFragment(NewDirectMessageFragment.create2(chatRepo, contacts), replaceCurrent = false, fragmentTag = fragmentTag)
    }

    fun openChatMedia(uuid: UUID?, fragmentTag: String = "chat_media_gallery") {
        if (PlatformCheck.instance.isRestricted()) return
        val chatGalleryFragment = ChatGalleryFragment.newInstance(uuid)
        showOrAddFragment(
            fragment = chatGalleryFragment,
            replaceCurrent = false,
            fragmentTag = fragmentTag
        )
    }

    fun openMapDataSourceEditor(fragmentTag: String = "map_data_source_editor") {
        val mapDataSourceEditor = DataSourceEditorFragment.newInstance()
        showOrAddFragment(
            fragment = mapDataSourceEditor,
            replaceCurrent = false,
            fragmentTag = fragmentTag
        )
    }

    fun openLandscapeRadio(fragmentTag: String = "landscapeRadio") {
        val channelTree = ChannelTreeFragment.newInstance()
        // Only the channel tree is checked for being current. The shared dashboard goes in as the
        // other pane without any check.
        showSecondaryFragment(
            fragment = channelTree,
            other = getDashboard(),
            replaceCurrentWithBoth = true,
            fragmentTag = fragmentTag
        )
    }

    fun openMap(centerOn: UUID? = null, fragmentTag: String = "map") {
        // This builds a new MapFragment, separate from the cached dashboard. With centerOn null,
        // no peer UUID is given to go to.
        val mapFragment = MapFragment.newInstance(peerGoToUuid = centerOn)
        showOrAddFragment(
            fragment = mapFragment,
            replaceCurrent = false,
            fragmentTag = fragmentTag
        )
    }

    fun openRadio(fragmentTag: String = "radio") {
        val channelTreeFragment = ChannelTreeFragment.newInstance()
        // Radio replaces the current content, as the dashboard does, instead of being stacked on
        // top like the other screens.
        showOrAddFragment(
            fragment = channelTreeFragment,
            replaceCurrent = true,
            fragmentTag = fragmentTag
        )
    }

    fun openSpotFilesSettings(fragmentTag: String = "spot_files_settings") {
        val spotLayersSettingsFragment = SpotLayersSettingsFragment.newInstance()
        showOrAddFragment(
            fragment = spotLayersSettingsFragment,
            replaceCurrent = false,
            fragmentTag = fragmentTag
        )
    }
    /**
     * Every caller in this class passes replaceCurrent explicitly, so the default of true is never
     * used here.
     */
    private fun showOrAddFragment(
        fragment: Fragment,
        replaceCurrent: Boolean = true,
        fragmentTag: String
    ) {
        // A fragment the switcher already reports as current is not shown a second time. Otherwise
        // true replaces the content and false adds the fragment under its tag.
        if (!navigator.isCurrentFragment(fragment)) {
            if (replaceCurrent) {
                navigator.replaceFragment(fragment, fragmentTag)
            } else {
                navigator.addFragment(fragment, fragmentTag)
            }
        }
    }

    private fun showSecondaryFragment(
        fragment: Fragment,
        other: Fragment,
        replaceCurrentWithBoth: Boolean = true,
        fragmentTag: String
    ) {
        // The same current-fragment guard applies as in showOrAddFragment, but with both panes
        // passed together to the dual-pane calls.
        if (!navigator.isCurrentFragment(fragment)) {
            if (replaceCurrentWithBoth) {
                navigator.replaceDualPane(fragment, other, fragmentTag)
            } else {
                navigator.addDualPane(fragment, other, fragmentTag)
            }
        }
    }
}
