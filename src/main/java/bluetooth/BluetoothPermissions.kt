/*
 * Checks, requests and reports the runtime permissions that Bluetooth scanning and connecting
 * need. The permission set depends on both the app's target SDK and the device's API level. When
 * both are 31 or above, the Bluetooth permissions (BLUETOOTH_SCAN and BLUETOOTH_CONNECT) apply.
 * Otherwise fine location is used instead. The check methods throw SecurityException;
 * hasScanPermissions answers with a Boolean. requestPermissionsIfMissing pairs that test with a
 * toast and a system request.
 */
package bluetooth

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat

object BluetoothPermissions {

    /**
     * Both the app's targetSdkVersion and the device's API level are checked; below 31 this check
     * never throws.
     */
    @JvmStatic
    fun checkConnectPermission(context: Context) {
        val appInfo = context.applicationInfo
        val apiLevel = appInfo.targetSdkVersion
        // Both conditions must hold: an app targeting 30 on an API 33 device skips this branch and
        // passes.
        if (apiLevel >= 31 && android.os.Build.VERSION.SDK_INT >= 31) { // BUILD.VERSION_CODES.S
            if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                throw SecurityException("BLUETOOTH_CONNECT not granted. Please call `Activity.requestPermissions(String[], int)` first.")
            }
        }
    }

    /**
     * Targeting 31 or above on a device of 31 or above needs both BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT; below that, scanning needs ACCESS_FINE_LOCATION instead.
     */
    @JvmStatic
    fun checkScanPermissions(context: Context) {
        // The else branch covers every other combination, for example target 33 on an API 30
        // device. That case is judged on ACCESS_FINE_LOCATION alone.
        if (context.applicationInfo.targetSdkVersion >= 31 && android.os.Build.VERSION.SDK_INT >= 31) {
            if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) !=
                PackageManager.PERMISSION_GRANTED ||
                context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                throw SecurityException("BLUETOOTH_SCAN/BLUETOOTH_CONNECT not granted. Please call `Activity.requestPermissions(String[], int)` first.")
            }
        } else {
            // APIlevel < 31
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                throw SecurityException("ACCESS_FINE_LOCATION not granted. Please call `Activity.requestPermissions(String[], int)` first.")
            }
        }
    }

    @JvmStatic
    fun hasScanPermissions(context: Context): Boolean {
        var ret = true

        // Uses the same two-way split as checkScanPermissions, so the two agree on which
        // permissions count; one returns false where the other throws.
        if (context.applicationInfo.targetSdkVersion >= 31 && android.os.Build.VERSION.SDK_INT >= 31) {
            if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) !=
                PackageManager.PERMISSION_GRANTED ||
                context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                ret = false
            }
        } else {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                ret = false
            }
        }
        return ret
    }

    /**
     * Defaults to a short toast; only the missing-permission notice passes false for a long one.
     */
    private fun showToast(context: Context, text: String, short: Boolean = true) {
        val duration = if (short) {
            Toast.LENGTH_SHORT
        } else {
            Toast.LENGTH_LONG
        }

        Toast.makeText(
            context,
            text,
            duration
        ).show()
    }


    fun isGranted(grantResults: IntArray): Boolean {
        // Looks only at the first result, so an empty array (a cancelled request) gives false, and
        // [GRANTED, DENIED] gives true.
        return grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for scan and connect together, matching what checkScanPermissions requires on API 31
     * and above.
     */
    fun requestScanPermissions(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
            ),
            requestCode
        )
    }

    /**
     * Returns true when a request was started and false when the permissions are already held. The
     * user's answer arrives later through the activity's permission-result callback, not through
     * this return value.
     */
    fun requestPermissionsIfMissing(
        activity: Activity,
        requestCode: Int,
        rationaleId: Int
    ): Boolean {
        if (!hasScanPermissions(activity)) {
            showToast(activity, "Nearby Devices Permission Granted Required", false)
            // Repeats the SDK split so the request asks for exactly the permissions
            // hasScanPermissions found missing.
            if (activity.applicationInfo.targetSdkVersion >= 31 && android.os.Build.VERSION.SDK_INT >= 31) {
                requestScanPermissions(activity, requestCode)
            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    requestCode
                )
            }
            return true
        } else {
            return false
        }
    }

    fun showScanBluetoothRejected(context: Context) {
        showToast(context,
            "Scanning needs Bluetooth permission, which you have rejected")
    }
    fun showScanLocationRejected(context: Context) {
        showToast(context,
            "Scanning needs Location permission, which you have rejected")
    }
}
