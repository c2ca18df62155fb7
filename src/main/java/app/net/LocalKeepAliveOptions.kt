/*
 * Holds keep-alive timing in seconds, taken from the proto message or from defaults when it is
 * absent. Millisecond limits are derived from the sum of the two interval maxima.
 */
package app.net

import cs.android.voip.comms.tcp.Control.KeepAliveOptions

/**
 * Representation of the KeepAliveOptions proto message for use locally.
 */
data class LocalKeepAliveOptions(
    val clientOnly: Boolean = true,
    val interval1MinSeconds: Int = 5,
    val interval1MaxSeconds: Int = 15,
    val interval2MinSeconds: Int = 10,
    val interval2MaxSeconds: Int = 20
) {
    /**
     * With the defaults this is 15 + 20 = 35 seconds.
     */
    private val totalMaxSeconds
        get() =
            interval1MaxSeconds + interval2MaxSeconds

    /**
     * With the defaults this is 35 * 1000 = 35000 ms.
     */
    val maxIntervalMillis: Int
        get() = totalMaxSeconds * 1000

    /**
     * With the defaults this is (2 * 35 + 2) * 1000 = 72000 ms.
     */
    val secondaryIntervalMillis: Int
        // Twice the total maximum interval plus two seconds
        get() = ((2 * totalMaxSeconds) + 2) * 1000

    companion object {
        fun fromProto(options: KeepAliveOptions?): LocalKeepAliveOptions{
            // A null message yields every default, including clientOnly set to true.
            if (options == null) {
                return LocalKeepAliveOptions()
            }
            return LocalKeepAliveOptions(
                options.clientOnly,
                options.interval1MinSeconds,
                options.interval1MaxSeconds,
                options.interval2MinSeconds,
                options.interval2MaxSeconds
            )
        }
    }
}
