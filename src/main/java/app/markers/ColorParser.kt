/*
 * Turns colour names, or "#..." codes of more than six characters that ColorContrast maps to a
 * name, into Android ARGB ints, and picks black or white text for a background. Both public
 * methods share one lazily created converter. Any unknown name is logged and yields black.
 */
package app.markers

import android.graphics.Color
import android.util.Log
import app.util2.ColorContrast

object ColorParser {

    /**
     * Null until the first "#..." lookup in resolveHashColour, then reused.
     */
    private var colorConverter: ColorContrast? = null

    /**
     * Fully opaque ARGB values for names with no Color constant; for example, PINK has alpha 255,
     * red 255, green 192 and blue 203.
     */
    private val PINK = Color.argb(0xff, 0xff, 0xc0, 0xcb)
    private val ORANGE = Color.argb(0xff, 0xff, 0xa5, 0)
    private val GOLD = Color.argb(0xff, 0xff, 0xd7, 0)
    private val BROWN = Color.argb(0xff, 0x8b, 0x45, 0x13)
    private val PURPLE = Color.argb(0xff, 0xa0, 0x20, 0xf0)
    private val SILVER = Color.argb(0xff, 0xdc, 0xdc, 0xdc)
    private val AQUA = Color.argb(0xff, 0x80, 0xf4, 0xf4)
    private val VIOLET = Color.argb(0xff, 0xee, 0x82, 0xee)
    private val LIGHT_BLUE = Color.argb(0xff, 0xad, 0xd8, 0xe6)
    private val LIGHT_GREEN = Color.argb(0xff, 0x90, 0xee, 0x90)
    private val LIGHT_SEA_GREEN = Color.argb(0xff, 0x20, 0xb2, 0xaa)

    // Maps a "#..." colour code to a colour name, creating the converter on first use.
    private fun resolveHashColour(backColor: String): String {
        if (colorConverter == null) colorConverter = ColorContrast()
        return colorConverter!!.colourNameFor(backColor)
    }

    /**
     * Matches lowercase names exactly; any other name, including dark ones not listed, gets black
     * text.
     */
    private fun isBasicDarkColour(backColor: String): Boolean =
        backColor == "black" || backColor == "red" || backColor == "blue" || backColor == "gray" || backColor == "grey" || backColor == "brown" || backColor == "purple"

    fun parseColour(backColor: String): Int {
        var colour = backColor
        // A code must exceed six characters to be resolved. So "#ff0000" (7 characters) goes to
        // the converter, while "#fff" falls through unmatched and becomes black.
        if (colour.startsWith("#") && colour.length > 6) {
            colour = resolveHashColour(colour)
        }
        // Lowercasing happens after resolution, so "Red" and mixed-case converter names both match
        // the branches below.
        colour = colour.lowercase()
        return when (colour) {
            "black" -> Color.BLACK
            "red" -> Color.RED
            "green", "lime" -> Color.GREEN
            "blue" -> Color.BLUE
            "gray", "grey" -> Color.GRAY
            "yellow" -> Color.YELLOW
            "pink" -> PINK
            "white" -> Color.WHITE
            "orange" -> ORANGE
            "gold" -> GOLD
            "brown" -> BROWN
            "cyan" -> Color.CYAN
            "magenta", "fuchsia" -> Color.MAGENTA
            "purple" -> PURPLE
            "silver" -> SILVER
            "aqua" -> AQUA
            "violet" -> VIOLET
            "lightblue" -> LIGHT_BLUE
            "lightgreen" -> LIGHT_GREEN
            "lightseagreen" -> LIGHT_SEA_GREEN
            else -> {
                Log.e("ObjectColours", "colour not defined for $colour")
                Color.BLACK
            }
        }
    }

    /**
     * Get autocontrasted text colour over a background colour (auto black or white text depending upon whether the background is light or dark)
     * @param colour the colour name or "#..." colour code of the background
     * @return white or black for text display
     */
    fun getContrastTextColour(colour: String): Int =
        if (isBasicDarkColour(
                if (colour.startsWith("#") && colour.length > 6) {
                    // Uses the same length rule as parseColour, so the converter's name drives
                    // both the fill colour and the text colour.
                    resolveHashColour(colour).lowercase()
                } else {
                    colour.lowercase()
                }
            )
        ) Color.WHITE
        else Color.BLACK
}
