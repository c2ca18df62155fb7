package app.audio

/**
 * Handles the Opus decoder interface.
 * Usage:
 *          initDecoder()
 *          releaseDecoder()
 */

class OpusDecoder : OpusCodec()
{
    fun decode(opusBytes: ByteArray): ShortArray?
    {
        // Bytes are converted to shorts before decoding; a null conversion throws here.
        val converted: ShortArray = opus.convert(opusBytes)!!
        return opus.b(
            converted,
            frameDuration,
        )
    }

    fun initDecoder()
    {
        opus.c(
            sampleRate,
            channelLayout
        )
    }

    fun releaseDecoder()
    {
        opus.decoderRelease()
    }
}
