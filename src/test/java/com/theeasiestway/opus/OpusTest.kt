/*
 * Feeds a continuous sine tone through Opus encode and decode using the default sample rate,
 * channel count, buffer and frame size. It checks that the last decoded frame has the input's
 * length and roughly its energy.
 */
package com.theeasiestway.opus

import app.audio.format.BufferSize
import app.audio.format.ChannelCount
import app.audio.format.FrameSize
import app.audio.format.SampleRate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.PI
import kotlin.math.sin

class OpusTest {
    /**
     * The sum of squared samples, compared as a ratio so that the absolute level does not matter.
     */
    private fun energy(frame: ShortArray) = frame.sumOf { it.toDouble() * it }

    @Test
    fun toneFrameSurvivesEncodeAndDecode() {
        val opus = Opus()
        opus.encoderInit(SampleRate.getDefault(), ChannelCount.getDefault(), BufferSize.getDefault())
        opus.decoderInit(SampleRate.getDefault(), ChannelCount.getDefault())
        val frameSize = FrameSize.getDefault()
        val n = frameSize.frameSize
        var input = ShortArray(0)
        var output = ShortArray(0)
        // The codec's look-ahead delays the first frames, so the tone runs for a while before it is compared.
        for (f in 0 until 20) {
            // f * n + it keeps the phase continuous across frames: amplitude 8000, 440 cycles per
            // 16000 samples.
            input = ShortArray(n) { (8000 * sin(2 * PI * 440 * (f * n + it) / 16000)).toInt().toShort() }
            // Each frame passes through convert after encoding and again before decoding.
            val packet = opus.convert(opus.encode(input, frameSize)!!)!!
            output = opus.decode(opus.convert(packet)!!, frameSize)!!
        }
        assertEquals(n, output.size)
        val ratio = energy(output) / energy(input)
        // Passes if the energy is within a factor of 1.25 either way, since 1 / 1.25 = 0.8.
        assertTrue("energy ratio $ratio", ratio in 0.8..1.25)
    }
}
