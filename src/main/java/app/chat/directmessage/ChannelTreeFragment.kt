package app.chat.directmessage

import app.bluetooth.BluetoothScoController
import app.channels.ChannelGroup
import app.channels.ChannelInfo
import app.channels.ChannelRow
import app.dialog.DialogBuilder
import app.dialogs2.TextInputDialog
import app.audio.facade.AudioFacade
import app.tcp.packet.PacketBuilder
import app.voip.state.ChannelState
import app.voip.state.PlatformCheck
import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cs.android.imr.AppPreferences
import cs.android.imr.R
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.AudioController
import app.bluetooth.HeadsetPlugMonitor
import app.channels.ChannelListBuilder
import app.channels.ListItem
import app.channels.PeerAdapter
import app.chat.FragmentNavigator
import app.control.ControlMessageHandler
import app.dialog.DialogEventBus
import app.dialog.DialogManager
import app.tls2.ConnectionState
import app.ui.binding.BottomNavBinding
import app.user.ThemeHelper
import app.voip.net.UdpClient
import observable.PropertyChangeListener
import ui.controls.PttToolbarController

/**
 * Passes the flag to the controls presenter, if there is one.
 */
suspend fun ChannelTreeFragment.passFlag(flag: Boolean) {
    getControlsPresenter()?.playStartupAnimation(flag)
}

/**
 * Tells the controls presenter whether Bluetooth SCO is connected.
 * Treats the given state as “connected” when it equals ScoConnected.
 */
suspend fun ChannelTreeFragment.scoState(state: BluetoothScoController.ScoEvent) {
    // Any other SCO event, including a disconnect or an error, counts as not connected.
    val connected = state == BluetoothScoController.ScoEvent.ScoConnected
    getControlsPresenter()?.playStopAnimation(connected)
}

/**
 * Handles a failure to decrypt the channel list.
 * Reloads the tree, scrolls to top when a channel is selected, and shows a password error dialog.
 * The “Reset” option is only offered when the platform check allows it.
 */
fun ChannelTreeFragment.passwordError() {
    refreshTree()
    if (getSelectedChannelUuid() != null) onScrollToTop()

    // Only the exact instance name "Default" yields "server"; any other value, including an unset
    // one, yields "instance" in the message.
    val location = if (AppPreferences.getInstance().getInstanceName() == "Default") "server" else "instance"
    val text = "Failed to decrypt channel list\n\nCheck password matches that used by others connected to this $location"

    val cache = AudioFacade.userCache
    // The dialog is shown only when the user cache holds the current server key; otherwise only
    // the tree refresh and scroll happen.
    if (cache.getChannel(ChannelState.localUuid) != null) {
        // Not dismissible, so the user must close it with one of its buttons.
        val builder = DialogBuilder(requireContext(), DialogBuilder.DialogType.Alert)
            .setTitle("Password Error")
            .setMessage(text)
            .setPositiveButtonRes(R.string.ok)
            .setDismissible(false)

        if (PlatformCheck.isResetAvailable()) {
            builder.setNegativeButton("Reset")
        }

        // The tag identifies this dialog to the dialogs manager.
        dialogManager.show(builder.build(), "INSTANCE_PASSWORD_ERROR_DIALOG_ID")
    }
}

/**
 * Opens the text-to-speech input dialog.
 */
fun ChannelTreeFragment.sendTts() {
    dialogManager.show(TextInputDialog.create(), "SEND_TTS_DIALOG_ID")
}

/**
 * Sends a channel delete request for the given channel.
 * Derives the channel UUID from the provided item.
 */
fun ChannelTreeFragment.applyChannel(channel: ChannelInfo) {
    controlMessageHandler.send(PacketBuilder.channelDeleteRequest(channel.uuid))
}

/**
 * Looks up streams for the target channel and navigates to the streams screen on the Main dispatcher.
 * The target UUID is only passed on when streams were found.
 */
fun ChannelTreeFragment.loadChannels(scope: CoroutineScope, targetUuid: UUID, index: ChannelGroup, next: ArrayList<ChannelRow>) {
    // The lookup runs on the calling thread, before the coroutine starts; only the navigation runs
    // on Main.
    val streams = themeHelper.findStreams(targetUuid)
    var selectedUuid: UUID? = null
    scope.launch(Dispatchers.Main) {
        // With no streams the selected UUID stays null, but navigation still happens with the
        // given rows.
        if (streams != null) {
            selectedUuid = targetUuid
        }
        fragmentNavigator.openChat(selectedUuid, index.name, index.uuid, members = ArrayList(next.map { it.uuid }))
    }
}

/**
 * Repopulates the tree and, if a channel is selected, scrolls to top.
 */
fun ChannelTreeFragment.resetList() {
    refreshTree()
    if (getSelectedChannelUuid() != null) onScrollToTop()
}

/**
 * Tells the RecyclerView adapter that data changed.
 */
fun ChannelTreeFragment.notifyAdapter() {
    // Rebinds every row. Requires an attached adapter, or the non-null assertion throws.
    binding.recyclerView.adapter!!.notifyDataSetChanged()
}

