/*
 * Tracks peer identities and their locations in two tiers, active and inactive, and reports
 * changes to registered listeners. Channel deltas come in through applyDelta, which routes to
 * addPeer or removePeer. Those two methods move identities and locations between the active and
 * inactive tables, keep groupPeers in step with the local channel, play join and leave sounds and
 * broadcast a peer-change action. Location tables are filled separately by setLocations and
 * updateLocation, and the getters return copied snapshots of the tables.
 */
package app.peers

import android.util.Log
import app.audio2.SoundEffects
import app.channel.ChannelManager
import app.channel2.LocalIdentity
import app.channel2.LocalLocation
import app.common.ListenerRegistry
import app.voip.state.ChannelState
import app.voip.state.PlatformCheck
import cs.android.imr.AppPreferences
import cs.android.imr.ImrApp
import cs.android.voip.comms.tcp.ChannelDeltaType
import java.util.ArrayList
import java.util.Hashtable
import java.util.UUID

class PeerManager : ListenerRegistry<PeerManager.PeerListener>() {
    interface PeerListener {
        fun onRefresh()
        fun onPeerStateChanged(uuid: UUID, inactive: Boolean)
        fun onPeerLost(uuid: UUID)
        fun onLocationUpdated(uuid: UUID, voip: Boolean, beep: Boolean, batLevel: Int)
        fun onPeerEvicted(uuid: UUID?)
    }

    // Peers that share the local device's current channel
    var groupPeers: ArrayList<UUID>? = null
        private set
    /**
     * All four tables are keyed by peer uuid. A peer removed while it still had an active location
     * is moved into inactivePeers, so getInactivePeer can still find it.
     */
    private val activePeers: Hashtable<UUID, LocalIdentity> = Hashtable()
    private val activeLocations: Hashtable<UUID, LocalLocation> = Hashtable()
    private val inactivePeers: Hashtable<UUID, LocalIdentity> = Hashtable()
    private val inactiveLocations: Hashtable<UUID, LocalLocation> = Hashtable()
    /**
     * Overwrites any entry with the same uuid and broadcasts on every call, so setPeers broadcasts
     * once per stored peer.
     */
    private fun storePeer(peer: LocalIdentity) {
        activePeers[peer.uuid] = peer
        ImrApp.sendBroadcast("ACTION_PEER_CHANGE")
    }

    /**
     * Drops the inactive copy first, so after this call a uuid's location sits in only one of the
     * two location tables.
     */
    private fun storeLocation(peerLocation: LocalLocation) {
        if (inactiveLocations.containsKey(peerLocation.uuid)) {
            inactiveLocations.remove(peerLocation.uuid)
        }
        activeLocations[(peerLocation.uuid)] = peerLocation
    }

    /**
     * Rebuilds the list from scratch, and it becomes null when there is no channel or the channel
     * is the fallback. Example: active peers A, B and C, where A and C have channelUuid equal to
     * the current channel, give [A, C].
     */
    private fun updateGroupPeers() {
        val channelUUID = ChannelState.channelUuid
        if ((channelUUID == null || channelUUID == ChannelManager.fallbackUuid)) {
            groupPeers = null
            return
        }
        groupPeers = ArrayList()
        for (peerId in activePeers.values) {
            if (peerId.channelUuid == channelUUID) {
                groupPeers!!.add(peerId.uuid)
            }
        }
    }

    private fun notifyRefresh() {
        for (listener in listeners()) {
            listener!!.onRefresh()
        }
    }

    private fun notifyPeerEvicted(uuid: UUID?) {
        for (listener in listeners()) {
            listener!!.onPeerEvicted(uuid)
        }
    }

    private fun notifyPeerLost(uuid: UUID) {
        for (listener in listeners()) {
            listener!!.onPeerLost(uuid)
        }
    }

    /**
     * ADD and UPDATE both go through addPeer and need a non-null peer. REMOVE uses only the uuid.
     */
    fun applyDelta(deltaType: ChannelDeltaType, uuid: UUID, peer: LocalIdentity?) {
        when (deltaType) {
            ChannelDeltaType.ADD, ChannelDeltaType.UPDATE -> addPeer(peer!!)
            ChannelDeltaType.REMOVE -> removePeer(uuid)
            else -> Log.e("PeerManager", "Unrecognised Peer Delta Type")
        }
    }

