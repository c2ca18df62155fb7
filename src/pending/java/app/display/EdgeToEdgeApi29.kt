package app.display

import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

internal abstract class EdgeToEdgeApi29 : ShortEdgesCutoutBase() {
    /**
     * This replaces the base setup rather than calling it, so every window flag must be set here.
     */
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsInverse: Boolean,
        navigationBarIsInverse: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.barColor(statusBarIsInverse)
        window.navigationBarColor = navigationBarStyle.barColor(navigationBarIsInverse)
        window.isStatusBarContrastEnforced = false
        // The navigation bar contrast is enforced only when the style's scrim colour is fully
        // transparent.
        window.isNavigationBarContrastEnforced = navigationBarStyle.scrimColor() == Color.TRANSPARENT

        WindowInsetsControllerCompat(window, view).apply {
            isAppearanceLightStatusBars = !statusBarIsInverse
            isAppearanceLightNavigationBars = !navigationBarIsInverse
        }
    }
}
