/*
 * Lets window content extend into display cutouts only along the short edges, on top of the base
 * edge-to-edge setup.
 */
package app.display

import android.view.Window
import android.view.WindowManager

internal abstract class ShortEdgesCutoutBase : EdgeToEdgeBase() {
    override fun configureWindow(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
