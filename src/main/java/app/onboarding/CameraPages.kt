/*
 * Defines the camera permission page and the floating bubble setting page and publishes them in a
 * key-to-page map that OnboardingFlow merges with the other page maps. The two checks tell a
 * caller whether those pages are still needed, and PermissionManager.checkOverlay uses the overlay
 * check.
 */
package app.onboarding

import cs.android.imr.R
import android.Manifest
import android.content.Context
import android.provider.Settings

object CameraPages {

    private val cameraPage = PermissionPage(
        OnboardPageDetails(
            "camera_permission",
            R.string.onboard_camera_title,
            R.string.onboard_camera_description,
            R.drawable.onboard_camera,
            R.string.onboard_skip,
            R.string.maybe_later,
        ),
        permissions = listOf(
            Manifest.permission.CAMERA,
        ),
    )

    private val floatingPttPage = SettingPage(
        OnboardPageDetails(
            "floating_ptt_bubble_permission",
            R.string.onboard_bubble_title,
            R.string.onboard_bubble_description,
            R.drawable.onboard_bubble,
            R.string.onboard_skip,
            R.string.maybe_later,
        ),
    )

    /**
     * These keys must match each page's details key, because flows look pages up by these strings.
     */
    val pages: Map<String, OnboardPage> = mapOf(
        "camera_permission" to cameraPage,
        "floating_ptt_bubble_permission" to floatingPttPage,
    )

    fun isCameraPermissionDenied(context: Context): Boolean = PermissionChecker.isPermissionDenied(context, Manifest.permission.CAMERA)

    fun isOverlayPermissionMissing(context: Context): Boolean = !Settings.canDrawOverlays(context)
}
