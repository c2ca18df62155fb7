/*
 * Converts received Opus bytes to the short form the library decodes, then decodes one frame of
 * frameDuration into PCM. A null from convert throws through the !! assertion.
 */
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
        val converted: ShortArray = opus.convert(opusBytes)!!
        return opus.decode(
            converted,
            frameDuration,
        )
    }

    fun initDecoder()
    {
        opus.decoderInit(
            sampleRate,
            channelLayout
        )
    }

    fun releaseDecoder()
    {
        opus.decoderRelease()
    }
}
