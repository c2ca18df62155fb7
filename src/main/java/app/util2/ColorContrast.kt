package app.util2

import android.graphics.Color

/** Names colours by the nearest named colour and picks readable text colours. */
class ColorContrast {
    private val names = linkedMapOf(
        "black" to 0x000000, "white" to 0xffffff, "red" to 0xff0000, "lime" to 0x00ff00, "blue" to 0x0000ff,
        "yellow" to 0xffff00, "cyan" to 0x00ffff, "magenta" to 0xff00ff, "gray" to 0x808080, "silver" to 0xdcdcdc,
        "green" to 0x008000, "purple" to 0xa020f0, "brown" to 0x8b4513, "orange" to 0xffa500, "gold" to 0xffd700,
        "pink" to 0xffc0cb, "violet" to 0xee82ee, "lightblue" to 0xadd8e6, "lightgreen" to 0x90ee90,
        "lightseagreen" to 0x20b2aa
    )

    /** The nearest name for a "#rrggbb" or "#aarrggbb" code. */
    fun colourNameFor(code: String): String {
        val c = Color.parseColor(code)
        return names.minByOrNull { (_, v) ->
            val dr = Color.red(c) - (v shr 16 and 0xff)
            val dg = Color.green(c) - (v shr 8 and 0xff)
            val db = Color.blue(c) - (v and 0xff)
            dr * dr + dg * dg + db * db
        }!!.key
    }

    companion object {
        /** "#000000" over light colours, "#FFFFFF" over dark ones. */
        fun contrastColor(color: Int): String {
            val luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
            return if (luminance > 128) "#000000" else "#FFFFFF"
        }

        /** Trimmed and upper-cased, so the same colour written two ways compares equal. */
        fun normalizeColor(color: String?): String? = color?.trim()?.uppercase()
    }
}
