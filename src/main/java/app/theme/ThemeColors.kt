package app.theme

import android.content.Context
import android.util.TypedValue

// Smallest version for the map group's build; the dialogs group owns this class.
object ThemeColors {
    private fun attr(context: Context, id: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(id, value, true)
        return value.data
    }

    fun themeColor(context: Context) = attr(context, androidx.appcompat.R.attr.colorPrimary)
    fun highlightColor(context: Context) = attr(context, androidx.appcompat.R.attr.colorAccent)
    fun normalColor(context: Context) = attr(context, android.R.attr.textColorPrimary)
    fun primaryColor(context: Context) = themeColor(context)
}
