package util

import kotlin.random.Random

object KeepAliveUtil {
    /** A wait drawn evenly from [minMs] to [maxMs], both included. */
    fun randomDelay(random: Random, minMs: Int, maxMs: Int): Long = random.nextLong(minMs.toLong(), maxMs + 1L)
}
