/*
 * Picks a location-update interval in milliseconds from the activity the recognition receiver last
 * reported and the user's chosen rate. getInterval reads the current activity, sends it to one of
 * four tables, and each table gives a shorter interval for FAST than for SLOW.
 */
package app.location

import com.google.android.gms.location.DetectedActivity
import cs.android.imr.utils.location.activity.ActivityRecognitionReceiver

object ActivityIntervals {
    private fun vehicleInterval(level: ActivityRate): Long {
        return when (level) {
            ActivityRate.SLOW    -> 10_000
            ActivityRate.NORMAL  -> 3_000
            ActivityRate.FAST    -> 1_000
        }
    }

    private fun bikeRunInterval(level: ActivityRate): Long {
        return when (level) {
            ActivityRate.SLOW    -> 60_000
            ActivityRate.NORMAL  -> 30_000
            ActivityRate.FAST    -> 10_000
        }
    }

    private fun stillInterval(level: ActivityRate): Long {
        return when (level) {
            ActivityRate.SLOW    -> 300_000
            ActivityRate.NORMAL  -> 120_000
            ActivityRate.FAST    -> 30_000
        }
    }

    private fun walkInterval(level: ActivityRate): Long {
        return when (level) {
            ActivityRate.SLOW    -> 120_000
            ActivityRate.NORMAL  -> 60_000
            ActivityRate.FAST    -> 15_000
        }
    }

    fun getInterval(rate: ActivityRate): Long {
        // Any other value, including no reading yet, uses the still table; for example, a vehicle
        // at NORMAL gives 3_000 ms, while no reading at NORMAL gives 120_000 ms.
        return when (ActivityRecognitionReceiver.updates.value) {
            DetectedActivity.STILL -> stillInterval(rate)
            DetectedActivity.WALKING -> walkInterval(rate)
            DetectedActivity.RUNNING -> bikeRunInterval(rate)
            DetectedActivity.ON_FOOT -> walkInterval(rate)
            DetectedActivity.IN_VEHICLE -> vehicleInterval(rate)
            DetectedActivity.ON_BICYCLE -> bikeRunInterval(rate)
            else -> stillInterval(rate)
        }
    }
}
