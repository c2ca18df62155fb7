/*
 * Turns the permission and setting state for an onboarding page into listener callbacks, and
 * launches the system requests that change that state. The check methods only inspect state and
 * report granted, denied or rationale-needed; the launch and open methods start the actual
 * requests. Each register method must run before its matching launch or open method, because the
 * launchers are lateinit and using one first throws UninitializedPropertyAccessException.
 * Permission results come back through handleSingleResult or handleMultipleResults, which either
 * report a grant or hand off to reportQuickDenial.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.common.AndroidUtils

/**
 * Handles the logic of asking for permissions and pushing results
 * to the onboarding app to display in the UI.
 */
class PermissionManager(
    private val context: Context,
    private val activity: Activity,
    private val permissionManagerListener: OnboardingPageListener
) {

    // time of the last permission request, used to tell whether a denial came
    // back almost instantly (without the user seeing the system dialog)
    private var lastRequestTime: Long = 0

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var requestPermissionsLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var requestPermissionRequest: ActivityResultLauncher<Intent>

    /**
     * A denial that arrives within 200 ms of the last launch is reported as quick. For example, a
     * launch at 1000 and a denial at 1150 give 150, so onQuickDenial(true); a denial at 1300 gives
     * 300 and false. With no launch yet, lastRequestTime is 0, so the result is false.
     */
    private fun reportQuickDenial() {
        val timeSinceLastRequest = System.currentTimeMillis() - lastRequestTime
        permissionManagerListener.onQuickDenial(timeSinceLastRequest <= 200)    // maybe too arbitrary?
    }

    private fun handleSingleResult(success: Boolean) {
        if (success) {
            permissionManagerListener.onPermissionGranted()
        } else {
            reportQuickDenial()
        }
    }

    /**
     * Empty results come from launching an empty list, such as the notification page below Android
     * 13. Otherwise a single denied entry is enough to report a denial.
     */
    private fun handleMultipleResults(results: Map<String, Boolean>) {
        if (results.isEmpty()) {
            // nothing was requested, treat it as granted
            permissionManagerListener.onPermissionGranted()
            return
        }
        val denied = results.any { (_, success) -> !success }
        if (denied) {
            reportQuickDenial()
        } else {
            permissionManagerListener.onPermissionGranted()
        }
    }

    private fun onOverlayResult(result: ActivityResult) {
        // the result is ignored
    }

    fun checkBatteryOptimisation(context: Context) {
        if (!AndroidUtils.isIgnoringBatteryOptimizations2(context)) {
            permissionManagerListener.onRationaleNeeded()
        } else {
            permissionManagerListener.onPermissionGranted()
        }
    }

    /**
     * Only inspects state and never launches a request. Without a rationale the result is reported
     * as denied, leaving the caller to launch through launchPermission.
     */
    fun requestPermission(permission: String) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            permissionManagerListener.onPermissionGranted()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            permissionManagerListener.onRationaleNeeded()
        } else {
            permissionManagerListener.onPermissionDenied()
        }
    }

    fun checkRationaleForPermissions(permissions: List<String>) {
        var shouldShowRationale = false
        val permissionsTodo = mutableListOf<String>()

        // Stops at the first ungranted permission that needs a rationale. For example, [A granted,
        // B ungranted without rationale] leaves permissionsTodo = [B] and reports denied, while
        // all granted leaves it empty and reports granted.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                continue // already granted, skip
            }
            permissionsTodo += permission

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                shouldShowRationale = true
                break
            }
        }

        if (shouldShowRationale) {
            permissionManagerListener.onRationaleNeeded()
        } else {
            if (permissionsTodo.isEmpty()) {
                permissionManagerListener.onPermissionGranted()
            } else {
                permissionManagerListener.onPermissionDenied()
            }
        }
    }

    fun checkOverlay(context: Context) {
        if (CameraPages.isOverlayPermissionMissing(context))
            permissionManagerListener.onRationaleNeeded()
        else
            permissionManagerListener.onPermissionGranted()
    }

    fun registerOverlayLauncher(activity: AppCompatActivity) {
        requestPermissionRequest = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onOverlayResult(result)
        }
    }

    fun registerPermissionLauncher(activity: AppCompatActivity) {
        requestPermissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { success ->
            handleSingleResult(success)
        }
    }

    fun registerPermissionsLauncher(activity: AppCompatActivity) {
        requestPermissionsLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            handleMultipleResults(results)
        }
    }

    fun openBatterySettings(context: Context) {
        AndroidUtils.requestIgnoreBatteryOptimizations(context)
    }

    fun launchPermission(permission: String) {
        lastRequestTime = System.currentTimeMillis()
        requestPermissionLauncher.launch(permission)
    }

    fun launchPermissions(permissions: List<String>) {
        lastRequestTime = System.currentTimeMillis()
        // A single permission goes through the single launcher, so its result comes back through
        // handleSingleResult. Any other count, including zero, uses the multiple launcher.
        if (permissions.size == 1) {
            launchPermission(permissions.first())
        } else {
            requestPermissionsLauncher.launch(permissions.toTypedArray())
        }
    }

    /**
     * Opens the system overlay settings screen for this package. Its result is ignored by
     * onOverlayResult, so the new state is only seen by calling checkOverlay again.
     */
    fun openOverlaySettings() {
        requestPermissionRequest.launch(
            Intent(
                "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:${activity.packageName}")
            )
        )
    }
}
