/*
 * Reads Material colour attributes from the context's theme, falling back to gray when an
 * attribute resolves to nothing.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import com.google.android.material.R
import com.google.android.material.color.MaterialColors

/**
 * Colours of the current theme.
 */
object ThemeColors {
    private fun color(context: Context, attr: Int) = MaterialColors.getColor(context, attr, Color.GRAY)

    fun themeColor(context: Context) = color(context, R.attr.colorPrimary)

    fun primaryColor(context: Context) = themeColor(context)

    fun highlightColor(context: Context) = color(context, R.attr.colorSecondary)

    fun normalColor(context: Context) = color(context, R.attr.colorOnSurface)

    fun getDayColor(context: Context) = themeColor(context)

    /**
     * The night colour comes from colorPrimaryContainer. The day colour is colorPrimary.
     */
    fun getNightColor(context: Context) = color(context, R.attr.colorPrimaryContainer)
}
