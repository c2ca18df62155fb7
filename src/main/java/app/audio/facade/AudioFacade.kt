package app.audio.facade

import android.graphics.Color
import app.audio.AudioStateNotifier
import app.channel.ChannelManager
import app.channel2.LocalChannel
import app.channel2.LocalIdentity
import app.peers.PeerManager
import comms.filetransfer.FileTransferManager
import cs.android.imr.AppPreferences
import java.util.UUID

/**
 * Facade for Audio/VoIP operations
 * Centralizes access to audio subsystems
 */
object AudioFacade {

    val audioController = PeerManager()
    val userCache = ChannelManager()
    val talkStates = ChatViewModel()
    val deviceCache = FileTransferManager()

    /**
     * Registered once, on first access to AudioFacade. Recording changes always pass false as the
     * second argument to updateLocalState.
     */
    init {
        // Register listener for audio state changes
        AudioStateNotifier.addListener(object : AudioStateNotifier.StateListener {
            override fun onRecordingChanged(isRecording: Boolean) {
                audioController.updateLocalState(isRecording, false)
            }

            override fun onDeviceChanged(deviceUUID: UUID, isTalking: Boolean) {
                audioController.setPeerState(deviceUUID, isTalking)
            }
        })
    }

    /**
     * Get user by UUID from cache
     */
    fun getUser(uuid: UUID): LocalChannel? {
        return userCache.getChannel(uuid)
    }

    /**
     * Get user display name
     */
    fun getUserName(uuid: UUID): String {
        return userCache.getChannel(uuid)?.name ?: "Unknown"
    }

    /**
     * Get user color
     */
    fun getUserColor(uuid: UUID): Int {
        val state = findTalkState(uuid)
        // Fixed fallback color when neither peer lookup finds the uuid.
        return state?.color ?: Color.parseColor("#D3D3D3")
    }

    /**
     * Active peers are checked before inactive ones, so an active entry wins when both exist.
     */
    fun findTalkState(uuid: UUID): LocalIdentity? {
        audioController.getPeer(uuid)?.let { return it }

        audioController.getInactivePeer(uuid)?.let { return it }

        // Not found
        return null
    }

    /**
     * Get user display name
     */
    fun getDisplayName(uuid: UUID): String {
        return findTalkState(uuid)?.name ?: "N Valid"
    }

    /**
     * Clear all caches
     */
    fun clearAll() {
        // Only userCache and audioController are cleared. talkStates and deviceCache keep their
        // contents.
        userCache.clear()
        audioController.reset()
    }

    /**
     * Check if user is local user
     */
    fun isLocalUser(uuid: UUID?): Boolean {
        // A null uuid is false without a cache lookup.
        return uuid != null && userCache.getChannel(uuid)?.ownerUuid == AppPreferences.getInstance().getDeviceUuid()
    }
}
