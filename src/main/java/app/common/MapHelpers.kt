/*
 * Small helpers: doubles kept in preferences as raw long bits, speed conversion with decimal
 * rounding, date formatting and copying to the clipboard.
 */
package app.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import java.text.DateFormat
import java.util.Date
import kotlin.math.pow
import kotlin.math.roundToLong

/** Doubles are kept as their raw long bits. */
fun SharedPreferences.getDouble(key: String, default: Double): Double =
    if (contains(key)) java.lang.Double.longBitsToDouble(getLong(key, 0)) else default

/**
 * The raw bits give back the exact same double in getDouble, NaN included.
 */
fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor =
    putLong(key, java.lang.Double.doubleToRawLongBits(value))

/** Runs the block with the fragment's context only while the fragment is attached. */
fun Fragment.runIfAttached(block: Context.() -> Unit) {
    val ctx = context
    if (isAdded && ctx != null) ctx.block()
}

/**
 * Uses 2.2369362920544 mph per m/s, so 10 m/s gives 22.369..., rounded to 22.4.
 */
fun metersPerSecondToMph(speed: Float): Double = roundToDecimals(speed * 2.2369362920544, 1)

fun roundToDecimals(value: Double, decimals: Int): Double {
    val factor = 10.0.pow(decimals)
    // Scales up, rounds to the nearest long and scales back. For 22.369 with 1 decimal: 223.69,
    // then 224, then 22.4.
    return (value * factor).roundToLong() / factor
}

/**
 * Uses the default locale's date and time style.
 */
fun Date.toDateTimeString(): String = DateFormat.getDateTimeInstance().format(this)

object ClipboardHelper {
    fun copyToClipboard(context: Context, label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
