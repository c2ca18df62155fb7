/*
 * Receives the broadcasts from the PendingIntent registered by ActivityRecognitionManager and
 * turns recent ENTER transitions into values of the shared updates LiveData. Plain
 * activity-recognition results in the same intent are only logged.
 */
package cs.android.imr.utils.location.activity

import formatting.ActivityTransitionFormatter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionResult

internal class ActivityRecognitionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (ActivityRecognitionResult.hasResult(intent)) {
            val result = ActivityRecognitionResult.extractResult(intent)
            if (result != null) {
                Log.d("ActivityRecognitionManager", "ActivityRecognitionResult:" + result.probableActivities)
            }
        }
        if (ActivityTransitionResult.hasResult(intent)) {
            val result = ActivityTransitionResult.extractResult(intent)
            if (result != null) {
                for (event in result.transitionEvents) {
                    // Age in nanoseconds on the elapsed-realtime clock, which the event timestamp
                    // also uses.
                    var timeDiffNanos = SystemClock.elapsedRealtimeNanos() - event.elapsedRealTimeNanos
                    // Integer division truncates toward seconds: 700,000,000,000 ns becomes 700 s,
                    // and 600.9 s becomes 600.
                    timeDiffNanos /= 1000 * 1000 * 1000 // Convert to seconds
                    // Only events older than 600 s are dropped: 700 s is skipped, while exactly
                    // 600 s is still processed.
                    if (timeDiffNanos > 60 * 10) { // 10 minutes
                        Log.d("ActivityRecognitionManager", "ActivityRecognitionResult ignored, " + timeDiffNanos + "s old")
                        continue
                    }
                    Log.d("ActivityRecognitionManager", ActivityTransitionFormatter.format(event))
                    // EXIT events are logged but do not change the published activity; only
                    // entering a new activity does.
                    if (event.transitionType != ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                        continue
                    }
                    // setValue needs the main thread, which is where onReceive runs by default.
                    // When one batch holds several ENTER events, the last one wins.
                    updates.setValue(event.activityType)
                }
            }
        }
    }

    companion object {
        /**
         * Held in the companion so observers and the manager share a single instance across
         * receiver objects.
         */
        val updates = MutableLiveData<Int>()
    }
}