    /**
     * channelUUID is the channel the peer is moving to. When addPeer passes the peer's unchanged
     * channel, the peer stays in groupPeers and no leave sound plays. A null or different channel
     * drops it from groupPeers and plays the leave sound for anyone except the local device.
     */
    fun removePeer(peerUuid: UUID, channelUUID: UUID? = null, notifyListeners: Boolean = true) {
        var peer: LocalIdentity? = null
        if (activePeers.containsKey(peerUuid)) {
            peer = activePeers.remove(peerUuid)
            // The identity is kept as inactive only if it still had an active location and was not
            // already stored.
            if (activeLocations.containsKey(peerUuid) && !inactivePeers.containsKey(peerUuid)) {
                inactivePeers[peerUuid] = peer!!
            }
        }
        // A null peer means the uuid was not active, which still counts as leaving the group.
        if (peer == null || peer.channelUuid != channelUUID) {
            val groupPeers = this.groupPeers
            if (groupPeers != null && groupPeers.contains(peerUuid)) {
                groupPeers.remove(peerUuid)
                if (AppPreferences.getInstance().getDeviceUuid() != peerUuid) {
                    SoundEffects.playLeaveSound()
                }
            }
        }
        // Demotes the location to inactive and tells each listener the peer is now inactive.
        if (activeLocations.containsKey(peerUuid)) {
            inactiveLocations[peerUuid] = activeLocations.remove(peerUuid)!!
            for (subscriber in listeners()) {
                subscriber.onPeerStateChanged(peerUuid, true)
            }
        }
        // addPeer passes false here because it sends its own refresh at the end.
        if (notifyListeners) {
            notifyRefresh()
            notifyPeerLost(peerUuid)
        }
        // The broadcast is sent even when the uuid was unknown and nothing changed.
        ImrApp.sendBroadcast("ACTION_PEER_CHANGE")
    }

    /**
     * Clears every table without notifying listeners or broadcasting.
     */
    fun reset() {
        activePeers.clear()
        activeLocations.clear()
        groupPeers = null
        inactivePeers.clear()
        inactiveLocations.clear()
    }

    fun addPeer(peer: LocalIdentity) {
        val uuid = peer.uuid
        // A returning peer stops being inactive before it is stored again.
        if (inactivePeers.containsKey(uuid)) {
            inactivePeers.remove(uuid)
        }
        if (activePeers.containsKey(uuid)) {
            // The old entry is removed first, so a channel change plays the leave sound. The join
            // branch below can then add the peer again.
            removePeer(uuid, peer.channelUuid, false)
        }
        storePeer(peer)
        // Only an inactive location with no active copy is considered for reactivation.
        if (inactiveLocations.containsKey(uuid) && !activeLocations.containsKey(uuid)) {
            // On supported platforms only peers in the local channel get their location reactivated
            var force = !PlatformCheck.Companion.isSupported()
            if (!force) {
                val channelUUID = ChannelState.channelUuid
                if (channelUUID != null && peer.channelUuid != null && peer.channelUuid == channelUUID) {
                    force = true
                }
            }
            if (force) {
                activeLocations[(uuid)] = inactiveLocations[uuid]!!
                inactiveLocations.remove(uuid)
                for (subscriber in listeners()) {
                    subscriber.onPeerStateChanged(uuid, false)
                }
            }
        }
        // When the update is for the local device, groupPeers is recomputed. On supported
        // platforms, every active location outside the new group is then demoted. Example: group
        // [A], active locations A and B, so B moves to inactive and listeners get
        // onPeerStateChanged(B, true).
        if (uuid == AppPreferences.getInstance().getDeviceUuid()) {
            updateGroupPeers()
            if (PlatformCheck.Companion.isSupported()) {
                // Keys are collected first so that activeLocations is not modified while it is
                // being iterated.
                val inactive = ArrayList<UUID?>()
                for ((uuid1) in activeLocations) {
                    if ((groupPeers == null) || !(groupPeers!!.contains(uuid1))) {
                        inactive.add(uuid1)
                    }
                }
                for (i in inactive.indices) {
                    val key = inactive[i]
                    inactiveLocations[key!!] = activeLocations.remove(key)!!
                    for (subscriber in listeners()) {
                        subscriber.onPeerStateChanged(key, true)
                    }
                }
            }
        } else if (peer.channelUuid == ChannelState.channelUuid) {
            if ((groupPeers != null) && !(groupPeers!!.contains(uuid))) {
                groupPeers!!.add(uuid)
                SoundEffects.playJoinSound()
            }
        }
        notifyRefresh()
    }

