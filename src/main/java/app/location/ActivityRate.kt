/*
 * Three tracking speeds, parsed from stored text where anything but "fast" or "slow", including
 * null, becomes NORMAL.
 */
package app.location

enum class ActivityRate {
    FAST, NORMAL, SLOW;

    companion object {
        fun fromString(value: String?): ActivityRate {
            return when (value) {
                "fast" -> FAST
                "slow" -> SLOW
                else -> NORMAL
            }
        }
    }
}
