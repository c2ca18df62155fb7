/*
 * Bridges Android GPS updates into two state flows: one holding the latest position as a Mapbox
 * Location, and one boolean that is true while the fix is stale. start seeds the position from the
 * last known GPS or network fix, registers a listener for GPS updates and launches a loop that
 * checks how long ago the listener last fired. The listener and the loop share lastFixTime. stop
 * removes the listener and cancels both jobs, and start can be called again afterwards.
 */
package app.location2

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import app.location.PermissionChecker
import com.mapbox.common.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class LocationFlow(private val context: Context, private val scope: CoroutineScope) {

    companion object
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private var listener = createListener()

    val locationFlow = MutableStateFlow(
        Location.Builder().build()
    )

    /**
     * Starts true so collectors treat the position as stale until a real GPS callback arrives.
     */
    val freshnessFlow = MutableStateFlow(true)

    private var updatesJob: Job? = null
    private var pollingJob: Job? = null

    var needsRefresh = true
    /**
     * Long.MIN_VALUE means no listener callback has happened yet. The polling loop checks for it
     * so it never subtracts from it.
     */
    var lastFixTime = Long.MIN_VALUE

    private fun createListener(): LocationListener {
        return object : LocationListener {
            override fun onLocationChanged(location: android.location.Location) {
              // Uses the device clock at delivery, not location.time, so staleness measures how
              // long the listener has been silent.
              lastFixTime = System.currentTimeMillis()

              val mapboxLocation = Location.Builder()
                .latitude(location.latitude)
                .longitude(location.longitude)
                .altitude(location.altitude)
                .timestamp(location.time)
                .horizontalAccuracy(location.accuracy.toDouble())
                .bearing(location.bearing.toDouble())
                .build()

              locationFlow.value = mapboxLocation
            }

            override fun onProviderDisabled(provider: String) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        }
    }

    /**
     * Copies fewer fields than the listener (no accuracy or bearing) and leaves lastFixTime alone,
     * so a seeded last-known fix still reads as stale.
     */
    private fun pushLocation(location: android.location.Location) {
        val mapboxLocation = Location.Builder()
        .latitude(location.latitude)
        .longitude(location.longitude)
        .altitude(location.altitude)
        .timestamp(location.time)
        .build()

        locationFlow.value = mapboxLocation
    }

    private fun requestUpdates(
        minTimeMs: Long = 1000L,
        minDistanceMeters: Float = 0f,
    ) {
        // Clears any earlier registration of the same listener before registering it again.
        stopUpdates()
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            minTimeMs,
            minDistanceMeters,
            listener
        )
    }

    private fun stopUpdates() {
        try {
            locationManager.removeUpdates(listener)
        } catch (e: Exception) {
            Log.e("LocationFlow", e.toString(), e)
        } 
    }

    fun start() {
        // Does nothing unless both coarse and fine permission are held.
        if (!PermissionChecker.hasCoarseLocation(context) ||
          !PermissionChecker.hasFineLocation(context)) return

        val lastKnown = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

        lastKnown?.let {
            pushLocation(it)
        }

        locationFlow.value = locationFlow.value
        freshnessFlow.value = freshnessFlow.value

        // This job ends as soon as requestUpdates returns, so a later start call requests updates
        // again.
        if (updatesJob == null || updatesJob?.isActive == false) {
            updatesJob = scope.launch {
                requestUpdates()
            }
        }
        
        if (pollingJob == null || pollingJob?.isActive == false) {
            pollingJob = scope.launch {
                // Every 2 seconds, flag the fix as stale when none arrived within the last 10 seconds
                while (isActive) {
                  // For example, with lastFixTime 1,000 and now 12,500, the gap is 11,500 >
                  // 10,000, so the fix is flagged stale.
                  needsRefresh = lastFixTime == Long.MIN_VALUE || System.currentTimeMillis() - lastFixTime > 10_000
                  freshnessFlow.value = needsRefresh
                  delay(2_000)
                }
            }
        }
    }

    /**
     * Leaves lastFixTime and both flows at their last values.
     */
    fun stop() {
        stopUpdates()
        updatesJob?.cancel()
        updatesJob = null
        pollingJob?.cancel()
        pollingJob = null
    }
}
