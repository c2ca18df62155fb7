/*
 * Wraps a channel count behind a private constructor, so only the fixed default can be created.
 */
package app.audio.format

class ChannelCount private constructor(val channels: Int) {
    companion object {
        fun getDefault(): ChannelCount {
            return ChannelCount(1)
        }
    }
}
