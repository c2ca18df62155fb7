/*
 * Declares permission pages for foreground location, background location and activity recognition,
 * and publishes them in a key-to-page map. getMissingLocationKeys works out from live permission
 * state which of those pages are still needed. It returns the same key strings the map uses, so
 * its result can serve as a key list that OnboardingFlow resolves against the merged maps.
 */
package app.onboarding

import cs.android.imr.R
import android.Manifest
import android.content.Context

object LocationPages {

    /**
     * Coarse and fine location share one page, so launchPermissions sends both to the
     * multi-permission launcher, where a denial of either counts as a denial.
     */
    private val locationPage = PermissionPage(
        OnboardPageDetails(
            "location_permissions",
            R.string.onboard_location_title,
            R.string.onboard_location_description,
            R.drawable.onboard_location,
            R.string.onboard_skip,
            R.string.maybe_later,
        ),
        permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ),
    )

    private val backgroundLocationPage = PermissionPage(
        OnboardPageDetails(
            "background_location_permission",
            R.string.onboard_background_location_title,
            R.string.onboard_background_location_description,
            R.drawable.onboard_background_location,
            R.string.onboard_skip,
            R.string.maybe_later,
        ),
        permissions = listOf(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        ),
    )

    private val activityPage = PermissionPage(
        OnboardPageDetails(
            "activity_permission",
            R.string.onboard_activity_recognition_title,
            R.string.onboard_activity_recognition_description,
            R.drawable.onboard_activity_recognition,
            R.string.onboard_skip,
            R.string.maybe_later,
        ),
        permissions = listOf(
            Manifest.permission.ACTIVITY_RECOGNITION,
        ),
    )

    val pages: Map<String, OnboardPage> = mapOf(
        "location_permissions" to locationPage,
        "background_location_permission" to backgroundLocationPage,
        "activity_permission" to activityPage,
    )

    /**
     * Get the keys of any missing location permissions that are missing/need to be re-granted
     */
    fun getMissingLocationKeys(context: Context): Array<String> = mutableListOf<String>().apply {
        // the page is needed if either fine or coarse location is denied
        if (PermissionChecker.isPermissionDenied(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            PermissionChecker.isPermissionDenied(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // For example, fine denied but coarse granted still adds this key, so a user with only
            // approximate location is asked again.
            add("location_permissions")
        }
        // Each key is checked on its own, so the result holds zero to three keys in page order:
        // location, background, activity.
        if (PermissionChecker.isPermissionDenied(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            add("background_location_permission")
        }
        if (PermissionChecker.isPermissionDenied(context, Manifest.permission.ACTIVITY_RECOGNITION)) {
            add("activity_permission")
        }
    }.toTypedArray()

}
