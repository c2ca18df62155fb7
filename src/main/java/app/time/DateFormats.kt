/*
 * Builds a SimpleDateFormat for a pattern in the default locale, a new one per call.
 */
package app.time

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    fun forPattern(pattern: String): DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
}
