/*
 * Base edge-to-edge setup. It draws content behind the system bars and paints each bar with its
 * style's plain scrim for the given inverse flag. Bars that are not inverse get the light
 * appearance. Unlike the API 29 subclass, it changes no contrast enforcement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.display

import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

internal abstract class EdgeToEdgeBase : EdgeToEdgeImpl() {
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsInverse: Boolean,
        navigationBarIsInverse: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.getScrim(statusBarIsInverse)
        window.navigationBarColor = navigationBarStyle.getScrim(navigationBarIsInverse)

        WindowInsetsControllerCompat(window, view).apply {
            isAppearanceLightStatusBars = !statusBarIsInverse
            isAppearanceLightNavigationBars = !navigationBarIsInverse
        }
    }
}
