/*
 * Shows the automatic message deletion setting and reacts to changes. When the screen is inflated,
 * the list preference is seeded from AppPreferences if it has no stored value, and its summary
 * reads either "Never" or "After <value>". On a change, the summary is updated first. The
 * background worker is then cancelled or scheduled with the new value, unless that value equals
 * the limit AppPreferences currently reports.
 */
package cs.android.imr.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.ListPreference
import androidx.preference.Preference
import cs.android.imr.AppPreferences
import cs.android.imr.AutomaticDeleteMessagesWorker
import cs.android.imr.R
import cs.android.imr.ui.common.fragments.AbstractPreferenceFragment

class ChatSettingsFragment : AbstractPreferenceFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setToolbarTitle("Chat Settings")

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_chat, null as String?)

        findPreference<ListPreference>(getString(R.string.preference_chat_auto_delete_messages_key))?.let {
            var currentValue = it.value
            // A null value means nothing is stored for this key yet. Writing the AppPreferences
            // limit into the preference saves it and gives the summary below a value to show.
            if (currentValue == null) {
                // Set it if it was null.
                currentValue = AppPreferences.getInstance().getAutomaticDeleteMessagesLimit()
                it.value = currentValue
            }
            if (currentValue == "Never") {
                it.summary = "Never"
            }
            else {
                it.summary = "After $currentValue"
            }

            it.setOnPreferenceChangeListener { preference, newValue ->
                onAutoDeleteChanged(it, preference, newValue)
            }
        }
    }
    /**
     * Every change returns true, so the library saves newValue even when no scheduling work is
     * done.
     */
    private fun onAutoDeleteChanged(listPreference: ListPreference, preference: Preference?, newValue: Any?): Boolean {
        if (newValue == "Never") {
            listPreference.summary = "Never"
        }
        else {
            listPreference.summary = "After $newValue"
        }

        // The comparison is against the AppPreferences limit, not the list's own value, which the
        // library only updates after this listener returns true. An unchanged selection therefore
        // neither cancels nor reschedules the worker.
        if (newValue == AppPreferences.getInstance().getAutomaticDeleteMessagesLimit()) {
            return true
        }

        if (newValue == "Never") {
            AutomaticDeleteMessagesWorker.cancelDeletion(requireContext())
        }
        else {
            // newValue is passed in its String form, the same text that follows "After " in the
            // summary.
            AutomaticDeleteMessagesWorker.schedule(requireContext(), newValue.toString())
        }

        return true
    }
}
