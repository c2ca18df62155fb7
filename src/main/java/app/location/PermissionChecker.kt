/*
 * Answers whether the app holds the location and activity recognition permissions. Each check
 * compares the result from ContextCompat against PERMISSION_GRANTED.
 */
package app.location

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {
    private fun hasActivityPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACTIVITY_RECOGNITION) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * True only when coarse location, fine location and activity recognition are all granted; &&
     * stops at the first denied permission.
     */
    fun hasAllPermissions(context: Context): Boolean =
        hasCoarseLocation(context) && hasFineLocation(context) && hasActivityPermission(context)

    fun hasCoarseLocation(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    fun hasFineLocation(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
}
