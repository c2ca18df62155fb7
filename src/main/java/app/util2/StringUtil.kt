package app.util2

import java.util.Locale

/**
 * handy functions to work with strings simplifying code
 */
object StringUtil {
    /**
     * make lowercase and uppercase first letter
     */
    fun normalizeWords(text:String) = text.split(" ").joinToString(separator = " ", transform = WordLowercaser)

    /**
     * Splits on single spaces, so runs of spaces survive as empty words. E.g. "hELLO wORLD" gives
     * "Hello World".
     */
    private object WordLowercaser : (String) -> CharSequence {
        override fun invoke(it: String) = it.toLowerCase(Locale.getDefault()).capitalize(Locale.getDefault())
    }

    /**
     * Returns only the upper-cased first character, or "?" for an empty string.
     */
    fun capitalizeFirst(text:String) = if(text.isNotEmpty()) text.first().toUpperCase().toString() else "?"
}
