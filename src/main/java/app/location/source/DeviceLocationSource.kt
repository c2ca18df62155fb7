package app.location.source

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import cs.android.imr.ImrApp

/**
 * The device's LocationManager, reached through the running app; unavailable before the app starts.
 */
@SuppressLint("MissingPermission")
class DeviceLocationSource : LocationSource {
    private val manager: LocationManager?
        get() = ImrApp.getInstance()?.get()?.getSystemService(LocationManager::class.java)

    override val isAvailable: Boolean
        get() = manager != null

    override fun getLastLocation(): Location? {
        val m = manager ?: return null
        return m.getProviders(true).mapNotNull { m.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

    override fun requestUpdates(interval: Long, listener: LocationListener) {
        val m = manager ?: return
        // The passive provider repeats the other providers' fixes: each would be sent twice.
        for (p in m.getProviders(true) - LocationManager.PASSIVE_PROVIDER) m.requestLocationUpdates(p, interval, 0f, listener, Looper.getMainLooper())
    }

    override fun removeUpdates(listener: LocationListener) {
        manager?.removeUpdates(listener)
    }
}
