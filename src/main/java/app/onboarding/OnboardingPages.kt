/*
 * Holds the core onboarding pages (welcome, microphone, battery optimisation, storage,
 * notification, Bluetooth) in a key-to-page map. It also works out from live permission and
 * setting state which of their keys are still pending. getPendingPageKeys builds the default
 * ordered key list that OnboardingFlow uses when no keys are passed in, and the other methods
 * return narrower subsets or yes/no answers over the same checks. Several pages and checks depend
 * on the Android version: storage applies only below Android 13 and notification only from Android
 * 13 on.
 */
package app.onboarding

import cs.android.imr.R
import android.Manifest
import android.content.Context
import android.os.Build
import app.common.AndroidUtils

object OnboardingPages {

    private val welcomePage = WelcomePage(
        OnboardPageDetails(
            "welcome",
            R.string.onboard_welcome_title,
            R.string.onboard_welcome_description,
            R.drawable.onboard_welcome,
            R.string.onboard_start,
        ),
    )

    /**
     * Marked optional, unlike the camera, location, notification and Bluetooth pages, which keep
     * the default false.
     */
    private val micPermissionPage = PermissionPage(
        OnboardPageDetails(
            "mic_permission",
            R.string.onboard_mic_title,
            R.string.onboard_mic_description,
            R.drawable.onboard_mic,
            R.string.onboard_skip,
        ),
        optional = true,
        listOf(Manifest.permission.RECORD_AUDIO),
    )

    private val batteryPage = SettingPage(
        OnboardPageDetails(
            "disable_battery_optimisations",
            R.string.onboard_battery_title,
            R.string.onboard_battery_description,
            R.drawable.onboard_battery,
            R.string.onboard_skip,
        ),
        optional = true,
    )

    /**
     * Below Android 13 the takeIf yields null, so listOfNotNull gives an empty list. If that empty
     * list is passed to launchPermissions, it reaches handleMultipleResults with no results and is
     * reported as granted.
     */
    private val notificationPage = PermissionPage(
        OnboardPageDetails(
            "notification_permission",
            R.string.onboard_notification_title,
            R.string.onboard_notification_description,
            R.drawable.onboard_notification,
            R.string.onboard_skip,
            R.string.onboard_maybe_later,
        ),
        permissions = listOfNotNull(Manifest.permission.POST_NOTIFICATIONS.takeIf {
            // only requested on Android 13+
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        }),
    )

    /**
     * On Android 13 and later both entries drop out and leave an empty list, which matches
     * getPendingPageKeys never adding this key there.
     */
    private val storagePage = PermissionPage(
        OnboardPageDetails(
            "external_read_write_permissions",
            R.string.onboard_storage_title,
            R.string.onboard_storage_description,
            R.drawable.onboard_storage,
            R.string.onboard_skip,
        ),
        optional = true,
        listOfNotNull(
            // only used on Android <= 12, so don't ask if not required
            Manifest.permission.READ_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU },
            Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU },
        ),
    )

    private val bluetoothPage = PermissionPage(
        OnboardPageDetails(
            "bluetooth_permission",
            R.string.onboard_bluetooth_title,
            R.string.onboard_bluetooth_description,
            R.drawable.onboard_bluetooth,
            R.string.onboard_skip,
            R.string.onboard_maybe_later,
        ),
        permissions = listOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
        ),
    )

    /**
     * Keys repeat each page's details key, and OnboardingFlow looks pages up by these strings.
     */
    val pages: Map<String, OnboardPage> = mapOf(
        "welcome" to welcomePage,
        "mic_permission" to micPermissionPage,
        "disable_battery_optimisations" to batteryPage,
        "external_read_write_permissions" to storagePage,
        "notification_permission" to notificationPage,
        "bluetooth_permission" to bluetoothPage,
    )

    /**
     * Keys of the mic and battery pages whose conditions are not met yet.
     */
    fun getMissingPageKeys(context: Context): Array<String> = mutableListOf<String>().apply {
        // mic_permission
        if (PermissionChecker.isPermissionDenied(context, Manifest.permission.RECORD_AUDIO)) {
            add("mic_permission")
        }
        // Uses the same two checks as needsMicOrBatteryPrompt, but returns which keys apply
        // instead of a boolean.
        if (!AndroidUtils.isIgnoringBatteryOptimizations2(context)) {
            add("disable_battery_optimisations")
        }
    }.toTypedArray()

    /**
     * Covers the Bluetooth and notification pages, mirroring needsExtraPermissionPrompt. Before
     * Android 13 the notification key is never added.
     */
    fun getMissingOptionalKeys(context: Context): Array<String> =  mutableListOf<String>().apply {
        if (isBluetoothPermissionMissing(context)) {
            add("bluetooth_permission")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.isPermissionDenied(context, Manifest.permission.POST_NOTIFICATIONS)) {
                add("notification_permission")
            }
        }
    }.toTypedArray()

    /**
     * The order of the adds sets the page order: welcome always comes first, then mic, battery and
     * Bluetooth, and finally storage below Android 13 or notification from 13 on. For example, on
     * Android 12 with only audio denied and battery optimisation active, the result is welcome,
     * mic_permission, disable_battery_optimisations.
     */
    fun getPendingPageKeys(context: Context): Array<String> = mutableListOf("welcome").apply {
        if (PermissionChecker.isPermissionDenied(context, Manifest.permission.RECORD_AUDIO)) {
            add("mic_permission")
        }
        if (!AndroidUtils.isIgnoringBatteryOptimizations2(context)) {
            add("disable_battery_optimisations")
        }
        if (isBluetoothPermissionMissing(context)) {
            add("bluetooth_permission")
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.isPermissionDenied(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                || PermissionChecker.isPermissionDenied(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                add("external_read_write_permissions")
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.isPermissionDenied(context, Manifest.permission.POST_NOTIFICATIONS)) {
                add("notification_permission")
            }
        }
    }.toTypedArray()

    /**
     * Returns true on the first unmet check, so the notification check only runs once Bluetooth is
     * granted or not applicable.
     */
    fun needsExtraPermissionPrompt(context: Context): Boolean {
        if (isBluetoothPermissionMissing(context)) return true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            PermissionChecker.isPermissionDenied(context, Manifest.permission.POST_NOTIFICATIONS)) return true

        return false
    }

    /**
     * Always false below Android 12, so no Bluetooth page is ever pending there. Otherwise it is
     * true if either scan or connect is denied.
     */
    fun isBluetoothPermissionMissing(context: Context): Boolean {
        // scan and connect permissions only exist on Android 12+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return false
        return listOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        ).any {
            PermissionChecker.isPermissionDenied(context, it)
        }
    }

    /**
     * Check if the startup onboarding (mic permission or battery optimisation) is needed.
     *
     * Bluetooth and notification permissions are checked by [needsExtraPermissionPrompt].
     */
    fun needsMicOrBatteryPrompt(context: Context): Boolean =
            PermissionChecker.isPermissionDenied(context, Manifest.permission.RECORD_AUDIO)
            || !AndroidUtils.isIgnoringBatteryOptimizations2(context)

}
