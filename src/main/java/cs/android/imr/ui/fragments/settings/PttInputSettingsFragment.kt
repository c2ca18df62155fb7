/*
 * Sets up the push-to-talk input settings: BLE button and other Bluetooth device entries, a media
 * session switch and a floating overlay switch. Each entry that needs a permission checks it
 * first. If the permission is missing, it opens an onboarding activity with a callback that
 * resumes the same action once granted; otherwise it acts at once. Both device lists register
 * buttons with the injected BleButtonsHandler when it is not connected, then show their fragment.
 * The overlay switch's listener is the only one here that can reject a change, which keeps the
 * stored value in line with the overlay permission.
 */
package cs.android.imr.ui.fragments.settings

import android.os.Bundle
import android.provider.Settings
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import bluetooth.BluetoothDevices
import app.buttons2.ButtonScanFragment
import app.buttons2.DeviceListFragment
import cs.android.imr.FloatingPttWidgetService
import cs.android.imr.ImrApp
import cs.android.imr.R
import cs.android.imr.ui.activities.OnboardActivity
import dagger.hilt.android.AndroidEntryPoint
import app.fragments.DialogHost
import app.input.BleButtonsHandler
import javax.inject.Inject
import app.onboarding.CameraPages
import app.onboarding.OnboardingPages

@AndroidEntryPoint
class PttInputSettingsFragment : Hilt_PttInputSettingsFragment() {

    @Inject lateinit var bleButtonsHandler: BleButtonsHandler
    @Inject lateinit var mediaSession: MediaSessionCompat

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity() as DialogHost).setTitle("PTT Inputs")

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_ptt_inputs, null as String?)

        // BLE Buttons
        findPreference<Preference>(getString(R.string.preference_button_input_key))?.let {
            it.setOnPreferenceClickListener { onBleButtonsClicked(it) }
        }

        // Bluetooth Buttons
        findPreference<Preference>(getString(R.string.preference_bluetooth_input_key))?.let {
            it.setOnPreferenceClickListener { onBluetoothOtherClicked(it) }

            // With bluetooth permission granted, only show it when bonded devices exist.
            if (!OnboardingPages.isBluetoothPermissionMissing(requireActivity())) {
                // When the Bluetooth permission is missing, the entry's visibility is left as the
                // resource declares it.
                it.isVisible = BluetoothDevices.getBondedDevicesFromContext(requireContext()).isNotEmpty()
            }
        }

        // Media Session
        findPreference<SwitchPreferenceCompat>(getString(R.string.preference_enable_media_session))?.let {
            it.setOnPreferenceChangeListener { preference, newValue -> onMediaSessionToggled(preference, newValue) }
        }

        // PTT Input (Floating Overlay)
        findPreference<SwitchPreferenceCompat>(getString(R.string.preference_enable_ptt_input_key))?.let {
            // Check if permission is missing before setting the initial values.
            if (!Settings.canDrawOverlays(requireContext())) {
                // Unticking here happens before the listener is attached, so it does not run
                // onPttInputToggled or stop the widget service.
                it.isChecked = false
            }
            it.setOnPreferenceChangeListener { preference, newValue -> onPttInputToggled(it, preference, newValue) }
        }
    }

    /**
     * The listener sets isChecked itself, and its return value decides whether the library also
     * stores newValue. Enabling without overlay permission unticks the switch and returns false;
     * the onboarding callback later ticks it. Enabling with permission returns true. Disabling
     * returns false, but the switch was already unticked directly.
     */
    private fun onPttInputToggled(switchPreference: SwitchPreferenceCompat, preference: Preference?, newValue: Any?): Boolean {
        if (newValue is Boolean && newValue) {
            if (CameraPages.isOverlayPermissionMissing(requireContext())) {
                switchPreference.isChecked = false

                // Go through the onboarding stuff for this.
                startActivity(OnboardActivity.createFloatingPttIntent(requireContext()) { onOverlayGranted(switchPreference) })
            } else {
                switchPreference.isChecked = true
                startFloatingPttWidget()
            }
        } else {
            switchPreference.isChecked = false
            FloatingPttWidgetService.stop(requireContext())
        }

        // Make sure we didn't get approved if we denied.
        return newValue is Boolean && switchPreference.isChecked
    }

    /**
     * Runs from the onboarding flow once the overlay permission is granted. Setting isChecked
     * directly does not go through the change listener.
     */
    private fun onOverlayGranted(switchPreference: SwitchPreferenceCompat) {
        switchPreference.isChecked = true
        startFloatingPttWidget()
    }

    private fun onBleButtonsClicked(preference: Preference): Boolean {
        // The same check guards both device lists. The onboarding callback opens the list only
        // after the permission is granted.
        if (OnboardingPages.isBluetoothPermissionMissing(requireActivity())) {
            // Go through the onboarding stuff for this.
            startActivity(OnboardActivity.createBluetoothIntent(requireActivity()) { onBleButtonsGranted() })
        } else {
            showBleButtonList()
        }
        return true
    }

    private fun onBleButtonsGranted() {
        showBleButtonList()
    }

    private fun onBluetoothOtherClicked(preference: Preference): Boolean {
        if (OnboardingPages.isBluetoothPermissionMissing(requireActivity())) {
            // Go through the onboarding stuff for this.
            startActivity(OnboardActivity.createBluetoothIntent(requireActivity()) { onBluetoothOtherGranted() })
        } else {
            showBluetoothOtherList()
        }
        return true
    }

    private fun onBluetoothOtherGranted() {
        showBluetoothOtherList()
    }

    private fun onMediaSessionToggled(preference: Preference, newValue: Any?): Boolean {
        if (newValue is Boolean) {
            // Non-Boolean values leave the session untouched but are still accepted.
            mediaSession.isActive = newValue
        }

        return true
    }

    private fun showBleButtonList() {
        // Buttons are registered only when the handler is not connected, so repeated visits do not
        // register them again.
        if (!bleButtonsHandler.isConnected) {
            bleButtonsHandler.registerButtons()
        }

        // Start the button scan with the selectable inputs
        showFragment(ButtonScanFragment.newInstance(intArrayOf(0, 1)), "bleButtonList")
    }

    private fun showBluetoothOtherList() {
        if (!bleButtonsHandler.isConnected) {
            bleButtonsHandler.registerButtons()
        }

        // The fragment is shown under the tag "bluetoothOtherList".
        showFragment(DeviceListFragment(), "bluetoothOtherList")
    }

    private fun startFloatingPttWidget() {
        // The cast requires the application to be ImrApp. The widget starts only when the app does
        // not report itself unavailable.
        val app = this.requireActivity().application as ImrApp

        if (!app.isUnavailable()) {
            FloatingPttWidgetService.startIfAllowed(requireContext())
        }
    }
}
