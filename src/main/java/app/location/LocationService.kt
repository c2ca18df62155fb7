/*
 * Keeps location updates running at an interval set by both the tracking rate and the detected
 * activity. start creates the recognition manager, requests updates once, then observes activity
 * changes so that each change re-requests updates. stop removes updates and stops recognition, and
 * the started flag makes repeated start or stop calls do nothing.
 */
package app.location

import android.content.Context
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import cs.android.imr.AppPreferences
import cs.android.imr.utils.location.activity.ActivityRecognitionManager
import cs.android.imr.utils.location.activity.ActivityRecognitionReceiver

object LocationService : LifecycleService() {
    /**
     * Read on every access, so a changed tracking rate applies at the next request.
     */
    private val settings get() = AppPreferences.getInstance()

    private var recognizer: ActivityRecognitionManager? = null

    private var started = false

    val isStarted: Boolean
        get() = started

    // Re-request location updates whenever the detected activity changes
    private fun observeActivity() {
        ActivityRecognitionReceiver.updates.observeForever(
            Observer<Int> { handleActivityState(it) }
        )
    }

    private fun handleActivityState(state: Int?) {
        // The observer stays registered after stop, so this flag is what keeps a later activity
        // change from restarting updates.
        if (started) requestLocationUpdates()
    }

    private fun requestLocationUpdates() {
        val level = settings.trackingRate
        val interval = ActivityIntervals.getInterval(level)
        LocationTracker.startUpdates(interval)
    }

    fun start(context: Context) {
        if (!started) {
            started = true
            recognizer = ActivityRecognitionManager(context)
            recognizer!!.startTracking(context)
            requestLocationUpdates()
            observeActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        recognizer?.release()
        stop()
    }

    fun stop() {
        if (started) {
            LocationTracker.stopUpdates()
            recognizer?.stopTracking()
            started = false
        }
    }
}
