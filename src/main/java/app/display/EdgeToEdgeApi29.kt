/*
 * Lays the window out behind the system bars and colours each bar with its style's
 * contrast-enforced scrim. It then picks light or dark bar icons from the inverse flags. It keeps
 * the inherited short-edges cutout mode and uses the Window contrast properties that exist from
 * API 29.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.display

import android.app.UiModeManager
import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

internal abstract class EdgeToEdgeApi29 : ShortEdgesCutoutBase() {
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsInverse: Boolean,
        navigationBarIsInverse: Boolean
    ) {
        // Without this the decor view keeps fitting system windows, and content would not draw
        // behind the bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.getScrimWithEnforcedContrast(statusBarIsInverse)
        window.navigationBarColor = navigationBarStyle.getScrimWithEnforcedContrast(navigationBarIsInverse)
        // The status bar shows exactly the computed scrim, with no extra contrast scrim from the
        // system.
        window.isStatusBarContrastEnforced = false
        // The navigation bar contrast is enforced only when the style follows the system night mode.
        window.isNavigationBarContrastEnforced = navigationBarStyle.nightMode == UiModeManager.MODE_NIGHT_AUTO

        WindowInsetsControllerCompat(window, view).apply {
            // A bar that is not inverse gets the light appearance, which means dark icons.
            isAppearanceLightStatusBars = !statusBarIsInverse
            isAppearanceLightNavigationBars = !navigationBarIsInverse
        }
    }
}