    /**
     * A null update is ignored. Each stored location is announced through onPeerEvicted with its
     * uuid.
     */
    fun updateLocation(locationUpdate: LocalLocation?) {
        if (locationUpdate != null) {
            storeLocation(locationUpdate)
            notifyPeerEvicted(locationUpdate.uuid)
        }
    }

    /**
     * The flags are set only if the local identity is active, but listeners are notified either
     * way. batLevel defaults to 0.
     */
    fun updateLocalState(voip: Boolean, beep: Boolean, batLevel: Int = 0) {
        val uuid = AppPreferences.getInstance().getDeviceUuid()
        if (activePeers.containsKey(uuid)) {
            val selfPeer = activePeers[uuid]
            selfPeer!!.transmittingVoice = voip
        }
        if (activePeers.containsKey(uuid)) {
            val selfPeer = activePeers[uuid]
            selfPeer!!.transmittingTone = beep
        }
        for (scubscriber in listeners()) {
            scubscriber.onLocationUpdated(uuid, voip, beep, batLevel)
        }
    }

    /**
     * Forwards the state to listeners without touching any table.
     */
    fun notifyPeerState(uuid: UUID, voip: Boolean, beep: Boolean, batLevel: Int = 0) {
        for (subscriber in listeners()) {
            subscriber.onLocationUpdated(uuid, voip, beep, batLevel)
        }
    }

    fun getPeer(uuid: UUID): LocalIdentity? {
        if (activePeers.containsKey(uuid)) {
            return activePeers[uuid]
        }
        return null
    }

    /**
     * Returns a copy, so later table changes do not alter the returned list.
     */
    fun getActivePeers(): List<LocalIdentity> = ArrayList(activePeers.values)

    fun getActiveLocation(uuid: UUID): LocalLocation? {
        if (activeLocations.containsKey(uuid)) {
            return activeLocations[uuid]
        }
        return null
    }

    fun getInactiveLocation(uuid: UUID): LocalLocation? {
        if (inactiveLocations.containsKey(uuid)) {
            return inactiveLocations[uuid]
        }
        return null
    }

    fun getInactivePeer(uuid: UUID): LocalIdentity? {
        if (inactivePeers.containsKey(uuid)) {
            return inactivePeers[uuid]
        }
        return null
    }

    /**
     * A snapshot of inactive locations that leaves out the local device's own entry.
     */
    val inactiveLocationList: List<LocalLocation>
        get() {
            val peers: List<LocalLocation> = ArrayList(inactiveLocations.values).toList()
            val locations: MutableList<LocalLocation> = ArrayList()
            for (location in peers) {
                if (location.uuid != AppPreferences.getInstance().getDeviceUuid()) {
                    locations.add(location)
                }
            }
            return locations
        }
    val activePeerList: List<LocalIdentity>
        get() = ArrayList(activePeers.values).toList()
    /**
     * Same filtering as inactiveLocationList, applied to active locations.
     */
    val activeLocationList: List<LocalLocation>
        get() {
            val peers: List<LocalLocation> = ArrayList(activeLocations.values).toList()
            val locations: MutableList<LocalLocation> = ArrayList()
            for (location in peers) {
                if (location.uuid != AppPreferences.getInstance().getDeviceUuid()) {
                    locations.add(location)
                }
            }
            return locations
        }

    /**
     * Replaces the active peers only; inactivePeers and both location tables are left as they are.
     */
    fun setPeers(peerList: List<LocalIdentity>) {
        activePeers.clear()
        for (peer in peerList) {
            storePeer(peer)
        }
        updateGroupPeers()
        notifyRefresh()
    }

    /**
     * Every supplied location ends up active. onPeerEvicted(null) signals the bulk replacement.
     */
    fun setLocations(locationList: ArrayList<LocalLocation>) {
        inactiveLocations.clear()
        activeLocations.clear()
        for (location in locationList) {
            storeLocation(location)
        }
        notifyPeerEvicted(null)
    }

    /**
     * Cues play only for remote peers. Listeners always receive beep as false and batLevel as 0.
     */
    fun setPeerState(uuid: UUID, transmitting: Boolean) {
        if (uuid != AppPreferences.getInstance().getDeviceUuid()) {
            if (transmitting) {
                SoundEffects.playStartCue()
            } else {
                SoundEffects.playCompletionCue()
            }
        }
        if (activePeers.containsKey(uuid)) {
            val peerId = activePeers[uuid]
            peerId!!.transmittingVoice = transmitting
        }
        notifyPeerState(uuid, transmitting, false)
    }

    companion object
}
