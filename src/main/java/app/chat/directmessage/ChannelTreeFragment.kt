package app.chat.directmessage

import app.bluetooth.BluetoothScoController
import app.channels.ChannelGroup
import app.channels.ChannelInfo
import app.channels.ChannelRow
import app.dialog.DialogBuilder
import app.dialogs2.TextInputDialog
import app.audio.facade.AudioFacade
import app.tcp.packet.PacketBuilder
import app.voip.state.AudioState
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
import android.widget.PopupMenu
import app.channel.ChannelManager
import app.peers.PeerManager
import app.channels.HeaderItem
import app.channels.LobbyItem
import app.channels.MenuItem2
import app.common.AndroidUtils
import app.crypto.LegacyAesCipher
import app.dialog.BaseDialogFragment.ButtonType
import app.dialogs2.ButtonResult
import app.dialogs2.ChannelHolder
import app.dialogs2.FormResult
import app.dialogs2.PasswordDialogFragment
import app.dialogs2.TextResult
import app.net.UuidUtils
import comms.management.ManagementCommandPacket
import cs.android.imr.ui.activities.InCallActivity
import cs.android.imr.ui.dialogs.ChannelPickerDialog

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
class ChannelTreeFragment : BaseFragment(), DialogEventBus.Listener {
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
    /** The private channel whose password is asked for, or the peer an admin moves. */
    private var pendingChannel: ChannelInfo? = null
    private var pendingPeer: ChannelGroup? = null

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
        override fun onReceive(context: Context, intent: Intent) = when (intent.action) {
            "ACTION_PEER_CHANGE" -> refreshTree()
            "ACTION_SNACKBAR_MESSAGE" -> Snackbar.make(binding.root, intent.getStringExtra("EXTRA_MESSAGE") ?: "",
                if (intent.getBooleanExtra("EXTRA_LONG_DURATION", false)) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG).show()
            else -> actionIntent(intent)
        }
    }

    /** Channel list and joined channel changes arrive on the connection's thread. */
    private val channelListener = object : ChannelManager.ChannelListener {
        override fun onChannelsChanged() { view?.post { refreshTree() } }
    }
    private val channelStateListener = PropertyChangeListener { _, _, _ -> view?.post { refreshTree() } }

    /** A peer's talk state (PeerManager.notifyPeerState) rebinds the rows' talk markers. */
    private val peerListener = object : PeerManager.PeerListener {
        override fun onRefresh() {}
        override fun onPeerStateChanged(uuid: UUID, inactive: Boolean) {}
        override fun onPeerLost(uuid: UUID) {}
        override fun onLocationUpdated(uuid: UUID, voip: Boolean, beep: Boolean, batLevel: Int) { view?.post { refreshTree() } }
        override fun onPeerEvicted(uuid: UUID?) {}
    }

    /** Bluetooth SCO, headset plug and deafen changes play the bar's menu animation, which ends on the audio-output icon. */
    private val scoListener = BluetoothScoController.Listener { event -> lifecycleScope.launch { scoState(event) } }
    private val plugListener = HeadsetPlugMonitor.Listener { lifecycleScope.launch { connectionCheck() } }
    private val deafenListener = PropertyChangeListener { property, _, _ ->
        if (property.name == "deafened") lifecycleScope.launch { passFlag(AudioState.deafened) }
    }

    private val connectionListener = PropertyChangeListener { property, _, _ ->
        if (property.name == "connectionState") view?.post {
            connectionState(controlMessageHandler.connectionState == ConnectionState.COMPLETE)
        }
    }

    private val itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        when (val item = adapter.getItem(position)) {
            is ChannelGroup -> lifecycleScope.launch(Dispatchers.IO) {
                loadChannels(this, item.uuid, item, ArrayList())
            }
            is ChannelRow -> if (item.isEncrypted) {
                pendingChannel = item
                dialogManager.show(PasswordDialogFragment.create(), "CHANNEL_PASSWORD_DIALOG_ID")
            } else join(item.uuid)
            is LobbyItem -> join(null)
            // The Active Channel row's location indicator: in whitelist mode a tap tracks the channel or stops tracking it
            is MenuItem2 -> AppPreferences.getInstance().let { prefs ->
                val uuid = ChannelState.channelUuid
                if (uuid == null || item.secondImageResourceId == null || prefs.getTrackingChannelOption() == "active") return@let
                if (prefs.isChannelTracked(uuid)) prefs.removeChannel(uuid) else prefs.addChannel(uuid)
                refreshTree()
            }
            is HeaderItem -> dialogManager.show(DialogBuilder(requireContext(), DialogBuilder.DialogType.Input)
                .setTitle("Create Channel").build(), "CREATE_CHANNEL_DIALOG_ID")
        }
    }

    private val itemLongClickListener = AdapterView.OnItemLongClickListener { _, view, position, _ ->
        val item = adapter.getItem(position)
        val popup = PopupMenu(requireContext(), view)
        val own = AppPreferences.getInstance().getDeviceUuid()
        when {
            item is ChannelRow -> {
                popup.menu.add(0, 1, 0, if (item.isConnected) "Unpin" else "Pin")
                if (item.ownerUuid == own || PlatformCheck.isAdmin()) popup.menu.add(0, 2, 0, "Delete")
                if (item.uuid == ChannelState.channelUuid) popup.menu.add(0, 3, 0, "Send TTS")
            }
            item is ChannelGroup && item.uuid != own && PlatformCheck.isAdmin() -> {
                popup.menu.add(0, 4, 0, "Move to Channel")
                popup.menu.add(0, 5, 0, "Mute")
                popup.menu.add(0, 6, 0, "Call")
            }
            else -> return@OnItemLongClickListener false
        }
        popup.setOnMenuItemClickListener { menuItem -> onRowAction(menuItem.itemId, item); true }
        popup.show()
        true
    }

    private fun onRowAction(action: Int, item: ListItem) {
        when (action) {
            1 -> {
                AudioFacade.userCache.toggleChannelActive((item as ChannelRow).uuid)
                refreshTree()
            }
            2 -> applyChannel(item as ChannelRow)
            3 -> sendTts()
            4 -> {
                pendingPeer = item as ChannelGroup
                dialogManager.show(ChannelPickerDialog.create(), "MOVE_PEER_DIALOG_ID")
            }
            5 -> controlMessageHandler.send(PacketBuilder.muteCommand((item as ChannelGroup).uuid))
            6 -> startActivity(Intent(requireContext(), InCallActivity::class.java)
                .putExtra("EXTRA_NAME", (item as ChannelGroup).name).putExtra("EXTRA_UUID", item.uuid.toString()))
        }
    }

    /**
     * Joins a channel (null: back to the Lobby): the identity names it and the server's
     * acknowledgement completes the join. The channel is kept for the rejoin after a reconnect.
     */
    fun join(uuid: UUID?) {
        ChannelState.lastChannelJoined = uuid
        ChannelState.channelUuid = uuid
        controlMessageHandler.send(PacketBuilder.identity())
    }

    /** A private channel opens only with the password its audio password was sealed with. */
    private fun joinPrivate(channel: ChannelInfo, password: String) {
        val sealed = AudioFacade.userCache.getChannel(channel.uuid)?.audioPasswordBytes
        val opens = sealed != null && runCatching {
            LegacyAesCipher.decrypt(sealed, password, UuidUtils.toBytes(ChannelState.localUuid), UuidUtils.toBytes(channel.uuid))
        }.isSuccess
        if (!opens) {
            AndroidUtils.vibrate(requireContext(), 600L, 100)
            Snackbar.make(binding.root, "Wrong password for ${channel.name}", Snackbar.LENGTH_LONG).show()
            return
        }
        ChannelState.serverName = password
        ChannelState.channelPassword = null
        join(channel.uuid)
    }

    override fun onDialogResult(result: Any?) {
        when (dialogManager.getDialogId()) {
            "CHANNEL_PASSWORD_DIALOG_ID" -> {
                // A cancelled prompt carries no text
                val channel = pendingChannel
                if (result is TextResult && result.toString() != "null" && channel != null) joinPrivate(channel, result.toString())
            }
            "CREATE_CHANNEL_DIALOG_ID" -> if (result is FormResult && result.button == ButtonType.POSITIVE) {
                val secret = if (result.checked && !result.confirmText.isNullOrEmpty()) result.confirmText else null
                controlMessageHandler.send(PacketBuilder.channelRequest(UUID.randomUUID(), result.text!!.trim(),
                    AppPreferences.getInstance().getDeviceUuid(), ChannelState.localUuid, secret))
            }
            "SEND_TTS_DIALOG_ID" -> if (result is ButtonResult && result.button == ButtonType.POSITIVE)
                controlMessageHandler.send(PacketBuilder.textToSpeech(result.text!!))
            "MOVE_PEER_DIALOG_ID" -> {
                val peer = pendingPeer
                if (result is ChannelHolder && peer != null) controlMessageHandler.send(ManagementCommandPacket(
                    ManagementCommandPacket.createMovePeerChannelCommand(peer.uuid, peer.parentUuid ?: ChannelManager.ZERO_UUID, result.channel.uuid)).toBytes())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomNavBinding.inflate(inflater, container, false)
        adapter = PeerAdapter(requireContext(), itemClickListener, itemLongClickListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.bottomAppBar.replaceMenu(R.menu.channel_tree_bottom_bar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controlsPresenter = PttToolbarController(requireContext().applicationContext, controlMessageHandler, lifecycleScope,
            audioController, bluetoothScoController, headsetPlugMonitor, binding.card, binding.bottomAppBar, binding.fab)
        val filter = IntentFilter("REPOPULATE_TREE").apply {
            addAction("ACTION_ADMIN_CHANNEL_MOVE"); addAction("ACTION_PEER_CHANGE"); addAction("ACTION_SNACKBAR_MESSAGE")
        }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
        controlMessageHandler.addListener(connectionListener)
        AudioFacade.userCache.addListener(channelListener)
        ChannelState.addListener(channelStateListener)
        AudioFacade.audioController.addListener(peerListener)
        bluetoothScoController.addListener(scoListener)
        headsetPlugMonitor.addListener(plugListener)
        AudioState.addListener(deafenListener)
        dialogEventBus.register(this)
        refreshTree()
    }

    override fun onResume() {
        super.onResume()
        // PTT settings changed meanwhile (toggle mode) apply on return to the screen.
        controlsPresenter?.refreshSettings()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        controlMessageHandler.removeListener(connectionListener)
        AudioFacade.userCache.removeListener(channelListener)
        ChannelState.removeListener(channelStateListener)
        AudioFacade.audioController.removeListener(peerListener)
        bluetoothScoController.removeListener(scoListener)
        headsetPlugMonitor.removeListener(plugListener)
        AudioState.removeListener(deafenListener)
        dialogEventBus.unregister(this)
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
