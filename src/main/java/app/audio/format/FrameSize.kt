/*
 * Wraps a frame size behind a private constructor, so only the fixed default can be created.
 */
package app.audio.format

class FrameSize private constructor(val frameSize: Int) {
    companion object {
        fun getDefault(): FrameSize {
            return FrameSize(160)
        }
    }
}
