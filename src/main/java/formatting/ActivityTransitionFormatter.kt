/*
 * Turns an ActivityTransitionEvent into a one-line log string. format names the activity type,
 * falling back to UNKNOWN with the raw number, and then appends the transition direction.
 */
package formatting

import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.DetectedActivity

object ActivityTransitionFormatter {
    fun format(event: ActivityTransitionEvent): String {
        val activity = when (event.activityType) {
            DetectedActivity.STILL -> "STILL"
            DetectedActivity.WALKING -> "WALKING"
            DetectedActivity.RUNNING -> "RUNNING"
            DetectedActivity.ON_FOOT -> "ON_FOOT"
            DetectedActivity.ON_BICYCLE -> "ON_BICYCLE"
            DetectedActivity.IN_VEHICLE -> "IN_VEHICLE"
            else -> "UNKNOWN(${event.activityType})"
        }
        // Any value other than ACTIVITY_TRANSITION_ENTER prints as EXIT, so a walking exit gives
        // "ActivityTransition: WALKING EXIT".
        val transition = if (event.transitionType == ActivityTransition.ACTIVITY_TRANSITION_ENTER) "ENTER" else "EXIT"
        return "ActivityTransition: $activity $transition"
    }
}
