package app.onboarding

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Utility to validate state of permissions at a quickglance
 */
object PermissionChecker {
    /**
     *  Check if a permission is currently denied
     */
    fun isPermissionDenied(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED
}
