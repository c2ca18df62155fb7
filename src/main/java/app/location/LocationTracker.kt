/*
 * Relays location fixes from the device source to registered listeners. startUpdates removes this
 * object's existing registration and then registers it again with the new interval, while
 * stopUpdates only removes it. getLastLocation asks the single source directly.
 */
package app.location

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import app.listeners.ListenerManager
import app.location.source.DeviceLocationSource
import app.location.source.LocationSource

object LocationTracker : ListenerManager(), LocationListener {
    private val provider: LocationSource = DeviceLocationSource()
    private val providers = listOf(provider)

    private var interval = 0L

    interface LocationCallback {
        fun onLocation(location: Location)
    }

    private fun removeUpdates(listener: LocationListener) {
        try {
            // An exception from one provider ends the loop, so later providers are skipped, and the
            // exception is dropped.
            for (p in providers)
                if (p.isAvailable)
                    p.removeUpdates(listener)
        } catch(ex: Exception) { }
    }

    private fun requestUpdates(interval: Long, listener: LocationListener) {
        // As in removeUpdates, an exception ends the loop and is dropped, so a failing source
        // leaves any later sources unregistered and nothing is reported.
        try {
            for (p in providers)
                if (p.isAvailable)
                    p.requestUpdates(interval, listener)
        } catch(ex: Exception) { }
    }

    fun startUpdates(interval: Long) {
        // Removing first means the new interval replaces the old request instead of being added
        // beside it.
        removeUpdates(this)
        requestUpdates(interval, this)
        this.interval = interval
    }

    fun getLastLocation(): Location? = provider.getLastLocation()

    fun stopUpdates() = removeUpdates(this)

    override fun onLocationChanged(location: Location) {
        // Every registered listener must implement LocationCallback, because each one is cast
        // before it receives the fix.
        for (callback in getListeners())
            (callback as LocationCallback).onLocation(location)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) { }

    override fun onProviderEnabled(provider: String) { }

    override fun onProviderDisabled(provider: String) { }
}
