/*
 * Wraps a buffer size behind a private constructor, so only the fixed default can be created.
 */
package app.audio.format

class BufferSize private constructor(val size: Int) {
    companion object {
        fun getDefault(): BufferSize {
            return BufferSize(2048)
        }
    }
}
