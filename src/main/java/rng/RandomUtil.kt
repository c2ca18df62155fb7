package rng

import kotlin.random.Random

object RandomUtil {
    /** From min inclusive to max exclusive. */
    fun nextInRange(min: Int, max: Int): Int = Random.nextInt(min, max)
}
