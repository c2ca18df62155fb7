package app.chat.directmessage

import app.bluetooth.BluetoothScoController
import app.channels.ChannelGroup
import app.channels.ChannelInfo
import app.dialog.DialogBuilder
import app.dialogs2.TextInputDialog
import app.audio.facade.AudioFacade
import app.tcp.packet.PacketBuilder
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

    // Only the exact server type "Default" yields "server"; any other value, including an unset
    // one, yields "instance" in the message.
    val location = if (AppPreferences.Companion.getInstance().getServerType() == "Default") "server" else "instance"
    val text = "Failed to decrypt channel list\n\nCheck password matches that used by others connected to this $location"

    val cache = AudioFacade.instance.getUserCache()
    // The dialog is shown only when the user cache holds the current server key; otherwise only
    // the tree refresh and scroll happen.
    if (cache.contains(getTlsConnector().getServerKey())) {
        // Not dismissible, so the user must close it with one of its buttons.
        val builder = DialogBuilder(requireContext(), DialogBuilder.DialogType.Alert)
            .setTitle("Password Error")
            .setMessage(text)
            .setPositiveButtonRes(R.string.ok)
            .setDismissible(false)

        if (PlatformCheck.Companion.isResetAvailable()) {
            builder.setNegativeButton("Reset")
        }

        // The tag identifies this dialog to the dialogs manager.
        getDialogsManager().show(builder.build(), "INSTANCE_PASSWORD_ERROR_DIALOG_ID")
    }
}

/**
 * Opens the text-to-speech input dialog.
 */
fun ChannelTreeFragment.sendTts() {
    getDialogsManager().show(TextInputDialog.newInstance(), "SEND_TTS_DIALOG_ID")
}

/**
 * Sends a channel delete request for the given channel.
 * Derives the channel UUID from the provided item.
 */
fun ChannelTreeFragment.applyChannel(channel: ChannelInfo) {
    getTlsConnector().send(PacketBuilder.instance.channelDeleteRequest(channel.uuid))
}

/**
 * Looks up streams for the target channel and navigates to the streams screen on the Main dispatcher.
 * The target UUID is only passed on when streams were found.
 */
fun ChannelTreeFragment.loadChannels(scope: CoroutineScope, targetUuid: UUID, index: ChannelGroup, next: ArrayList<ChannelRow>) {
    // The lookup runs on the calling thread, before the coroutine starts; only the navigation runs
    // on Main.
    val streams = getChatRepo().findStreams(targetUuid)
    var selectedUuid: UUID? = null
    scope.launch(Dispatchers.Main) {
        // With no streams the selected UUID stays null, but navigation still happens with the
        // given rows.
        if (streams != null) {
            selectedUuid = targetUuid
        }
        getScreensNavigator().openStreams(selectedUuid, index.getName(), index.getType(), streams = next)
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
    if (connected) presenter?.onConnected() else presenter?.onDisconnected()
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
            Snackbar.make(binding.getRoot(), "Moved Channel By Admin", Snackbar.LENGTH_LONG).show()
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
            val hasHeadset = getWiredHeadsetHandler().isConnected()
            presenter.onHeadsetStateChanged(hasHeadset)
        }
    } else {
        setAutoScrollEnabled(true)
    }
}
