package numeric

import kotlin.math.roundToInt

object NumericUtils {
    /** A value already scaled by 1e6, rounded to the nearest Int. */
    fun toE6(value: Double): Int = value.roundToInt()
}
