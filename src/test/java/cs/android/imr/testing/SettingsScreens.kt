package cs.android.imr.testing

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import cs.android.imr.ui.activities.SettingsActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** The preference screen the settings activity shows now. */
fun SettingsActivity.screen(): PreferenceFragmentCompat =
    supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().last()

fun PreferenceGroup.all(): List<Preference> =
    (0 until preferenceCount).map { getPreference(it) }.flatMap { if (it is PreferenceGroup) it.all() else listOf(it) }

/** Clicks the entry titled [title] on the screen shown now. */
fun SettingsActivity.click(title: String): SettingsActivity {
    screen().preferenceScreen.all().first { it.title == title }.performClick()
    ShadowLooper.idleMainLooper()
    return this
}

/** Opens Settings and clicks the entries titled [titles] in turn, e.g. a sub-screen and a switch on it. */
fun settings(vararg titles: String): SettingsActivity =
    Robolectric.buildActivity(SettingsActivity::class.java).setup().get().apply { titles.forEach { click(it) } }
