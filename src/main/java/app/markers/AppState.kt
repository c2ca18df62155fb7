/*
 * Process-wide state held in one object. storagePath is fixed once the object initializes, while
 * mapPackDirectory is read again from preferences on each access and falls back to the default
 * directory when that preference is null.
 */
package app.markers

import android.os.Environment
import app.common.FileLocations
import cs.android.imr.AppPreferences
import java.util.UUID

// Global state container.
object AppState {
    var deviceUuid: UUID? = null
        set(value) { field = value }

    fun hasDeviceUuid(): Boolean = deviceUuid != null

    val storagePath: String = Environment.getExternalStorageDirectory().toString()

    var isMapReady: Boolean = false
    var isNightMode: Boolean = false
    var isCacheEnabled: Boolean = false
    var isAutoOrientate: Boolean = false

    var userAgent: String? = null

    val mapPackDirectory: String
        get() = AppPreferences.getInstance().getMapPackDirectory() ?: FileLocations.defaultMapPackDirectory()
}
