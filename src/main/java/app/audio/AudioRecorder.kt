/*
 * Captures mono 16-bit microphone audio in frames of frameSamples, scales it by gain, Opus-encodes
 * each frame and hands batches of eight encoded frames to the listener as one byte array. Calls go
 * in order: construct, which initializes the encoder, then initialize, startCapture, run on a
 * dedicated thread, stopCapture, and release, which also frees the encoder, so one instance serves
 * one session. recording is the flag shared between the caller and the capture loop, and pending
 * is guarded by lock.
 */
package app.audio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.NoiseSuppressor
import android.util.Log
import androidx.core.content.ContextCompat
import app.util.joinBytes
import app.voip.packets.AudioPayload
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.pow
import kotlin.math.sqrt

class AudioRecorder(private var listener: Listener) : Runnable
{
    interface Listener
    {
        // data is the concatenation of up to eight encoded frames, not a single frame.
        fun onFrame(data: ByteArray)
    }

    private var recorder: AudioRecord? = null
    /** Raised by startCapture before the record thread starts and lowered by stopCapture. */
    @Volatile
    private var recording = false
    private var noiseSuppressor: NoiseSuppressor? = null
    private var gainControl: AutomaticGainControl? = null
    private var echoCanceler: AcousticEchoCanceler? = null
    private var vadEnabled = false
    private var lastVoiceTime: Long? = null
    private val lock: ReentrantLock = ReentrantLock()
    private val bufferSize: Int by lazy { minBufferSize }
    // Encoded frames waiting to be joined; flushPending sends them in groups of eight.
    private val pending = ArrayList<ByteArray>(8)
    private var gain = 1.0
    private val encoder: OpusEncoder = OpusEncoder()

    // Clamps each scaled sample to the 16-bit range: with gain 2.0, 20000 becomes 32767 and -20000
    // becomes -32768, while gain 1.5 turns 20000 into 30000.
    private fun applyGain(read: Int, buffer: ShortArray)
    {
        for (index in 0 until read)
        {
            val a = (buffer[index] * gain).toInt().coerceAtLeast(Short.MIN_VALUE.toInt())
            val b = a.coerceAtMost(Short.MAX_VALUE.toInt())
            buffer[index] = b.toShort()
        }
    }

    private val minBufferSize: Int
        get()
        {
            return AudioRecord.getMinBufferSize(
                OpusCodec.sampleRate.sampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT)
        }

    // Keeps reading until a whole frame is filled; a negative result from read breaks out and the
    // partial frame is dropped as null. Gain is applied once, only on a complete frame.
    private fun readFrame(): ShortArray?
    {
        var required = OpusCodec.frameSamples
        val buffer = ShortArray(required)
        var offset = 0
        while (required > 0)
        {
            val read = recorder!!.read(buffer, offset, required)
            if (read < 0) break
            offset += read
            required -= read
            if (gain != 1.0 && required <= 0) applyGain(buffer.size, buffer)
        }
        return if (required <= 0) buffer else null
    }

    // A frame that fails to read is skipped silently; any exception from encoding or sending is
    // logged, so the capture loop keeps running.
    private fun processFrame()
    {
        if (recorder == null) return
        val pcm: ShortArray = readFrame() ?: return
        try
        {
            if (vadEnabled)
            {
                var max = 0f
                for (item in pcm)
                {
                    max += (item / 127) * (item / 127)
                }
                val peak = sqrt((max / pcm.size).toDouble())
                Log.e("AudioRecorder", "Peak $peak")
                val hasSound = peak > 0.075
                if (hasSound) lastVoiceTime = System.nanoTime()
                val cont = lastVoiceTime != null && System.nanoTime() - lastVoiceTime!! < SILENCE_TIMEOUT_NS
                if (!hasSound && !cont) return
            }
            val encoded = encoder.encode(pcm)
            if (encoded != null)
            {
                lock.lock()
                try
                {
                    pending.add(encoded)
                    flushPending(false)
                }
                finally
                {
                    lock.unlock()
                }
            }
        }
        catch (ex: Exception)
        {
            Log.e("AudioRecorder", "Failed to send", ex)
        }
    }

    private fun notifyRecordingState()
    {
        AudioStateNotifier.notifyRecording(recording)
    }

    // With force false a batch goes out only at eight frames; force true, used when capture ends,
    // sends any remainder. For example, 19 frames yield two batches of eight during capture and
    // one of three at stop.
    private fun flushPending(force: Boolean)
    {
        if (pending.size == 8 || (force && pending.isNotEmpty()))
        {
            listener.onFrame(pending.joinBytes())
            pending.clear()
        }
    }

    init
    {
        encoder.initEncoder()

    }

    fun release()
    {
        try
        {
            recorder?.release()
            noiseSuppressor?.release()
            gainControl?.release()
            echoCanceler?.release()
            encoder.releaseEncoder()
        }
        catch (ex: Exception)
        {
            Log.e("AudioRecorder", "[stopRecord] error: $ex")
        }
    }

    val isRecording: Boolean get() = recording

    // Without RECORD_AUDIO permission this returns with recorder unset, so isInitialized stays
    // false and the sequence is not reset.
    fun initialize(context: Context, sco: Boolean, speaker: Boolean, gain: Double)
    {
        this.gain = gain
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        )
        {
            Log.e("AudioRecorder", "Permission to RECORD_AUDIO not granted")
            return
        }
        // Up to six attempts; the loop ends at the first construction that does not throw, and its
        // state is checked later through isInitialized. The plain MIC source is used only for
        // speakerphone without SCO.
        for (i in 0..5)
        {
            try
            {
                recorder = AudioRecord(
                    if (!sco && speaker) MediaRecorder.AudioSource.MIC else MediaRecorder.AudioSource.DEFAULT,
                    OpusCodec.sampleRate.sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize
                )
                Log.d("AudioRecorder", "AudioRecorder init - created on $i")
                break
            }
            catch (ex: Exception)
            {
                Log.e("AudioRecorder", "AudioRecorder init - error: $ex")
            }
        }
        AudioPayload.resetSequence()
    }

    val isInitialized: Boolean
        get() = recorder != null && recorder!!.state == AudioRecord.STATE_INITIALIZED

    fun setGain(value: Double)
    {
        gain = value
    }

    /**
     * Called before the record thread starts, so a stopCapture that comes before the thread runs
     * is not undone by it.
     */
    fun startCapture()
    {
        recording = true
    }

    fun stopCapture()
    {
        // Lowering the flag lets the loop in run exit after its current frame; listeners are told
        // before the AudioRecord is stopped.
        recording = false
        notifyRecordingState()
        if (recorder == null) return
        try
        {
            if (recorder!!.state == AudioRecord.STATE_INITIALIZED)
            {
                recorder!!.stop()
            }
        }
        catch (ex: Exception)
        {
            Log.e("AudioRecorder", "[stopRecord] error: $ex")
        }
    }

    override fun run()
    {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO)
        // Stopped before this thread ran: nothing to record.
        if (!recording) return
        notifyRecordingState()
        recorder!!.startRecording()
        while (recording)
        {
            processFrame()
        }
        // Sends the final partial batch under the same lock that processFrame uses.
        lock.lock()
        try
        {
            flushPending(true)
        }
        finally
        {
            lock.unlock()
        }
    }

    companion object
    {
        // 0.25 × 10^9 = 250,000,000 ns, which is 250 ms and fits in an Int.
        private val SILENCE_TIMEOUT_NS = (0.25 * 10.0.pow(9.0)).toInt()
    }
}
