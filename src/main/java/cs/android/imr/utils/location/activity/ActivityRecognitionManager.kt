/*
 * Bridges Play services activity recognition and the device's significant-motion sensor for the
 * rest of the app. startTracking builds a request for enter and exit transitions and registers it
 * with a broadcast PendingIntent aimed at ActivityRecognitionReceiver, which publishes the
 * detected activity. The nullable client doubles as the "tracking" flag: it is set when updates
 * are requested and cleared by stopTracking, including after a failed request. release stops
 * tracking, cancels the motion trigger and drops the sensor references, and that null
 * sensorManager is what later lets the removal callback cancel the PendingIntent.
 */
package cs.android.imr.utils.location.activity

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_MUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.app.PendingIntent.getBroadcast
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.Sensor.TYPE_SIGNIFICANT_MOTION
import android.hardware.SensorManager
import android.util.Log
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransition.ACTIVITY_TRANSITION_ENTER
import com.google.android.gms.location.ActivityTransition.ACTIVITY_TRANSITION_EXIT
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.DetectedActivity.IN_VEHICLE
import com.google.android.gms.location.DetectedActivity.ON_BICYCLE
import com.google.android.gms.location.DetectedActivity.RUNNING
import com.google.android.gms.location.DetectedActivity.STILL
import com.google.android.gms.location.DetectedActivity.WALKING

internal class ActivityRecognitionManager(context: Context) {
    /**
     * Non-null exactly while updates have been requested and not yet stopped; startTracking relies
     * on this to ignore repeat calls.
     */
    private var client: ActivityRecognitionClient? = null
    private val pendingIntent: PendingIntent
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    private val triggerListener: SignificantMotionListener

    // Build the list
    private val transitions: List<ActivityTransition>
        /**
         * Builds a fresh list on every read: each of the five activity types gets one ENTER and
         * one EXIT transition, so the request always covers 10 transitions.
         */
        private get() {
            val transitions: MutableList<ActivityTransition> =
                ArrayList()
            val types = intArrayOf(
                    STILL,
                    WALKING,
                    RUNNING,
                    ON_BICYCLE,
                    IN_VEHICLE
            )
            for (type in types) {
                transitions.add(ActivityTransition
                        .Builder()
                        .setActivityType(type)
                        .setActivityTransition(ACTIVITY_TRANSITION_ENTER)
                        .build())
                transitions.add(ActivityTransition
                        .Builder()
                        .setActivityType(type)
                        .setActivityTransition(ACTIVITY_TRANSITION_EXIT)
                        .build())
            }
            return transitions
        }

    private fun requestUpdates(context: Context, request: ActivityTransitionRequest) {
        // A new client is fetched on every request, and the result arrives later through the
        // listeners rather than from this call.
        client = ActivityRecognition.getClient(context)
        client!!
                .requestActivityTransitionUpdates(request, pendingIntent)
                .addOnSuccessListener { aVoid: Void? -> onRequestSucceeded(aVoid) }
                .addOnFailureListener { e: Exception? -> onRequestFailed(e) }
    }

    private fun onRequestSucceeded(aVoid: Void?) {
        Log.d("ActivityRecognitionManager", "ActivityRecognition successfully requested activity updates")
    }

    private fun onRequestFailed(e: Exception?) {
        Log.d("ActivityRecognitionManager", "ActivityRecognition failed to request activity updates: $e")
        // Clearing the client here means a later startTracking retries, instead of stopping at its
        // "already tracking" guard.
        stopTracking()
    }

    /**
     * release() calls stopTracking before it clears sensorManager, so a removal that completes
     * after release cancels the PendingIntent. A removal from a plain stopTracking keeps it, so
     * startTracking can reuse it.
     */
    private fun onRemoveSucceeded(aVoid: Void?) {
        Log.d("ActivityRecognitionManager", "removeActivityTransitionUpdates succeeded stopping tracking")
        // only cancel the shared pending intent once the manager has been released
        if (sensorManager == null) pendingIntent.cancel()
    }

    private fun onRemoveFailed(e: Exception?) {
        Log.d("ActivityRecognitionManager", "removeActivityTransitionUpdates could not be unregistered: $e")
    }

    /**
     * Does nothing once release has cleared sensorManager.
     */
    fun cancelSensorTrigger() {
        if (sensorManager != null) {
            sensorManager!!.cancelTriggerSensor(triggerListener, sensor)
        }
    }

    fun release() {
        // clear any object references
        stopTracking()
        // Has to run before sensorManager is cleared, because it uses sensorManager to cancel the
        // trigger.
        cancelSensorTrigger()
        sensor = null
        sensorManager = null
    }

    fun startTracking(context: Context) {
        Log.d("ActivityRecognitionManager", "ActivityRecognition starting to track")
        // A second start while a request is outstanding or active would register the same
        // PendingIntent again, so it returns early.
        if (client != null) {
            Log.d("ActivityRecognitionManager", "ActivityRecognition already tracking")
            return
        }
        val request = ActivityTransitionRequest(transitions)
        // The request is asynchronous; the trigger below is armed without waiting for it to
        // succeed.
        requestUpdates(context, request)
        // A still device learns it moves from the one-shot significant-motion trigger
        sensor?.let { sensorManager?.requestTriggerSensor(triggerListener, it) }
    }

    fun stopTracking() {
        Log.d("ActivityRecognitionManager", "ActivityRecognition stopTracking")
        if (client != null) {
            client!!.removeActivityTransitionUpdates(pendingIntent)
                    ?.addOnSuccessListener { aVoid: Void? -> onRemoveSucceeded(aVoid) }
                    ?.addOnFailureListener { e: Exception? -> onRemoveFailed(e) }
        }
        // Cleared even when removal later fails, since that failure is only logged, so the manager
        // counts as stopped either way.
        client = null
    }

    init {
        triggerListener = SignificantMotionListener()
        Log.d("ActivityRecognitionManager", "Initialising Activity Recognition Manager...")

        // create an intent to be used as a pending intent called by the ActivityRecognitionClient.
        val intent = Intent(context, ActivityRecognitionReceiver::class.java)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this receiver
        // across managers. FLAG_MUTABLE lets Play services add its result extras to the delivered
        // intent.
        pendingIntent = getBroadcast(context, 0, intent, FLAG_UPDATE_CURRENT or FLAG_MUTABLE)

        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Null on devices without a significant-motion sensor; startTracking then skips arming the
        // trigger.
        sensor = sensorManager!!.getDefaultSensor(TYPE_SIGNIFICANT_MOTION)
        // Seeds the shared LiveData with STILL so observers have a value before the first
        // transition arrives. Because it uses setValue, this constructor must run on the main
        // thread.
        ActivityRecognitionReceiver.Companion.updates.setValue(DetectedActivity.STILL)
    }
}
