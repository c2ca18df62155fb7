package app.audio.session

import android.util.Log
import app.audio.OpusDecoder
import app.util.splitBytes
import app.voip.packets.AudioPayload
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.NoSuchElementException
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Represents an active audio session for a remote user
 * Handles decoding, sequencing, and playback timing
 */
class UserAudioSession(
    private val uuid: UUID,
    private val talkStateListener: TalkStateListener,
    private val audioQueuedCallback: Function1<Short, Unit>
) {
    // State
    private var ended = false
    private var talking = false
    private lateinit var decoder: OpusDecoder
    /**
     * MAX_VALUE means no packet seen yet, so the first packet never logs a loss.
     */
    private var lastSeq: Short = (Short.MAX_VALUE)

    init {
        // The decoder is only needed when frames arrive encoded
        if (!rawPcm) {
            Log.e(TAG, "UserAudioSession " + uuid + " Created")
            decoder = OpusDecoder()
            decoder.initDecoder()
        }
    }

    private var lastPacketTime: Long = Long.MIN_VALUE

    private var playbackThread: Thread? = null

    /**
     * Notify listeners that talk session has ended
     */
    private fun notifyEnd() {
        // Clearing talking makes a repeated stop or timeout notify only once.
        if (talking) {
            talkStateListener.onTalkStart(uuid)
            talking = false
        }
    }

    /**
     * Decode audio payload and queue for playback
     */
    private fun decodePayload(sequenceNo: Short,payload: AudioPayload) {
        val segments = payload.clearAudio.splitBytes()

        // Check for packet loss
        if (lastSeq != Short.MAX_VALUE && sequenceNo.toInt() != lastSeq + 1) {
            Log.e(TAG, "Expected: ${(lastSeq + 1).toShort()} got $sequenceNo - packets lost: ${sequenceNo - lastSeq}")
        }
        lastSeq = sequenceNo

        // Decode each segment
        for (segment in segments) {
            // Segments that decode to null are dropped.
            val pcm = if (rawPcm) toPcm(segment) else decoder.decode(segment)
            if (pcm != null) {
                frames.add(pcm)
            }
        }

        audioQueuedCallback.invoke(sequenceNo)
    }

    /** Filled by the network thread and polled by the playback thread under the registry's lock. */
    val frames = ConcurrentLinkedQueue<ShortArray>()

    /**
     * Check if playback queue is empty
     */
    private fun queueEmpty(): Boolean {
        // peek returns null on an empty queue rather than throwing.
        if (frames.isEmpty()) return true
        try {
            return frames.peek() == null
        } catch (_: NoSuchElementException) {
            return true
        }
    }

    /**
     * Convert bytes to PCM shorts
     */
    private fun toPcm(bytes: ByteArray): ShortArray {
        // Little-endian 16-bit samples. An odd trailing byte is ignored, so 5 bytes give 2
        // samples.
        val data = ShortArray(bytes.size / 2)
        ByteBuffer.wrap(bytes)
            .order(ByteOrder.LITTLE_ENDIAN)
            .asShortBuffer()
            .get(data)
        return data
    }

    /**
     * Stop this session
     */
    fun stop() {
        notifyEnd()
    }

    /**
     * Destroy this session and release resources
     */
    fun destroy() {
        decoder.releaseDecoder()
        playbackThread?.interrupt()
        playbackThread = null
        if (!queueEmpty()) {
            Log.e(TAG, "destroyed session with audio frames")
        }
        // Any frames still queued are discarded.
        frames.clear()
    }

    /**
     * Check if session has ended
     */
    fun isEnded(): Boolean = ended

    /**
     * Get the user UUID for this session
     */
    fun getUuid(): UUID = uuid

    /**
     * Process incoming audio payload
     */
    fun onPayload(payload: AudioPayload) {
        // Each payload replaces the watcher thread, so only the newest one can time the session
        // out.
        playbackThread?.interrupt()

        // Mark as talking and notify
        if (!talking) {
            talking = true
            talkStateListener.onTalkEnd(uuid)
        }

        decodePayload(payload.sequenceNo, payload)
        lastPacketTime = System.currentTimeMillis()

        // Start finish check runnable
        playbackThread = Thread(playRunnable)
        playbackThread!!.start()
    }

    private val playRunnable = Runnable {
            try {
                // Waits 1000 ms first, then polls every 100 ms. The session ends once the queue is
                // empty and more than 900 ms have passed since the last packet. For example, a
                // last packet at t=5000 ends the session after t=5900.
                Thread.sleep(1000)
                while (!this.isEnded()) {
                    if (queueEmpty() && System.currentTimeMillis() > (lastPacketTime + 1000) - 100) {
                        notifyEnd()
                        // Ending stops the loop. The registry then skips this session and replaces
                        // it on the next payload.
                        ended = true
                        Log.e(TAG, "UserAudioSession " + uuid + " Ended")
                    } else {
                        Thread.sleep(100)
                    }
                }
            } catch (e: InterruptedException) {
            } catch (e: Exception) {
                Log.e(TAG, "Error in finish runnable", e)
            }

}

    /**
     * Mark this session as ended or not
     */
    fun setEnded(ended: Boolean) {
        this.ended = ended
    }

    /**
     * Listener for talk state changes
     */
    interface TalkStateListener {
        fun onTalkStart(uuid: UUID)
        fun onTalkEnd(uuid: UUID)
    }

    companion object {
        private const val TAG = "UserAudioSession"
        private var rawPcm: Boolean = false
    }
}
