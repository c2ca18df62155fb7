// Stand-in for com.theeasiestway.opus.Opus (android-opus-codec, a JNI library on JitPack only): hands frames on to Concentus, a pure-Java Opus.
package com.theeasiestway.opus

import app.audio.format.BufferSize
import app.audio.format.ChannelCount
import app.audio.format.FrameSize
import app.audio.format.SampleRate
import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusDecoder
import io.github.jaredmdobson.concentus.OpusEncoder
import io.github.jaredmdobson.concentus.OpusError
import io.github.jaredmdobson.concentus.OpusException
import io.github.jaredmdobson.concentus.OpusRepacketizer
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Encoded packets travel as shorts, two bytes to a short (little-endian); [convert] turns them into
 * bytes and back. Encoding and decoding give null when the codec is not set up or Opus fails.
 */
class Opus {
    private var encoder: OpusEncoder? = null
    private var decoder: OpusDecoder? = null
    private var decoderChannels = 1

    /** [application] carries the Opus application code: 2048 VOIP, 2049 audio, 2051 restricted low delay. */
    fun encoderInit(sampleRate: SampleRate, numChannels: ChannelCount, application: BufferSize) {
        val mode = when (application.size) {
            2048 -> OpusApplication.OPUS_APPLICATION_VOIP
            2049 -> OpusApplication.OPUS_APPLICATION_AUDIO
            2051 -> OpusApplication.OPUS_APPLICATION_RESTRICTED_LOWDELAY
            else -> throw IllegalArgumentException("Unknown Opus application ${application.size}")
        }
        encoder = OpusEncoder(sampleRate.sampleRate, numChannels.channels, mode)
    }

    fun encode(frame: ShortArray, frameSize: FrameSize): ShortArray? {
        val encoder = encoder ?: return null
        val packet = ByteArray(MAX_PACKET)
        return try {
            var length = encoder.encode(frame, 0, frameSize.frameSize, packet, 0, MAX_PACKET - 1)
            // An odd packet gets one byte of Opus padding, so no byte is added when it is packed into shorts.
            if (length % 2 == 1) {
                if (OpusRepacketizer.padPacket(packet, 0, length, length + 1) != OpusError.OPUS_OK) return null
                length++
            }
            convert(packet.copyOf(length))
        } catch (e: OpusException) {
            null
        }
    }

    fun encoderRelease() {
        encoder = null
    }

    fun decoderInit(sampleRate: SampleRate, numChannels: ChannelCount) {
        decoder = OpusDecoder(sampleRate.sampleRate, numChannels.channels)
        decoderChannels = numChannels.channels
    }

    fun decode(frame: ShortArray, frameSize: FrameSize): ShortArray? {
        val decoder = decoder ?: return null
        val packet = convert(frame) ?: return null
        val pcm = ShortArray(frameSize.frameSize * decoderChannels)
        return try {
            val samples = decoder.decode(packet, 0, packet.size, pcm, 0, frameSize.frameSize, false)
            pcm.copyOf(samples * decoderChannels)
        } catch (e: OpusException) {
            null
        }
    }

    fun decoderRelease() {
        decoder = null
    }

    /** An odd byte count leaves the last short's high byte zero. */
    fun convert(bytes: ByteArray): ShortArray? {
        val shorts = ShortArray((bytes.size + 1) / 2)
        ByteBuffer.wrap(bytes.copyOf(shorts.size * 2)).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts)
        return shorts
    }

    fun convert(shorts: ShortArray): ByteArray? {
        val bytes = ByteArray(shorts.size * 2)
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(shorts)
        return bytes
    }

    private companion object {
        /** The largest Opus packet is 1275 bytes; one more leaves room for the padding byte. */
        const val MAX_PACKET = 1276
    }
}
