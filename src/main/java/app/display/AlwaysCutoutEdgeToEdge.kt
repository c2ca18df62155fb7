/*
 * Edge-to-edge setup that lets window content extend into the display cutout on every edge, not
 * only on the short edges.
 */
package app.display

import android.view.Window
import android.view.WindowManager

internal class AlwaysCutoutEdgeToEdge : EdgeToEdgeApi29() {
    override fun configureWindow(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
