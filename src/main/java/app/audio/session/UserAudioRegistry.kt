/*
 * Keeps one playback session per remote user UUID, sends each incoming audio payload to that
 * user's session, and lets the playback side drain decoded frames from all sessions. One
 * ReentrantLock guards the session table, so creating, replacing, draining and releasing sessions
 * never interleave. Each new session shares one talk-state notifier and gets a callback that asks
 * the audio controller to refresh playback once the session has queued frames. When a user whose
 * session has ended sends audio again, the old session is destroyed and a new one is created.
 */
package app.audio.session

import app.audio.AudioController
import app.audio.AudioStateNotifier
import app.voip.packets.AudioPayload
import java.util.Hashtable
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Registry for managing audio sessions for multiple remote users
 * Thread-safe registry with proper lifecycle management
 */
class UserAudioRegistry(private var audioController: AudioController) {

    private val lock = ReentrantLock()
    private val sessions = Hashtable<UUID, UserAudioSession>()
    private val listener = TalkStateNotifier()

    private fun onPlaybackEnd(sequenceNo: Short) {
        // Called through each session's callback; the sequence number passed in is ignored here.
        audioController.refreshPlayback()
    }

    /**
     * Release all sessions and stop playback
     */
    fun releaseAll() {
        lock.withLock {
            for ((_, session) in sessions) {
                session.stop()
                session.destroy()
            }
            sessions.clear()
        }
    }

    /**
     * Check if there's any audio pending
     */
    fun hasPendingAudio(): Boolean {
        lock.withLock {

            for ((_, session) in sessions) {
                if (!session.isEnded() && session.frames.isNotEmpty()) {
                    return true
                }
            }
            return false
        }
    }
/**
     * Collect all pending packets
     */
    fun collectPackets(): ArrayList<ShortArray> {
        // Each live session gives at most one frame per call, so with three users talking one call
        // returns up to three arrays, one per user.
        val packets = ArrayList<ShortArray>()
        lock.withLock {
            for ((_, session) in sessions) {
                if (!session.isEnded()) {
                    val packet = session.frames.poll()
                    if (packet != null) {
                        packets.add(packet)
                    }
                }
            }
        }
        return packets
    }

    /**
     * Handle incoming audio payload for a user
     */
    fun handlePayload(userUuid: UUID, payload: AudioPayload) {
        val session = lock.withLock {
            // Remove stale session if exists
            val existing = if (sessions.containsKey(userUuid)) {
                // The !! holds because containsKey was checked under the same lock.
                val old = sessions.get(userUuid)!!
                if (old.isEnded()) {
                    sessions.remove(userUuid)
                    // Destroying the ended session releases its decoder and clears its frames;
                    // returning null then makes the code below create a fresh session.
                    old.destroy()
                    null
                } else old
            } else null
            if (existing == null) {
                // Create new session if needed
                sessions[userUuid] = UserAudioSession(userUuid, listener, object : (Short) -> Unit {
                    override fun invoke(p0: Short) {
                        onPlaybackEnd(p0)
                    }
                })
            }

            // Both the reused and the new session are read back from the map here; onPayload then
            // runs outside the lock.
            sessions[userUuid]!!
        }

        // Process payload
        session.onPayload(payload)
    }

    /**
     * Listener for talk state changes
     */
    private class TalkStateNotifier : UserAudioSession.TalkStateListener {
        override fun onTalkStart(uuid: UUID) {
            AudioStateNotifier.notifyDeviceState(uuid, false)
        }

        override fun onTalkEnd(uuid: UUID) {
            AudioStateNotifier.notifyDeviceState(uuid, true)
        }
    }

    companion object
}
