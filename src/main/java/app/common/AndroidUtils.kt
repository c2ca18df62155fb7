/*
 * Collects stateless Android helpers for showing the soft keyboard, restarting the app, naming and
 * sizing files, parsing host and port strings, handling battery optimization, starting the radio
 * service and vibrating. Showing the keyboard takes two paths. requestFocusAndShowKeyboard asks
 * for focus, then shows the keyboard straight away if the window already has focus. Otherwise it
 * registers a one-shot window focus listener that shows the keyboard once focus arrives. The only
 * shared state used is the AppPreferences singleton, which restartApp clears and
 * startRadioServiceIfNeeded reads.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.VibratorManager
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import app.util2.ServiceChecker
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.RadioService
import java.io.File
import java.text.StringCharacterIterator

object AndroidUtils {

    /**
     * Waits until the window gains focus, shows the keyboard, then unregisters itself so it acts
     * only once; a focus loss leaves it registered.
     */
    private class ShowKeyboardOnFocusListener(private val view: View) :
        ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                AndroidUtils.showKeyboardIfFocused(view)
                view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
            }
        }
    }

    private fun showKeyboardIfFocused(view: View) {
        if (view.isFocused) {
            // Posting defers the input method request to the view's message queue, so it runs
            // after the current focus handling finishes.
            view.post { showSoftInput2(view) }
        }
    }

    private fun showSoftInput2(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The keyboard counts as hidden when the space below the visible frame is at most 15% of the
     * root height: with a root of 2000 px and a frame bottom of 1800, 200 ≤ 300 gives hidden,
     * while a bottom of 1200 gives 800 > 300, so shown.
     */
    private fun updateKeyboardHidden(contentView: View): Boolean {
        val screenRect = Rect()
        contentView.getWindowVisibleDisplayFrame(screenRect)
        val screenHeight = contentView.rootView.height
        val keypadHeight = screenHeight - screenRect.bottom
        return keypadHeight.toDouble() <= screenHeight * 0.15
    }

    /**
     * Preferences are cleared even when the package has no launch intent, but the service is
     * stopped and the activity relaunched only when one exists; the clear-task and new-task flags
     * replace the existing task.
     */
    fun restartApp(context: Context) {
        AppPreferences.getInstance().setPacketPassword("")
        AppPreferences.getInstance().setConnectionSetup(false)
        AppPreferences.getInstance().setConnectionName(null)
        AppPreferences.getInstance().setSelectedPoiId(null)

        val packageName = context.packageName
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            RadioService.stop(context)
            context.startActivity(intent)
        }
    }

    fun View.requestFocusAndShowKeyboard() {
        requestFocus()
        if (hasWindowFocus()) {
            showKeyboardIfFocused(this)
        } else {
            viewTreeObserver.addOnWindowFocusChangeListener(ShowKeyboardOnFocusListener(this))
        }
    }

    /**
     * Looks for avatar/<id>.png under the app's files directory and returns null when that file
     * does not exist.
     */
    fun loadAvatar(context: Context, id: Int): Bitmap? {
        val file =
            File("${context.filesDir.absolutePath}/avatar/${id}.png")
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.absolutePath)
        }
        return null
    }

    fun dpToPx(dp: Int): Int {
        // Uses the system display density and truncates toward zero, so 10 dp at density 2.625
        // gives 26.25 and then 26.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun String.getBaseName(): String {
        val file = File(this)
        return file.nameWithoutExtension // Gets the base name without the extension
    }

    /**
     * For content uris, takes DISPLAY_NAME from the first query row; any other scheme, or an empty
     * result, falls back to the text after the last '/' in the uri path.
     */
    fun getDisplayName(context: Context, uri: Uri): String {
        val fileName: String? = if (uri.scheme == "content") {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val displayNameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    it.getString(displayNameIndex)
                } else null
            }
        } else null

        return fileName ?: run {
            // The non-null assertion throws when the uri has no path.
            val path = uri.path!!
            val cut = path.lastIndexOf('/')
            if (cut != -1) path.substring(cut + 1) else path
        }
    }

    fun String.getFileExtension(): String {
        val file = File(this)
        return file.extension
    }

    /**
     * Sizes between -999 and 999 print as bytes. Larger ones divide by 1000 while the magnitude is
     * at least 999950, moving one unit past 'k' each time. For example, 1234567 becomes 1234 with
     * unit M and prints as "1.2 MB".
     */
    fun formatFileSize(size: Long): String {
        if (-1000 < size && size < 1000) {
            return "$size B"
        }
        val ci = StringCharacterIterator("kMGTPE")
        var adjustedSize = size
        // The 999950 bound stops a value such as 999960 from printing as "1000.0 kB"; it goes one
        // unit up and prints as "1.0 MB" instead.
        while (adjustedSize <= -999950 || adjustedSize >= 999950) {
            adjustedSize /= 1000
            ci.next()
        }
        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("%.1f %cB", adjustedSize / 1000.0, ci.current())
    }

    fun getIconResId(color: Int?): Int {
        // Codes 1 to 4 pick a coloured place icon and -1 picks the invisible one; null and every
        // other code get the default.
        return when (color) {
            1 -> R.drawable.hero_place_red
            2 -> R.drawable.hero_place_blue
            3 -> R.drawable.hero_place_green
            4 -> R.drawable.hero_place_orange
            -1 -> R.drawable.hero_place_invisible
            else -> R.drawable.hero_place_default
        }
    }

    fun isIgnoringBatteryOptimizations2(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    fun isLandscape(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun isTablet(context: Context): Boolean {
        // Treats a smallest screen width of 600 dp or more as a tablet.
        return context.resources.configuration.smallestScreenWidthDp >= 600
    }

    fun String.stripWhitespace(): String {
        return filterNot { it.isWhitespace() }.replace("\n", "")
    }

    /**
     * Returns a null host when the input cannot be parsed. For example, "host:8080" gives (host,
     * 8080), "host:" gives (null, defPort), and "fe80::1" splits into more than two parts, so it
     * gives (null, defPort).
     */
    fun parseHostPort(address: String, defPort: Int): Pair<String?, Int> {
        var host = address.stripWhitespace()
        if (host.any { it == ':' }) {
            val isIpv6AddressWithDefaultPort = host.startsWith("::ffff:")
            if (isIpv6AddressWithDefaultPort) {
                host = host.replace("::ffff:", "")
            }

            val parts = host.split(":")
            var ipv6Address = parts[0]
            if (isIpv6AddressWithDefaultPort) {
                ipv6Address = "::ffff:$ipv6Address"
            }

            // Only one part can remain here when the prefix was removed and no port followed it.
            if (parts.size == 1) {
                return Pair(ipv6Address, defPort)
            } else {
                if (parts.size == 2 && parts[1].toIntOrNull() != null)
                    return Pair(ipv6Address, parts[1].toInt())
                else
                    return Pair(null, defPort)
            }
        } else {
            return Pair(host, defPort)
        }
    }

    fun requestIgnoreBatteryOptimizations(context: Context) {
        // Opens the system prompt that asks the user to exempt this package from battery
        // optimization.
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
            data = Uri.parse("package:${context.packageName}")
        }
        context.startActivity(intent)
    }

    fun setMatchParentHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning the params back, rather than only changing their height, is what makes the
        // view request a new layout.
        bottomSheet.layoutParams = layoutParams
    }

    fun isKeyboardHidden(contentView: View): Boolean {
        return updateKeyboardHidden(contentView)
    }

    /**
     * Starts the service only when a connection has been set up and the service is not already
     * running, so repeated calls do not send extra start intents.
     */
    fun startRadioServiceIfNeeded(context: Context) {
        if (AppPreferences.getInstance().isConnectionSetup()) {
            if (!ServiceChecker.isServiceRunning(
                    context,
                    RadioService::class.java
                )
            ) {
                val intent = Intent(context, RadioService::class.java).apply {
                    action = "start"
                }
                // A service started this way must call startForeground soon after starting, or the
                // system stops it.
                context.startForegroundService(intent)
            }
        }
    }

    /**
     * Runs a single one-shot vibration of duration milliseconds on the default vibrator;
     * VibratorManager requires API 31 or later.
     */
    fun vibrate(context: Context, duration: Long, amplitude: Int) {
        val vibratorManager =
            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        val vibrator = vibratorManager.defaultVibrator
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                duration,
                amplitude
            )
        )
    }
}
