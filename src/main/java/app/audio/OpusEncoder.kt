package app.audio

/**
 * Class to provide an interface between the Opus library and the
 * audio recording subsystem.
 */
class OpusEncoder : OpusCodec()
{
    fun encode(pcmShorts: ShortArray): ByteArray?
    {
        // A null result from the encoder yields null, and processFrame then drops the frame.
        val encoded: ShortArray? = opus.encode(
            pcmShorts,
            frameDuration,
        )

        return if (encoded != null) opus.convert(encoded) else null
    }


    fun initEncoder()
    {
        opus.encoderInit(
            sampleRate,
            channelLayout,
            bitrate
        )
    }

    fun releaseEncoder()
    {
        opus.encoderRelease()
    }
}
