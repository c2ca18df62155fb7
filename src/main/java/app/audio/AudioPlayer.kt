/*
 * Plays mixed incoming audio. A loop on its own thread takes pending packets from the controller's
 * bluetoothController, mixes them into one frameSamples buffer under a lock, and writes it to a
 * mono 16-bit AudioTrack, waiting 10 ms whenever nothing is pending. The track is built in the
 * constructor, or later by setMuted or run if that failed, and run releases it once the loop exits
 * after stop() or an interrupt.
 */
package app.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.AudioTrack
import android.util.Log
import app.voip.state.AudioState
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class AudioPlayer(private var audioController: AudioController) : Runnable
{
    private val running = AtomicBoolean(false)
    private val lock: Lock = ReentrantLock()
    private val bufferSize: Int by lazy { minBufferSize }
    // Read once at construction, so a later change in AudioState does not affect this player.
    private val speakerMode: Boolean = AudioState.speakerPhoneSupported
    private var track: AudioTrack? = null

    init
    {
        // Up to six attempts, releasing each failed track first; if every attempt throws, track
        // stays null and setMuted or run builds one later.
        for (i in 0..5)
        {
            try
            {
                track?.release()
                track = createTrack()
                if (track!!.state == AudioTrack.STATE_INITIALIZED)
                {
                    Log.d("AudioPlayer", "AudioPlayer init - created on $i")
                    break
                }
            }
            catch (ex: Exception)
            {
                Log.e("AudioPlayer", "AudioPlayer init - error: $ex")
            }
        }
    }

    private fun createTrack(): AudioTrack
    {
        return AudioTrack.Builder()
            .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
            .setAudioAttributes(
                AudioController.newAudioAttributes(
                    audioController.audioMode
                )
            )
            .setAudioFormat(
                AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(OpusCodec.sampleRate.sampleRate)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()
            )
            .setBufferSizeInBytes(bufferSize)
            .build()
    }

    private fun copySamples(data: ShortArray, destination: ShortArray)
    {
        val n = data.size
        for (i in 0 until n)
        {
            destination[i] = data[i]
        }
    }

    // Returns false when nothing is pending. The first packet is copied and each later one
    // averaged in, so packets a=1000, b=3000, c=0 give ((1000+3000)/2+0)/2 = 1000, and later
    // packets weigh more. Samples past a packet's length stay zero, and a packet must be no longer
    // than frameSamples.
    private fun fillBuffer(output: ShortArray): Boolean
    {
        output.fill(0, 0, OpusCodec.frameSamples)
        lock.lock()
        try
        {
            if (!audioController.bluetoothController.hasPendingAudio()) return false
            val packets = audioController.bluetoothController.collectPackets()
            if (packets.isEmpty()) return false
            if (packets.size == 1)
            {
                copySamples(packets[0], output)
            }
            else
            {
                var i = 0
                for (element in packets)
                {
                    if (i++ == 0) copySamples(element, output)
                    else
                        mixInto(element, output)
                }
            }
        }
        finally
        {
            lock.unlock()
        }
        return true
    }

    /**
     * Averages the samples of [data] into [destination], capped at the 16-bit maximum.
     */
    private fun mixInto(data: ShortArray, destination: ShortArray)
    {
        val n = data.size
        for (i in 0 until n)
        {
            destination[i] =
                ((destination[i] + data[i]) / 2).coerceAtMost(32767)
                    .toShort()
        }
    }

    fun setMuted(muted: Boolean)
    {
        // Building the track here lets the volume hold when muting comes before run starts.
        if (track == null) track = createTrack()
        track?.setVolume(if (muted) 0f else 1f)
    }

    fun refresh()
    {
    }

    fun stop()
    {
        running.set(false)
    }

    override fun run()
    {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO)
        running.set(true)
        if (track == null) track = createTrack()
        track?.play()
        val output = ShortArray(OpusCodec.frameSamples)
        while (running.get() && !Thread.currentThread().isInterrupted)
        {
            if (fillBuffer(output))
            {
                // Skip playback while capturing in speaker mode
                if ((!speakerMode || !speakerMode || !audioController.isCapturing))
                {
                    // write blocks until the samples are queued, which paces the loop to the
                    // playback rate.
                    track?.write(output, 0, OpusCodec.frameSamples)
                }
            }
            else
            {
                try
                {
                    // Catching the interrupt clears the thread's interrupt flag, so from here only
                    // running=false ends the loop.
                    Thread.sleep(10)
                }
                catch (ex: InterruptedException)
                {
                    Log.d("AudioPlayer", "Exception in AudioPlayer lock " + ex.message)
                }
            }
        }
        // Track teardown happens on the playback thread once the loop ends.
        track?.flush()
        track?.stop()
        track?.release()
        track = null
    }

    private val minBufferSize: Int
        get()
        {
            return AudioRecord.getMinBufferSize(
                OpusCodec.sampleRate.sampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
        }
}
