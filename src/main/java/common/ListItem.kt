/*
 * Keeps whether the Mapbox usage-data question is still open, based on a flag in the default
 * shared preferences. setup loads the preferences, refresh recomputes the flag, and requestAccess
 * shows the dialog. Either answer sets Mapbox event collection, stores the flag and clears
 * pending.
 */
package common

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.mapbox.common.TelemetryUtils

/**
 * Asks the user once whether Mapbox may collect map usage events. Ready while the question is
 * still to be asked.
 */
object ListItem {
    private const val ASKED_KEY = "mapbox_telemetry_asked"
    private var prefs: SharedPreferences? = null
    private var pending = false

    fun setup(context: Context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
    }

    fun setup(fragment: Fragment, context: Context) {
        setup(context)
        refresh()
    }

    fun refresh() {
        // Before setup, prefs is null and pending becomes false. With prefs but no stored flag,
        // the default false makes pending true.
        pending = prefs?.getBoolean(ASKED_KEY, false) == false
    }

    fun isReady() = pending

    fun isEnabled() = pending

    fun attach(fragment: Fragment) = requestAccess(fragment)

    /**
     * Dismissing the dialog without pressing a button never reaches answer, so the question stays
     * pending.
     */
    fun requestAccess(fragment: Fragment) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle("Map usage data")
            .setMessage("Allow Mapbox to collect anonymous map usage data?")
            .setPositiveButton("Allow") { _, _ -> answer(true) }
            .setNegativeButton("Deny") { _, _ -> answer(false) }
            .show()
    }

    private fun answer(allow: Boolean) {
        TelemetryUtils.setEventsCollectionState(allow, null)
        prefs?.edit()?.putBoolean(ASKED_KEY, true)?.apply()
        pending = false
    }
}
