/*
 * Scales the tail of a 16-bit sample buffer in place with a linear fade toward silence, over a
 * sample count fixed at construction.
 */
package app.audio2

import android.util.Log

class AudioFilter(
    private val filterDurationInSamples: Int
) {

    fun applyFadeOut(audioShortArray: ShortArray, audioShortArraySize: Int = audioShortArray.size) {

        if(audioShortArraySize / 2  <= filterDurationInSamples) {
            Log.w(TAG, "filtering audioShortArray with less samples filterDurationInSamples; untested, pops or even crashes may occur. " +
                    " audioShortArraySize=${audioShortArraySize}, filterDurationInSamples=${filterDurationInSamples}")
        }

        // Fades the last filterDurationInSamples entries. For example, size 100 and duration 20
        // give start 80, with fade 1.0 at index 80 falling to 0.05 at index 99. The fade never
        // reaches exactly zero.
        val minSampleCount = filterDurationInSamples.coerceAtMost(audioShortArraySize / 2)
        val startFilterPointInShorts = audioShortArraySize - filterDurationInSamples

        for(i in 0 until minSampleCount) {
            val arrayIndex = i + startFilterPointInShorts
            // use a linear gradiant for the fade out
            val fade = 1.0 - i.toDouble() / minSampleCount
            audioShortArray[arrayIndex] = (audioShortArray[arrayIndex] * fade).toInt().toShort()
        }
    }

    companion object {
        private val TAG = AudioFilter::class.java.simpleName
    }

}
