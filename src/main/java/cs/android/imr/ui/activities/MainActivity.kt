/*
 * Hosts the main screen. On creation it may route to onboarding or connection setup; it then
 * inflates the layout, opens a first page through the navigator and wires tab 0, 1 and 2 to
 * navigator calls. While started, it listens for dialog events, preference changes,
 * connection-state changes and unread counts. updateConnectionUi turns the connection state into
 * visibility of the title, tab bar, content frame, progress indicator and action button. Tab
 * visibility and selection follow the attached or current fragment through updateTabVisibility.
 * Back presses go first to registered listeners, then to the back stack, and finally to a
 * two-press shutdown flow.
 */
package cs.android.imr.ui.activities

import kotlin.reflect.KProperty
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceFragmentCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import backpress.BackPressListener
import app.chat.directmessage.ChannelTreeFragment
import app.chat3.ChatFragment
import app.chat3.ChatListFragment
import com.google.android.material.tabs.TabLayout
import app.security.CertificateHelper
import app.tls2.ConnectionState
import app.tls2.ConnectionStatusText
import cs.android.imr.AppPreferences
import cs.android.imr.ImrApp
import cs.android.imr.R
import cs.android.imr.RadioService
import cs.android.imr.ui.dialogs.UserSettingsDialog
import cs.android.imr.ui.fragments.settings.SettingsFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MainScreenBinding
import device.ImrAppCheck
import app.dialog.BaseDialogFragment
import app.dialog.DialogBuilder
import app.dialog.DialogEventBus
import app.dialog.DialogManager
import app.dialogs2.Position
import app.dialogs2.ButtonTextEvent
import dialogs.UpdateNameDialogEvent
import app.fragments.DialogHost
import host.FragmentPage
import app.fragments.FragmentSwitcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.mapserver.WebServer
import app.chat.FragmentNavigator
import observable.PropertyChangeListener
import app.onboarding.OnboardingPages
import comms.management.ManagementCommandPacket
import prompt.PromptDialogEvent
import app.util2.ServiceChecker
import app.voip.state.AudioState
import app.voip.state.ChannelState
import app.voip.state.PlatformCheck
import app.audio.facade.AudioFacade
import app.audio.facade.ChatViewModel
import app.theme.AppVersionFormatter
import app.user.ThemeHelper
import app.control.ControlMessageHandler
import app.common.AndroidUtils
import app.common.ConnectionConfigFile
import app.audio.AudioController
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.UUID

