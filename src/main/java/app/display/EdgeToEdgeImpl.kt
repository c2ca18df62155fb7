/*
 * Declares two steps that an edge-to-edge implementation provides: setUp, which takes both bar
 * styles, the window, the view and the inverse flags, and configureWindow.
 */
package app.display

import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle

internal abstract class EdgeToEdgeImpl {
    abstract fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsInverse: Boolean,
        navigationBarIsInverse: Boolean
    )

    abstract fun configureWindow(window: Window)
}
