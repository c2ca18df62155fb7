/*
 * Each codec object owns its own Opus instance, while the companion's parameters are shared by all
 * of them and by AudioPlayer and AudioRecorder. frameSamples counts samples across channels: for
 * example, a frame size of 480 with 2 channels gives 960.
 */
package app.audio

import app.audio.format.BufferSize
import app.audio.format.ChannelCount
import app.audio.format.FrameSize
import app.audio.format.SampleRate
import com.theeasiestway.opus.Opus

/**
 * Abstract class to provide consistent Audio parameters to OpusDecoder.kt and OpusEncoder.kt
 */
abstract class OpusCodec
{
    protected val opus = Opus()

    companion object
    {
        val bitrate: BufferSize = BufferSize.getDefault()
        val channelLayout: ChannelCount = ChannelCount.getDefault()
        val sampleRate: SampleRate = SampleRate.getDefault()
        val frameDuration: FrameSize = FrameSize.getDefault()
        val frameSamples: Int = frameDuration.frameSize * channelLayout.channels
    }
}