/**
 * Updates the toolbar when TCP connectivity toggles.
 * Switches to connected or disconnected control state based on the flag.
 */
fun ChannelTreeFragment.connectionState(connected: Boolean) {
    val presenter = getControlsPresenter()
    // With no presenter, neither state change is applied.
    if (connected) presenter?.onTalkPressed() else presenter?.onTalkReleasedSelection()
}

/**
 * Routes custom tree-related intent actions.
 * Repopulates the tree on request and shows a snackbar when an admin moved the channel.
 * Switches the main FAB to the flipped icon before showing the snackbar.
 */
fun ChannelTreeFragment.actionIntent(intent: Intent) {
    // Actions other than these two are ignored.
    when (intent.action) {
        "REPOPULATE_TREE" -> refreshTree()
        "ACTION_ADMIN_CHANNEL_MOVE" -> {
            val flippedDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_action_connect_flipped)
            binding.fab.setImageDrawable(flippedDrawable)
            Snackbar.make(binding.root, "Moved Channel By Admin", Snackbar.LENGTH_LONG).show()
        }
    }
}

/**
 * When auto-scroll is enabled, passes the wired headset state to the controls presenter;
 * otherwise enables auto-scroll.
 */
suspend fun ChannelTreeFragment.connectionCheck() {
    // While auto-scroll is off, a call only turns it on; the headset state is passed on the next
    // call.
    if (getAutoScrollEnabled()) {
        getControlsPresenter()?.let { presenter ->
            val hasHeadset = headsetPlugMonitor.headsetPlugged
            presenter.playErrorAnimation(hasHeadset)
        }
    } else {
        setAutoScrollEnabled(true)
    }
}

/**
 * The radio screen: the channel tree (channels, their members, Lobby and Dispatchers) over the
 * PTT toolbar. Its fields are set by the fragment component.
 */
class ChannelTreeFragment : BaseFragment() {
    lateinit var dialogManager: DialogManager
    lateinit var dialogEventBus: DialogEventBus
    lateinit var controlMessageHandler: ControlMessageHandler
    lateinit var udpClient: UdpClient
    lateinit var bluetoothScoController: BluetoothScoController
    lateinit var headsetPlugMonitor: HeadsetPlugMonitor
    lateinit var audioController: AudioController
    lateinit var fragmentNavigator: FragmentNavigator
    lateinit var themeHelper: ThemeHelper

    lateinit var binding: BottomNavBinding
    private lateinit var adapter: PeerAdapter
    private var controlsPresenter: PttToolbarController? = null
    private var autoScrollEnabled = true

    companion object {
        /** Expanded (true) or collapsed state of each row, kept across instances. */
        val sharedUuids: MutableMap<UUID, Boolean> = HashMap()
        private val items = ArrayList<ListItem>()
        private var filter: String? = null

        fun newInstance() = ChannelTreeFragment()

        fun cachedItems(): MutableList<ListItem> = items

        fun setFilter(filter: String?) {
            this.filter = filter
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = actionIntent(intent)
    }

    private val connectionListener = PropertyChangeListener { property, _, _ ->
        if (property.name == "connectionState") view?.post {
            connectionState(controlMessageHandler.connectionState == ConnectionState.COMPLETE)
        }
    }

    private val itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        val item = adapter.getItem(position)
        if (item is ChannelGroup) lifecycleScope.launch(Dispatchers.IO) {
            loadChannels(this, item.uuid, item, ArrayList())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomNavBinding.inflate(inflater, container, false)
        adapter = PeerAdapter(requireContext(), itemClickListener) { _, _, _, _ -> false }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.bottomAppBar.replaceMenu(R.menu.channel_tree_bottom_bar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controlsPresenter = PttToolbarController(requireContext().applicationContext, controlMessageHandler, lifecycleScope,
            audioController, bluetoothScoController, headsetPlugMonitor, binding.card, binding.bottomAppBar, binding.fab)
        val filter = IntentFilter("REPOPULATE_TREE").apply { addAction("ACTION_ADMIN_CHANNEL_MOVE") }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
        controlMessageHandler.addListener(connectionListener)
        refreshTree()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        controlMessageHandler.removeListener(connectionListener)
        controlsPresenter = null
        super.onDestroyView()
    }

    fun getControlsPresenter(): PttToolbarController? = controlsPresenter

    fun getSelectedChannelUuid(): UUID? = ChannelState.channelUuid

    fun getAutoScrollEnabled() = autoScrollEnabled

    fun setAutoScrollEnabled(enabled: Boolean) {
        autoScrollEnabled = enabled
    }

    /** Rebuilds the rows from the current channels, users and search filter. */
    fun refreshTree() {
        items.clear()
        items.addAll(ChannelListBuilder.buildList(filter))
        adapter.setItems(ArrayList(items))
    }

    fun onScrollToTop() {
        if (autoScrollEnabled) binding.recyclerView.scrollToPosition(0)
    }
}
