/*
 * Wraps a sample rate behind a private constructor, so only the fixed default can be created.
 */
package app.audio.format

class SampleRate private constructor(val sampleRate: Int) {
    companion object {
        fun getDefault(): SampleRate {
            return SampleRate(16000)
        }
    }
}
