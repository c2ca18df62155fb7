package app.theme

import android.content.Context
import androidx.appcompat.R

/**
 * The app theme setting.
 * (Smallest version written by the screens group; the dialogs group's version replaces it.)
 */
object AppVersionFormatter {
    fun themeResId(): Int = R.style.Theme_AppCompat_DayNight_NoActionBar

    fun resolveTheme(actionBar: Boolean): Int =
        if (actionBar) R.style.Theme_AppCompat_DayNight_DarkActionBar else themeResId()

    fun format(context: Context, theme: String?): String = theme ?: TileSourceDefaults.defaultTheme()
}
