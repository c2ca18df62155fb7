/*
 * Connects the audio preference screen to the injected AudioController. When the screen is
 * inflated, a change to the gain list parses its string value into a Double and passes it to
 * setGain. A change to the replay switch calls restart. Both listeners return true, so the
 * preference library stores the new value. The host activity must implement DialogHost, because
 * onCreateView casts it to set the title.
 */
package cs.android.imr.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.audio.AudioController
import cs.android.imr.R
import dagger.hilt.android.AndroidEntryPoint
import app.fragments.DialogHost
import javax.inject.Inject

@AndroidEntryPoint
class AdvancedAudioSettingsFragment : Hilt_AdvancedAudioSettingsFragment() {
    @Inject lateinit var audioController: AudioController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity() as DialogHost).setTitle("Audio Settings")

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // rootKey is ignored and null is passed, so the whole preferences_audio resource is
        // inflated as the root.
        setPreferencesFromResource(R.xml.preferences_audio, null as String?)

        // audio gain listeners
        findPreference<ListPreference>(getString(R.string.preference_audio_gain_key))?.let {
            it.setOnPreferenceChangeListener { preference, newValue -> onAudioGainChanged(preference, newValue) }
        }

        // replay audio when settings changed
        findPreference<SwitchPreferenceCompat>(getString(R.string.preference_audio_replay_key))?.let {
            it.setOnPreferenceChangeListener { preference, newValue -> onAudioSwitchChanged(preference, newValue) }
        }
    }

    /**
     * Listener for audio gain preference change
     */
    private fun onAudioGainChanged(preference: Preference?, newValue: Any?): Boolean {
        // update the gain
        val gain = (newValue as String).toDouble()
        // The gain was parsed just above from the list's String entry value, so an entry like
        // "1.5" arrives here as 1.5. A non-numeric entry would throw NumberFormatException before
        // this call.
        audioController.setGain(gain)
        return true
    }

    /**
     * Listener for audio replay preference change
     */
    private fun onAudioSwitchChanged(preference: Preference?, newValue: Any?): Boolean {
        // Restart happens when the switch turns either on or off; only the Boolean type check
        // gates it.
        if (newValue is Boolean) {
            audioController.restart()
        }

        return true
    }
}
