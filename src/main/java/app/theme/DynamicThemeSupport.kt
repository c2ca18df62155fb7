package app.theme

import com.google.android.material.color.DynamicColors

object DynamicThemeSupport {
    /** Whether the device offers wallpaper-based (Material You) colours. */
    fun isAvailable() = DynamicColors.isDynamicColorAvailable()
}
