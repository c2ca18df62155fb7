/*
 * Holds the in-memory table of channels keyed by UUID, plus a separate list of active UUIDs that
 * is persisted through the app settings store. On construction it loads the saved active UUIDs
 * asynchronously and then marks matching channels as pinned, so pins can be corrected after
 * channels are already present. Channels arrive through replaceChannels or handleDelta, and each
 * one passes through addChannel, which sets isPinned from the active list and activates the
 * channel if it matches pendingUuid. Writes to the store happen in coroutines launched on the
 * shared scope, and registered listeners are notified after most changes.
 */
package app.channel

import android.util.Log
import app.channel2.LocalChannel
import app.net.UuidUtils
import app.common.ListenerRegistry
import cs.android.imr.AppPreferences
import cs.android.voip.comms.tcp.ChannelDeltaType
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Collections
import java.util.Hashtable
import java.util.UUID

class ChannelManager : ListenerRegistry<ChannelManager.ChannelListener>() {

    companion object {
        val loopbackUuid = UuidUtils.uuidFromName("Loopback")
        val fallbackUuid = UUID(0, 1)
        val ZERO_UUID = UUID(0, 0)

        // Active (pinned) channels sort before inactive ones; within each
        // group, alphabetical by name.
        private fun activeSortKey(channel: LocalChannel) = !channel.isPinned
        /**
         * Lowercased so that ordering by name ignores case within each pinned group.
         */
        private fun nameSortKey(channel: LocalChannel) = channel.name.lowercase()
    }

    /**
     * Hashtable synchronizes each single call; init additionally locks it while it updates pins.
     */
    private val channels = Hashtable<UUID, LocalChannel>()
    /**
     * May hold UUIDs of channels not currently in the table, because saved UUIDs are loaded
     * without checking against channels.
     */
    private val activeUuids = Collections.synchronizedList(ArrayList<UUID>())
    /**
     * When a channel with this UUID is next added it is activated and saved, and this field is
     * cleared. A channel already in the table is unaffected until it is added again.
     */
    var pendingUuid: UUID? = null
    private val scope = AppPreferences.getInstance().getScope()
    private val store = AppPreferences.getInstance().getAppSettingsDao()
    /**
     * Set only by replaceChannels to the size of the last full list; add and remove deltas leave
     * it unchanged.
     */
    private var channelCount = 0

    init {
        // Loading may finish after channels have already been added, so the pass over channels
        // below fixes their pins at that point. Duplicate saved UUIDs are skipped, and activeUuids
        // is locked before channels.
        scope.launch {
            val savedUuids = store.loadActiveUuids()
            synchronized(activeUuids) {
                for(uuid in savedUuids) {
                    if(!activeUuids.contains(uuid)) activeUuids.add(uuid)
                }
                synchronized(channels) {
                    for(channel in channels.values) {
                        channel.isPinned = activeUuids.contains(channel.uuid)
                    }
                }
            }
            notifyListeners()
        }
    }

    // Puts the channel in the hash table, and if the channel matches [pendingUuid],
    // adds it to the active UUIDs and saves it.
    // Fires notifyListeners at the end if shouldNotify is set
    fun addChannel(channel: LocalChannel, shouldNotify: Boolean = true) {
        pendingUuid?.let { uuid ->
            if(channel.uuid == uuid) {
                activateChannel(uuid)
                pendingUuid = null
            }
        }
        // Taken from the active list rather than from any previous object with the same UUID,
        // which this put then replaces.
        channel.isPinned = activeUuids.contains(channel.uuid)
        channels[channel.uuid] = channel
        if(shouldNotify) {
            notifyListeners()
        }
    }

    /**
     * Returns true when channelCount is at most chunkSize. For example, count 30 with chunk 50
     * gives -20 and true, while chunk 20 gives 10 and false.
     */
    fun hasEnoughChannels(chunkSize: Int): Boolean {
        if(chunkSize <= 0) return false
        val remainingChannels = channelCount - chunkSize
        return remainingChannels <= 0
    }

    fun isCountReached(chunkSize: Int): Boolean {
        if(chunkSize <= 0) return false
        // For positive sizes this gives the same result as hasEnoughChannels.
        return chunkSize >= channelCount
    }

    fun getChannel(channelUuid: UUID): LocalChannel? {
        return channels[channelUuid]
    }

    // Returns a new sorted list of all channels, with the active ones first.
    fun getSortedChannels(): List<LocalChannel> =
        channels.values.sortedWith(
            compareBy(::activeSortKey, ::nameSortKey),
        )

    // Put the given channels in the hash table. Fires notifyListeners at the end.
    fun replaceChannels(newChannels: List<LocalChannel>) {
        // Every channel still goes through addChannel, so pendingUuid and pins apply, but
        // listeners fire once at the end instead of once per channel.
        channelCount = newChannels.size
        channels.clear()
        for(channel in newChannels) {
            addChannel(channel, shouldNotify = false)
        }
        notifyListeners()
    }

    fun handleDelta(deltaType: ChannelDeltaType, channel: LocalChannel?) {
        // A null channel is ignored for every delta type.
        if(channel == null) return
        when(deltaType) {
            ChannelDeltaType.ADD -> addChannel(channel)
            ChannelDeltaType.REMOVE -> removeChannel(channel.uuid)
            else -> {
                Log.e("ChannelManager", "Unrecognised Channel Delta Type")
            }
        }
    }

    fun removeChannel(channelUuid: UUID) {
        // Only a UUID that was active is removed from the store. The channel is dropped from the
        // table and listeners are notified in every case.
        if(activeUuids.contains(channelUuid)) {
            activeUuids.remove(channelUuid)
            scope.launch {
                store.removeChannel(channelUuid)
            }
        }
        channels.remove(channelUuid)
        notifyListeners()
    }

    fun clear() {
        // Leaves activeUuids, pendingUuid and channelCount unchanged and notifies no listeners.
        channels.clear()
    }

    fun toggleChannelActive(channelUuid: UUID) {
        // Flips both the pin and the store entry without notifying listeners. For a UUID missing
        // from the table, only the active list and the store change.
        if(activeUuids.contains(channelUuid)) {
            activeUuids.remove(channelUuid)
            channels[channelUuid]?.isPinned = false
            scope.launch {
                store.removeChannel(channelUuid)
            }
        } else {
            channels[channelUuid]?.isPinned = true
            activateChannel(channelUuid)
        }
    }

    private fun activateChannel(channelUuid: UUID) {
        // The in-memory list changes at once, while the store write happens later on the shared
        // scope.
        activeUuids.add(channelUuid)
        scope.launch {
            store.saveChannel(channelUuid)
        }
    }

    private fun notifyListeners() {
        // Runs outside any lock, iterating whatever listeners() from ListenerRegistry returns.
        for(item in listeners()) {
            item.onChannelsChanged()
        }
    }

    interface ChannelListener {
        fun onChannelsChanged()
    }

}
