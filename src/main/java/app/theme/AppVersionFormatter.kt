/*
 * Stores the app theme setting in AppPreferences, applies it, and maps it to style resources.
 * saveSetting records the mode and the day/night choice. applySetting pushes the resulting night
 * mode to AppCompatDelegate and then notifies listeners. resolveTheme and format read the stored
 * setting back for activities and labels. The day/night choice is stored as an AppCompatDelegate
 * night-mode constant and turned back into its label by reverse lookup.
 */
package app.theme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.common.ListenerRegistry
import cs.android.imr.AppPreferences
import cs.android.imr.R

/**
 * The app theme setting: a mode ("green", "dynamic" or "nomad") and, for "nomad", a day/night
 * choice named by R.array.dropdown_options.
 */
object AppVersionFormatter {
    interface Listener {
        fun onChanged()
    }

    private val listeners = ListenerRegistry<Listener>()

    /**
     * Insertion-ordered, so the first key, "System", is the fallback label.
     */
    private val nightModes = linkedMapOf(
        "System" to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        "Light" to AppCompatDelegate.MODE_NIGHT_NO,
        "Dark" to AppCompatDelegate.MODE_NIGHT_YES,
    )

    val formatter get() = this

    /** Theme of the app's dialogs. */
    val theme get() = R.style.Theme_Imr_Dialog

    private val settings get() = AppPreferences.getInstance()

    /** The modes that take no day/night choice. */
    fun getOptions(): List<String> = listOf("green", "dynamic")

    fun saveSetting(mode: String, text: String) {
        settings.setAppTheme(mode)
        // A label missing from the map is stored as follow-system.
        settings.setForceDayNight(nightModes[text] ?: AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    fun applySetting(mode: String) {
        AppCompatDelegate.setDefaultNightMode(
            if (mode in getOptions()) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else settings.getForceDayNight()
        )
        // Listeners run after the night mode is set, so they already see the new mode.
        listeners.listeners().forEach { it.onChanged() }
    }

    /**
     * Reverse lookup of the stored constant. A value matching no entry gives "System".
     */
    fun getCurrentSetting(): String =
        nightModes.entries.firstOrNull { it.value == settings.getForceDayNight() }?.key ?: nightModes.keys.first()

    /**
     * Any other mode, "nomad" included, gets the base Imr styles.
     */
    fun resolveTheme(actionBar: Boolean): Int = when (settings.getAppTheme()) {
        "green" -> if (actionBar) R.style.Theme_Imr_Green else R.style.Theme_Imr_Green_NoActionBar
        "dynamic" -> if (actionBar) R.style.Theme_Imr_Dynamic else R.style.Theme_Imr_Dynamic_NoActionBar
        else -> if (actionBar) R.style.Theme_Imr else R.style.Theme_Imr_NoActionBar
    }

    fun themeResId() = resolveTheme(false)

    fun formatVersion() = themeResId()

    /**
     * Example: "dynamic" gives "Dynamic". "nomad" or null, with Dark stored, gives "Nomad (Dark)".
     */
    fun format(context: Context, theme: String?): String =
        if (theme in getOptions()) theme!!.replaceFirstChar { it.uppercase() } else "Nomad (${getCurrentSetting()})"

    fun addListener(listener: Listener) = listeners.addListener(listener)

    fun removeListener(listener: Listener) = listeners.removeListener(listener)
}