/**
 * Hilt injects the fields below before onCreate reads preferences. As DialogHost it supplies the
 * fragment container, the toolbar title and the toolbar click handling, and it receives results
 * from the dialog event bus.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), DialogHost, DialogEventBus.DialogsEventListener {
    /**
     * Created in onCreate after the first page may already have been opened. The attach and
     * back-stack listeners are added only after this exists, because onFragmentChanged and
     * onFragmentHelperReady read currentFragment.
     */
    private lateinit var fragmentHelper: FragmentSwitcher
    private lateinit var binding: MainScreenBinding
    private var shuttingDown = false
    /**
     * uiScope runs on the main thread and is used for every view update started from callbacks.
     * Both scopes are cancelled in onDestroy.
     */
    private val uiScope = MainScope()
    /**
     * SupervisorJob keeps one failing IO child from cancelling the other jobs launched here, such
     * as the unread refresh and the chat clearing.
     */
    private var backgroundScope: CoroutineScope = CoroutineScope(SupervisorJob(null) + Dispatchers.IO)

    @Inject
    lateinit var fragmentManager: FragmentManager

    @Inject
    lateinit var screensNavigator: FragmentNavigator

    @Inject
    lateinit var dialogsEventBus: DialogEventBus

    @Inject
    lateinit var dialogsManager: DialogManager

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var tlsConnector: ControlMessageHandler

    @Inject
    lateinit var notifier: AudioController

    @Inject
    lateinit var chatRepo: ThemeHelper

    /**
     * Both menu items stay null until onCreateOptionsMenu runs, so tab and back handlers reach
     * them through safe calls.
     */
    private var profileMenuItem: MenuItem? = null
    var searchMenuItem: MenuItem? = null
        private set
    /**
     * Time of the last back press that showed the exit toast. It is null until the first such
     * press, which starts the two-press shutdown window.
     */
    private var lastBackPressTime: Date? = null
    private var exitToast: Toast? = null
    /**
     * Set by updateTabVisibility when the current page hides the tabs. updateConnectionUi reads it
     * so that a connection update does not show tabs that a page has hidden.
     */
    private var navHidden = false
    /**
     * While true, onTabSelected ignores selections, so selecting a tab in code does not navigate
     * again.
     */
    private var tabSelectLocked = false
    /**
     * A set, so adding the same listener twice registers it once. Iteration order is unspecified,
     * so listeners cannot rely on being called in order.
     */
    private val backPressListeners = HashSet<BackPressListener>()

    /**
     * Badges tab index 1. The update is posted to uiScope, so the tab is touched on the main
     * thread whatever thread reports the count. For example, 0 removes the badge and 5 shows 5.
     */
    private val unreadBadgeListener = object : ChatViewModel.UnreadListener {
        override fun onUnreadCountChanged(totalUnread: Int) {
            uiScope.launch {
                val tab = binding.tabLayout.getTabAt(1)
                if (totalUnread == 0) {
                    tab?.removeBadge()
                } else {
                    tab?.orCreateBadge?.setNumber(totalUnread)
                }
            }
        }
    }

    private val preferenceKeyListener = object : AppPreferences.PreferenceKeyListener {
        override fun onPreferenceChanged(key: String?) {
            // no-op
        }
    }

    /**
     * Reacts only to changes of the property named "connectionState". Other properties from the
     * connector are ignored.
     */
    private val connectionStateListener = object : PropertyChangeListener {
        override fun onPropertyChanged(property: KProperty<*>, oldValue: String?, newValue: String?) {
            if (property.name == "connectionState") {
                updateConnectionUi()
            }
        }
    }

    companion object {
        /**
         * Tag passed to dialogsManager.show for the shutdown prompt. onDialogEvent matches the
         * same text as a literal.
         */
        private const val SHUTDOWN_ID = "SHUTDOWN_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to everything inflated
        // afterwards.
        setTheme(AppVersionFormatter.resolveTheme(false))
        super.onCreate(savedInstanceState)

        // Routing order: first run, then incomplete onboarding pages, then normal start.
        // startActivityClearTop finishes this task, but execution still continues past the when,
        // so the layout below is inflated in every branch.
        when {
            preferences.isFirstRun() -> {
                // The first-run flag is cleared before leaving, so the next launch skips the
                // default onboarding intent.
                preferences.setFirstRun(false)
                startActivityClearTop(OnboardActivity.createDefaultIntent(this))
            }
            OnboardingPages.getMissingPageKeys(this).isNotEmpty() -> {
                startActivityClearTop(OnboardActivity.createActivityIntent(this))
            }
            else -> {
                // A saved connection whose address equals this fixed value is reset: setup flag
                // false, empty address, port 0, empty name. The check at 178 then finds no setup
                // and opens connection setup.
                if (preferences.isConnectionSetup() && preferences.getServerAddress() == "203.0.113.20") {
                    preferences.setConnectionSetup(false)
                    preferences.setServerAddress("")
                    preferences.setServerPort(0)
                    preferences.setConnectionName("")
                }
                // Handled before the setup check. A parsed .info file clears the setup flag, so
                // the when below goes to openSetupConnection.
                if (intent?.action != null && intent.action == Intent.ACTION_VIEW && intent.data != null) {
                    handleViewIntent()
                }
                when {
                    // The radio service is started only when a connection is set up and the
                    // auto-start setting is on. Otherwise setup is opened, even when a connection
                    // is already set up.
                    preferences.isConnectionSetup() && CertificateHelper.autoStartSetting() -> {
                        AndroidUtils.startRadioServiceIfNeeded(this)
                    }
                    else -> {
                        openSetupConnection()
                    }
                }
            }
        }

        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // A first page is opened only when the fragment manager holds no fragments, so fragments
        // that are already attached are not covered by a second page.
        if (fragmentManager.fragments.size == 0) {
            when {
                isVpnReady() -> screensNavigator.openLandscapeRadio()
                else -> screensNavigator.openDashboardWithoutVpn()
            }
        }

        // Tab 0 opens the landscape radio page when isVpnReady, otherwise the dashboard, and shows
        // search. Tab 1 opens the chat list and tab 2 opens the radio page; both hide search.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(v: TabLayout.Tab?) {
                if (v != null && !tabSelectLocked) {
                    when (binding.tabLayout.getSelectedTabPosition()) {
                        0 -> {
                            if (isVpnReady()) {
                                screensNavigator.openLandscapeRadio()
                            } else {
                                screensNavigator.openDashboardWithoutVpn()
                            }
                            searchMenuItem?.setVisible(true)
                        }
                        1 -> {
                            screensNavigator.openChatList()
                            hideSearchView()
                        }
                        2 -> {
                            screensNavigator.openRadio()
                            hideSearchView()
                        }
                    }
                }
            }

            override fun onTabUnselected(v: TabLayout.Tab?) {}
        })
        // On a limited platform the tab bar stays hidden. onFragmentChanged and updateConnectionUi
        // also keep it hidden in that case.
        if (PlatformCheck.isLimited()) {
            binding.tabLayout.setVisibility(View.GONE)
        }

        fragmentHelper = FragmentSwitcher(this, this, fragmentManager)
        // Each newly attached fragment passes through onFragmentChanged, and each back-stack
        // change re-runs updateTabVisibility on the current fragment.
        fragmentManager.addFragmentOnAttachListener { changedFragment: FragmentManager, fragment: Fragment ->
            onFragmentChanged(changedFragment, fragment)
        }
        fragmentManager.addOnBackStackChangedListener {
            onFragmentHelperReady()
        }

        // The "service" action reopens the first page and clears the opened-from-notification
        // flag.
        if (intent.action == "service") {
            when {
                isVpnReady() -> screensNavigator.openLandscapeRadio()
                else -> screensNavigator.openDashboardWithoutVpn()
            }
            AudioFacade.talkStates.setOpenedFromNotification(false)
        }

        // Restores the tab saved in onSaveInstanceState. The tab is selected only if its view is
        // visible, since updateTabBadges may hide tabs 1 and 2. tabSelectLocked is false here, so
        // the selection also navigates.
        savedInstanceState?.let {
            val index = it.getInt("SelectedNavFragmentId")
            val tab = binding.tabLayout.getTabAt(index)
            if (tab != null && tab.view.getVisibility() == View.VISIBLE) {
                tab.select()
            }
        }

        binding.actionButton.setOnClickListener {
            onSetupButtonClick()
        }
    }

    /**
     * Every registration here is undone in onStop, so these callbacks arrive only while the
     * activity is started.
     */
    override fun onStart() {
        super.onStart()
        dialogsEventBus.registerListener(this)
        preferences.addListener(preferenceKeyListener)
        tlsConnector.addListener(connectionStateListener)
        AudioFacade.talkStates.addUnreadListener(unreadBadgeListener)
        // The unread count is refreshed on the IO scope after 200 ms. The result reaches the badge
        // through unreadBadgeListener, which was registered just before.
        backgroundScope.launch {
            delay(200)
            AudioFacade.talkStates.refreshUnreadCount()
        }
    }

    /**
     * On a limited platform only the profile item is updated. Otherwise the tabs are hidden and
     * the method returns early until the connection state is COMPLETE. Once COMPLETE, a current
     * ChannelTreeFragment forces the tabs visible, and any other fragment goes through
     * updateTabVisibility with the attached fragment.
     */
    private fun onFragmentChanged(
        changedFragment: FragmentManager,
        fragment: Fragment
    ) {
        val isLimited = PlatformCheck.isLimited()
        when {
            !isLimited -> {
                when {
                    tlsConnector.connectionState == ConnectionState.COMPLETE -> {
                        val drawer = fragmentHelper.currentFragment
                        when {
                            drawer is ChannelTreeFragment -> binding.tabLayout.setVisibility(View.VISIBLE)
                            else -> updateTabVisibility(fragment)
                        }
                    }
                    else -> {
                        binding.tabLayout.setVisibility(View.GONE)
                        return
                    }
                }
            }
        }
        // The profile item is hidden while a PreferenceFragmentCompat is showing.
        profileMenuItem?.setVisible(fragment !is PreferenceFragmentCompat)
    }

    /**
     * Unregisters in the reverse pairing of onStart before calling super.
     */
    override fun onStop() {
        dialogsEventBus.unregisterListener(this)
        preferences.unregisterListener(preferenceKeyListener)
        tlsConnector.removeListener(connectionStateListener)
        AudioFacade.talkStates.removeUnreadListener(unreadBadgeListener)
        super.onStop()
    }

    /**
     * Cancelling the scopes drops any unfinished refresh or clear job. The static cache in
     * ChannelTreeFragment is cleared so that it does not outlive this activity.
     */
    override fun onDestroy() {
        uiScope.cancel()
        backgroundScope.cancel()
        ChannelTreeFragment.cachedItems().clear()
        super.onDestroy()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the key that onCreate reads back to reselect the tab.
        outState.putInt("SelectedNavFragmentId", binding.tabLayout.getSelectedTabPosition())
    }

    /**
     * Called on every back-stack change, using the fragment the helper reports as current.
     */
    private fun onFragmentHelperReady() {
        updateTabVisibility(
            fragmentHelper.currentFragment
        )
    }

    /**
     * An expanded search view is iconified and collapsed before the item is hidden, so no open
     * search field is left behind on the chat and radio tabs.
     */
    private fun hideSearchView() {
        if (searchMenuItem == null) {
            return
        }
        val searchView = searchMenuItem!!.actionView as SearchView
        if (!searchView.isIconified) {
            searchView.setIconified(true)
            searchMenuItem!!.collapseActionView()
        }
        searchMenuItem?.setVisible(false)
    }

    /**
     * Title updates from fragments that are not current are dropped, so a background fragment
     * cannot overwrite the toolbar.
     */
    private fun onTitleChanged(
        fragment: Fragment,
        newTitle: String,
    ) {
        if (fragmentHelper.isCurrentFragment(fragment)) {
            setToolbarTitle(newTitle)
        }
    }

    /**
     * These checks run on every resume, so the restriction toast and dialog, and the low-volume
     * toast, can reappear each time the activity returns.
     */
    override fun onResume() {
        super.onResume()

        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        if (manager.isBackgroundRestricted) {
            Toast.makeText(this, "The app is background restricted and will not function correctly", Toast.LENGTH_LONG).show()
            showBackgroundRestrictedDialog()
        }

        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val mediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Warns only when the speakerphone is in use. For example, a music-stream volume of 2
        // shows "Media volume may be too low. 2", while 3 shows nothing.
        if (mediaVolume <= 2 && AudioState.useSpeakerPhone) {
            Toast.makeText(this, "Media volume may be too low. $mediaVolume", Toast.LENGTH_SHORT).show()
        }

        if (AppPreferences.getInstance().isConnectionSetup()) {
            updateConnectionUi()
        }

        updateTabBadges()

        // In landscape on a tablet with radio enabled, every resume reopens the landscape radio
        // page.
        if (isVpnReady()) {
            screensNavigator.openLandscapeRadio()
        }

        // Any exception from starting the web server is reduced to a short toast, and the resume
        // continues.
        try {
            WebServer.start(this, 9989)
        } catch (e: Exception) {
            Toast.makeText(this, "Error Starting Map Web Server", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only the "goToChatFragment" action is handled, and it requires extras because of the !! on
     * getExtras. Empty uuid strings become null, while a non-empty string that is not a UUID makes
     * UUID.fromString throw IllegalArgumentException. The navigator receives the inverse of
     * isDirect as its last argument.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action == "goToChatFragment") {
            val extras: Bundle = intent.getExtras()!!
            val uuid = extras.getString("conversationUuid", "")
            val isDirect = extras.getBoolean("isDirect", false)
            val userUuid = extras.getString("userUuid", "")
            val userNameUuid = extras.getString("userNameUuid", "")
            when {
                intent.action == "goToChatFragment" -> {
                    screensNavigator.openChat(uuid.takeIf { it.isNotEmpty() }?.let(UUID::fromString), userUuid, userNameUuid.takeIf { it.isNotEmpty() }?.let(UUID::fromString), !isDirect)
                }
            }
        }
    }

    /**
     * The helper goes back first, and then the default up handling result is returned.
     */
    public override fun onSupportNavigateUp(): Boolean {
        fragmentHelper.navigateBack()
        return super.onSupportNavigateUp()
    }

    /**
     * Keeps references to the profile and search items for later visibility changes. The search
     * item's action view must be a SearchView, or the cast throws.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        profileMenuItem = menu.findItem(R.id.menu_profile)
        searchMenuItem = menu.findItem(R.id.menu_search)
        val searchView = searchMenuItem!!.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each keystroke sets a lowercased filter on ChannelTreeFragment using Locale.ROOT, so
            // the result does not depend on the device locale. It then broadcasts REPOPULATE_TREE
            // so the tree is rebuilt. A null query gives a null filter.
            override fun onQueryTextChange(s: String?): Boolean {
                val lower = s?.lowercase(Locale.ROOT)
                ChannelTreeFragment.setFilter(lower)
                ImrApp.sendBroadcast("REPOPULATE_TREE", this@MainActivity)
                return true
            }

            // Returning false leaves submit to the SearchView's default handling, since filtering
            // already happens on every change.
            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }
        })
        // The menu can be created after a tab other than 0 is selected, so search is hidden here
        // as well as in the tab listener.
        if (binding.tabLayout.getSelectedTabPosition() != 0) {
            searchMenuItem?.setVisible(false)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_profile -> {
                dialogsManager.show(UserSettingsDialog.newInstance(), "PROFILE_DIALOG_ID")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Order: back-press listeners first, then the fragment back stack, then the shutdown flow.
     * Each listener is called even after one returns true.
     */
    override fun onBackPressed() {
        var listenerCaught = false
        // Every listener is notified, even after one has handled the press
        for (listener in backPressListeners) {
            if (listener.handleBackPress()) {
                listenerCaught = true
            }
        }

        when {
            listenerCaught -> {
            }
            // From the chat list or channel tree, back returns to the first page instead of
            // popping the stack. Any other fragment pops through navigateBack. The profile item is
            // shown again when leaving SettingsFragment.
            fragmentManager.backStackEntryCount > 0 -> {
                if (fragmentHelper.currentFragment is SettingsFragment) {
                    profileMenuItem?.setVisible(true)
                }

                val current = fragmentHelper.currentFragment
                when {
                    current is ChatListFragment ||
                            current is ChannelTreeFragment -> {
                        when {
                            isVpnReady() -> screensNavigator.openLandscapeRadio()
                            else -> screensNavigator.openDashboardWithoutVpn()
                        }
                        searchMenuItem?.setVisible(true)
                    }
                    else -> fragmentHelper.navigateBack()
                }
                if (!PlatformCheck.isLimited()) {
                    updateTabVisibility()
                }
            }
            else -> {
                // Two-press window of 3000 ms. For example, a press at 0 ms shows the toast. A
                // second press at 2500 ms gives diff 2500 and opens the shutdown prompt. A second
                // press at 3500 ms shows the toast again and restarts the window.
                val now = Date()
                val last = lastBackPressTime
                if (last == null) {
                    showBackPressToast(now)
                    return
                }
                val diff = now.getTime() - last.getTime()
                when {
                    diff >= 3000 -> showBackPressToast(now)
                    else -> showShutdownPrompt()
                }
            }
        }
    }

    /**
     * Fragments hosted by this activity are placed in frameOne.
     */
    override fun getContainerView(): ViewGroup {
        return binding.frameOne
    }

    /**
     * Keys are intercepted only while a ChatFragment is current; in every other case the default
     * dispatch runs.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when (fragmentHelper.currentFragment) {
            is ChatFragment -> {}
            else -> return super.dispatchKeyEvent(event)
        }
        val fragment = fragmentHelper.currentFragment
        if (fragment !is ChatFragment) {
            return super.dispatchKeyEvent(event)
        }
        when {
            // Back key-down in chat is turned into a broadcast and consumed, so it does not reach
            // onBackPressed through this key-down event.
            event.keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_DOWN -> {
                sendBroadcast(Intent("chat_fragment_action_back_press"))
                return true
            }
            // Delete is consumed on both down and up so views never receive it, but it is
            // broadcast only on key-down, once per press.
            event.keyCode == KeyEvent.KEYCODE_DEL -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    sendBroadcast(Intent("chat_fragment_action_back_space"))
                }
                return true
            }
            else -> return super.dispatchKeyEvent(event)
        }
    }

    /**
     * Listeners stay registered until removed, and the set holds them until then.
     */
    fun addBackPressListener(listener: BackPressListener) {
        backPressListeners.add(listener)
    }

    fun removeBackPressListener(listener: BackPressListener) {
        backPressListeners.remove(listener)
    }

    /**
     * A null listener clears the toolbar click handler for any caller. Only the current fragment
     * can install a handler. When that fragment passes null, a handler that invokes nothing is
     * still installed.
     */
    override fun setToolbarClickListener(fragment: Fragment, onClickListener: (() -> Unit)?) {
        if (onClickListener == null) {
            binding.toolbar.setOnClickListener(null)
        }
        if (fragmentHelper.isCurrentFragment(fragment)) {
            binding.toolbar.setOnClickListener {
                onClickListener?.invoke()
            }
        }
    }

    /**
     * The subtitle is cleared on every title change, so an old subtitle is not left under a new
     * title.
     */
    override fun setToolbarTitle(title: String) {
        supportActionBar?.setTitle(title)
        supportActionBar?.setSubtitle("")
    }

    /**
     * The branch is chosen from the id of the dialog the manager is showing, not from the event
     * type. The avatar, colour and name branches save the value in ChannelState and preferences,
     * then call disconnect on the application.
     */
    override fun onDialogEvent(eventData: Any?) {
        when (dialogsManager.getDialogId()) {
            "select_avatar" -> {
                when {
                    eventData is Position -> {
                        ChannelState.avatar = eventData.value
                        AppPreferences.getInstance().setAvatar(ChannelState.avatar)
                        dialogsManager.dismiss()
                        (application as ImrApp).disconnect()
                    }
                    else -> {
                    }
                }
            }
            "user_colour" -> {
                when {
                    eventData is ButtonTextEvent -> {
                        when {
                            eventData.text != null -> {
                                // Color.parseColor throws IllegalArgumentException for text it
                                // cannot parse, so only valid colour strings reach the preference.
                                ChannelState.colour = Color.parseColor(eventData.text)
                                AppPreferences.getInstance().setColor(ChannelState.colour)
                                (application as ImrApp).disconnect()
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            "UPDATE_NAME_DIALOG_ID" -> {
                // The cast throws if this dialog id sends anything else. A non-positive button
                // returns from the whole method, so the prompt handling below is skipped.
                val event = eventData as UpdateNameDialogEvent
                when {
                    event.button != BaseDialogFragment.ButtonType.POSITIVE -> return
                    else -> {
                        val text = event.text.toString()
                        when {
                            text.isNotEmpty() -> {
                                ChannelState.userName = text
                                AppPreferences.getInstance().setName(ChannelState.userName)
                                (application as ImrApp).disconnect()
                            }
                            else -> {
                                Toast.makeText(
                                    this,
                                    "Updated name cannot be empty",
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        }
                    }
                }
            }
            "SHUTDOWN_ID" -> {
                // Only the positive button shuts down. This path stops the web server before
                // shutdownApp.
                when {
                    (eventData as PromptDialogEvent).button == BaseDialogFragment.ButtonType.POSITIVE -> {
                        WebServer.stop()
                        shutdownApp()
                    }
                    else -> {
                    }
                }
            }
        }

        // Runs after the id switch for any PromptDialogEvent. A positive shutdown prompt also
        // reaches it, but matches neither id below.
        if (eventData !is PromptDialogEvent) return
        if (eventData.button == BaseDialogFragment.ButtonType.POSITIVE) {
            val id = dialogsManager.getDialogId()
            when {
                // Clearing the chat data also restarts the app.
                id == "DisconnectId" -> {
                    dialogsManager.dismiss()
                    clearChatData()
                }
                id == "AdminResetId" -> {
                    // The reset command carries the instance uuid and is sent before the
                    // activity finishes.
                    tlsConnector.send(
                        ManagementCommandPacket(ManagementCommandPacket.createResetInstanceCommand(ChannelState.localUuid)).toBytes()
                    )
                    // The activity finishes right after the reset packet is passed to send.
                    finish()
                }
            }
        }
    }

    /**
     * Entry point for fragments through DialogHost; the current-fragment check lives in
     * onTitleChanged.
     */
    override fun updateTitle(
        fragment: Fragment,
        newTitle: String,
    ) {
        onTitleChanged(fragment, newTitle)
    }

    /**
     * No update is made while the connector reports reconnecting. The state is read again inside
     * the launched block, so the view reflects the state at the time the block runs.
     */
    private fun updateConnectionUi() {
        if (tlsConnector.reconnecting) return

        uiScope.launch {
            val complete = tlsConnector.connectionState == ConnectionState.COMPLETE
            with(binding) {
                // When COMPLETE: title, progress indicator and action button are hidden, and the
                // content frame is shown. Otherwise the frame is hidden and the title shows the
                // status message.
                titleText.setVisibility(if (complete) View.GONE else View.VISIBLE)
                titleText.text = ConnectionStatusText.statusMessage(
                    this@MainActivity,
                    if (AppPreferences.getInstance().getServerAddress() == "203.0.113.10") {
                        getString(R.string.demo_server_name)
                    } else {
                        AppPreferences.getInstance().getServerAddress()
                    },
                    tlsConnector.connectionState,
                    tlsConnector.reconnecting,
                )

                // Tabs need all three conditions: COMPLETE, a platform that is not limited, and a
                // page that has not hidden them through navHidden.
                tabLayout.setVisibility(
                    if (complete &&
                            !(PlatformCheck.isLimited()) &&
                            !navHidden
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
                frameOne.setVisibility(if (complete) View.VISIBLE else View.GONE)

                // The spinner shows while connecting and is hidden once the state is a fatal
                // error, so that a fatal error leaves only the action button.
                progressIndicator.setVisibility(
                    if (!complete &&
                        (!ConnectionStatusText.run { tlsConnector.connectionState.isFatalError() })
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
                actionButton.setVisibility(if (complete) View.GONE else View.VISIBLE)
                // Both labels lead to disconnectAndSetup through onSetupButtonClick; only the
                // label depends on a fatal error.
                actionButton.text = when {
                    ConnectionStatusText.run { tlsConnector.connectionState.isFatalError() } -> "Return to Setup"
                    else -> "Cancel"
                }

                when {
                    // contentLayout is toggled only in landscape on a tablet, where it follows
                    // COMPLETE.
                    AndroidUtils.isLandscape(applicationContext) -> {
                        when {
                            AndroidUtils.isTablet(applicationContext) -> {
                                contentLayout.setVisibility(
                                    if (complete) View.VISIBLE else View.GONE
                                )
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
                when {
                    // Refreshes tab availability once connected, which may redirect away from a
                    // disabled tab.
                    complete -> updateTabBadges()
                }

                when {
                    // An aborted connection goes straight back to setup. disconnectAndSetup clears
                    // the flag, so the next update does not repeat it.
                    tlsConnector.aborted -> disconnectAndSetup()
                }
            }
        }
    }

    private fun onSetupButtonClick() {
        disconnectAndSetup()
    }

    /**
     * With confirmation enabled, any pending "back again" toast is cancelled and a prompt is
     * shown. Its answer returns through onDialogEvent under SHUTDOWN_ID. Without confirmation, the
     * app shuts down immediately.
     */
    private fun showShutdownPrompt() {
        if (AppPreferences.getInstance().isConfirmShutdown()) {
            exitToast?.cancel()
            val shutdownDialog = DialogBuilder(this, DialogBuilder.DialogType.Prompt)
                .setTitle(getString(R.string.shutdown_title))
                .setMessage(getString(R.string.shutdown_message))
                .setPositiveButton(getString(R.string.shutdown_confirm))
                .setNegativeButton(getString(R.string.dialog_cancel))
            dialogsManager.show(shutdownDialog.build(), SHUTDOWN_ID)
        } else {
            shutdownApp()
        }
    }

    /**
     * Setup replaces the whole task, and this activity is finished by finishAffinity.
     */
    private fun openSetupConnection() {
        startActivityClearTop(Intent(this, SetupConnectionActivity::class.java))
    }

    private fun handleViewIntent() {
        // The caller has already checked that data is non-null. A null display name, any other
        // extension, or a config that parses to null leaves everything unchanged.
        val uri = intent.data!!
        val displayName = AndroidUtils.getDisplayName(this, uri)
        when {
            displayName != null -> {
                when {
                    // Only ".info" files are handled. A file that parses stops any running radio
                    // service and opens setup with the file's base name. The setup flag
                    // is then cleared, so the next start goes to setup.
                    displayName.endsWith(".info") -> {
                        when (
                            ConnectionConfigFile.parseConfig(
                                this,
                                uri,
                                displayName,
                            )
                        ) {
                            null -> {
                            }
                            else -> {
                                when {
                                    ServiceChecker.isServiceRunning(
                                        this,
                                        RadioService::class.java,
                                    ) -> {
                                        RadioService.stop(this)
                                    }
                                }
                                val filename = AndroidUtils.run { displayName.getBaseName() }
                                SetupConnectionActivity.setPendingConfig(filename)
                                preferences.setConnectionSetup(false)
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The only button opens the system details page for this app, where the restriction can be
     * changed.
     */
    private fun showBackgroundRestrictedDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.background_restricted_title))
        alertDialogBuilder.setMessage(getString(R.string.background_restricted_message))
        alertDialogBuilder.setPositiveButton(
            getString(R.string.open_app_settings),
            DialogInterface.OnClickListener { _: DialogInterface, _: Int -> openAppSettings(this) },
        )
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * The package URI makes the settings page open on this app rather than on a general list.
     */
    private fun openAppSettings(context: MainActivity) {
        context.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.applicationContext.packageName),
            ),
        )
    }

    /**
     * finishAndRemoveTask also removes the task from recents, after the radio service is stopped
     * and the session cache is cleared.
     */
    private fun shutdownApp() {
        shuttingDown = true
        RadioService.stop(this)
        ImrApp.sessionCache.clear()
        finishAndRemoveTask()
    }

    /**
     * True only when radio is enabled and the device is both landscape and a tablet. For example,
     * a phone in landscape with radio enabled gives false.
     */
    private fun isVpnReady(): Boolean =
        (AppPreferences.getInstance().isRadioEnabled() && AndroidUtils.isLandscape(this) && AndroidUtils.isTablet(this))

    /**
     * Transitions are disabled through the API-34 call or the older one. CLEAR_TASK with NEW_TASK
     * replaces the current task, and finishAffinity also finishes this activity and those below it
     * in the same affinity.
     */
    private fun startActivityClearTop(intent: Intent) {
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(0, 0, 0)
        } else {
            overridePendingTransition(0, 0)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Without an argument, it uses the helper's current fragment. Dialog fragments leave the tabs
     * unchanged. A FragmentPage with index 1 shows the tabs and selects tab 1 without navigating.
     * An index of -1, or a fragment that is not a page, hides the tabs and sets navHidden.
     */
    private fun updateTabVisibility(fragment: Fragment? = null) {
        val current = fragment ?: fragmentHelper.currentFragment
        when (current) {
            is BaseDialogFragment -> return
            is FragmentPage -> {
                val pageNumber = current.pageIndex()
                binding.tabLayout.setVisibility(
                    if (pageNumber >= 0) View.VISIBLE else View.GONE,
                )
                this.navHidden = pageNumber < 0
                when {
                    pageNumber >= 0 -> {
                        // Selecting the tab here must not trigger navigation
                        tabSelectLocked = true
                        binding.tabLayout.getTabAt(pageNumber)?.select()
                        tabSelectLocked = false
                    }
                }
            }
            else -> {
                binding.tabLayout.setVisibility(View.GONE)
                this.navHidden = true
            }
        }
    }

    /**
     * If the selected tab is disabled (tab 2 without radio, or tab 1 with chat disabled), the
     * dashboard is opened. The tab stays selected in the tab bar. Both tabs' views are then shown
     * or hidden to match, and in landscape on a tablet groupOne follows the radio setting.
     */
    private fun updateTabBadges() {
        if (!AppPreferences.getInstance().isRadioEnabled() && binding.tabLayout.getSelectedTabPosition() == 2) {
            screensNavigator.openDashboardWithoutVpn()
        } else if (PlatformCheck.isChatDisabled() && binding.tabLayout.getSelectedTabPosition() == 1) {
            screensNavigator.openDashboardWithoutVpn()
        }
        binding.tabLayout
            .getTabAt(2)
            ?.view
            ?.setVisibility(
                if (AppPreferences.getInstance().isRadioEnabled()) View.VISIBLE else View.GONE,
            )
        binding.tabLayout
            .getTabAt(1)
            ?.view
            ?.setVisibility(
                if (PlatformCheck.isChatDisabled()) View.GONE else View.VISIBLE,
            )
        when {
            AndroidUtils.isLandscape(this) &&
                AndroidUtils.isTablet(this@MainActivity) -> {
                binding.groupOne?.setVisibility(
                    if (AppPreferences.getInstance().isRadioEnabled()) View.VISIBLE else View.GONE,
                )
            }
        }
    }

    /**
     * The prefix joins with "ack again to shutdown". Without a back button the toast reads "Press
     * back again to shutdown", and otherwise "Back again to shutdown". The stored time starts the
     * 3000 ms window in onBackPressed.
     */
    private fun showBackPressToast(currentTime: Date) {
        val who = when {
            !ImrAppCheck.hasBackButton(this) -> "Press b"
            else -> "B"
        }
        val message = who + "ack again to shutdown"
        exitToast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
            show()
        }
        lastBackPressTime = currentTime
    }

    /**
     * The aborted flag is cleared before setup opens, so updateConnectionUi does not trigger this
     * again for the same abort.
     */
    private fun disconnectAndSetup() {
        RadioService.stop(this)
        tlsConnector.aborted = false
        openSetupConnection()
    }

    /**
     * clearAll is launched on the IO scope, and restartApp is called right away without waiting
     * for that job.
     */
    private fun clearChatData() {
        backgroundScope.launch {
            chatRepo.clearAll()
        }
        AndroidUtils.restartApp(this)
    }
}
