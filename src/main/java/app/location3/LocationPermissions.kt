/*
 * Answers whether the app holds either location permission, coarse or fine; holding just one is
 * enough for hasLocationPermission to return true, and each check compares
 * ContextCompat.checkSelfPermission against PackageManager.PERMISSION_GRANTED.
 */
package app.location3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

abstract class LocationPermissions {
    companion object {
        fun hasLocationPermission(context: Context): Boolean =
            hasCoarseLocation(context) || hasFineLocation(context)

        private fun hasCoarseLocation(context: Context): Boolean =
            hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)

        private fun hasFineLocation(context: Context): Boolean =
            hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

        private fun hasPermission(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
