/*
 * What DeviceLocationSource implements: availability, the last fix, and starting or stopping
 * listener updates.
 */
package app.location.source

import android.location.Location
import android.location.LocationListener

interface LocationSource {
    val isAvailable: Boolean

    fun getLastLocation(): Location?

    fun requestUpdates(interval: Long, listener: LocationListener)

    fun removeUpdates(listener: LocationListener)
}
