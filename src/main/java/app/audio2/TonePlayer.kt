package app.audio2

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import app.audio.AudioController
import kotlinx.coroutines.delay
import java.util.Hashtable
import java.util.concurrent.TimeUnit
import kotlin.math.sin

// A crude player and tone generator for quick, raw playback of sine tones
// as 16-bit stereo PCM through an AudioTrack.
object TonePlayer {

    // Represents a single tone with a frequency (in Hz), a duration (in ms),
    // and a fade-out setting applied to its samples.
    data class Tone(
        val freqHz: Double,
        val durationMs: Int,
        val fadeOut: Int = 0
    )

    // Rough cache of samples per tone pattern id.
    private val sampleCache = Hashtable<String, List<ShortArray>>()

    // Generate interleaved stereo samples for a single tone.
    private fun generateSamples(
        frequency: Double, duration: Int,
        volume: Double, fadeOut: Int
    ): ShortArray {
        var idx = 0
        /**
         * A volume outside 0..1 plays at full scale (1.0) instead of being clamped to the nearer
         * bound.
         */
        val v = if (volume > 1 || volume < 0) 1.0 else volume
        /**
         * 88200 is 44100 Hz times two channels. Clearing the low bit keeps the count even so left
         * and right pairs are never split. For example, 1 ms gives 88.2, which becomes 88.
         */
        val numSamples = (duration / 1000.0 * 88200.0).toInt() and 1.inv()
        val sample = ShortArray(numSamples)

        val sampleRate = 44100.0 // Sample rate ([Hz])
        val perSample = sampleRate / frequency

        var i = 0
        while (i < sample.size) {
            val angle = 2.0 * Math.PI * (i / 2) / perSample
            val level = (sin(angle) * v * 32767).toInt().toShort()
            // Same level on both stereo channels.
            sample[idx++] = level
            sample[idx++] = level
            i += 2
        }
        /**
         * A fade-out of 0 or less leaves the samples unfaded.
         */
        if (fadeOut > 0) {
            val filter = AudioFilter(fadeOut)
            filter.applyFadeOut(sample)
        }
        return sample
    }

    // Play a series of samples, then suspend for the given time before releasing the track.
    private suspend fun playSamples(
        useCase: Int, samples: List<ShortArray>,
        delayAfter: Long /* seconds */
    ) {
        val numSamples = samples.sumOf { s -> s.size }
        val channelCount = AudioFormat.CHANNEL_OUT_STEREO
        val mode = AudioTrack.MODE_STREAM

        // This is the minimum buffer for 44.1 kHz 16-bit stereo. In stream mode, blocking writes
        // wait for room, so longer tones are fed through it in turns.
        val bufSize = AudioTrack.getMinBufferSize(
            44100,
            channelCount, AudioFormat.ENCODING_PCM_16BIT
        )

        val track = AudioTrack(
            AudioController.newAudioAttributes(useCase),
            AudioFormat.Builder()
                .setSampleRate(44100)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(channelCount).build(),
            bufSize, mode, AudioManager.AUDIO_SESSION_ID_GENERATE
        )
        track.play()
        // Feed the samples
        for (sample in samples) {
            track.write(sample, 0, sample.size)
        }
        // Give the written audio time to play out before stopping
        delay(TimeUnit.SECONDS.toMillis(delayAfter))
        // Stopping after the fixed delay cuts off any audio still queued once delayAfter seconds
        // have passed.
        track.stop()
        track.release()
    }

    // Play a series of tones using the given audio usage case and volume.
    // Samples cached under the given id are used instead of generating new ones.
    suspend fun playTones(
        useCase: Int, id: String, pattern: ArrayList<Tone>,
        volume: Double = .60 /* 0 to 1 */, delayAfter: Long = 2 /* seconds */
    ) {
        // A cached id wins over the arguments, so pattern and volume are ignored when samples are
        // already stored under it.
        val preSampled = sampleCache.containsKey(id)
        val samples = if (preSampled) sampleCache[id]!! else {
            val generated = ArrayList<ShortArray>()
            // Generate a series of samples for each specified tone
            for (tone in pattern) {
                generated.add(
                    generateSamples(
                        tone.freqHz, tone.durationMs, volume, tone.fadeOut
                    )
                )
            }
            generated
        }
        playSamples(useCase, samples, delayAfter)
    }

}
