/*
 * Drives the location and map settings screen. onCreatePreferences wires each preference to a
 * handler, and hides or disables location entries when PlatformCheck reports that tracking is
 * unsupported or that the server has disabled location. onResume unticks the sharing switch if
 * location permissions are no longer all granted, and sets up ListItem if it is not ready. Turning
 * sharing on sends a local REGISTER_LOCATION_LISTENER broadcast, and turning it off stops
 * LocationService. A missing permission opens onboarding instead. Changing the tracking rate
 * restarts LocationTracker with that rate's interval. Several entries navigate through the
 * injected FragmentNavigator.
 */
package cs.android.imr.ui.fragments.settings

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.chat.FragmentNavigator
import common.ListItem
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.ui.activities.MapListActivity
import cs.android.imr.ui.activities.OnboardActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.location.ActivityIntervals
import app.location.ActivityRate
import app.location.LocationService
import app.location.LocationTracker
import app.location.PermissionChecker
import app.map.MapInitializer
import app.voip.state.PlatformCheck

@AndroidEntryPoint
class MapSettingsFragment : Hilt_MapSettingsFragment() {
    /**
     * Used by the sharing and offline map entries (both open the map), and by the spot layer and
     * data source entries.
     */
    @Inject lateinit var screensNavigator: FragmentNavigator

    // Needs to be declared before fragment init or it'll throw an exception.
    private var permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results -> onPermissionsResult(results) }

    /**
     * Starts the map list activity when ListItem is not ready. Its result callback is empty, so
     * nothing that activity returns is acted on.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ -> }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Any single denial unticks the sharing switch and shows a toast. Only when every entry is
     * true is the switch ticked and LocationService started. Setting isChecked here does not run
     * the switch's change listener.
     */
    private fun onPermissionsResult(permissionState: Map<String, Boolean>) {
        if (!permissionState.values.all { it }) {
            findPreference<SwitchPreferenceCompat>(getString(R.string.preference_location_sharing_key))?.isChecked = false
            Toast.makeText(requireContext(), "Location Permission is required", Toast.LENGTH_SHORT).show()
        }
        else {
            findPreference<SwitchPreferenceCompat>(getString(R.string.preference_location_sharing_key))?.isChecked = true
            LocationService.start(requireContext())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setToolbarTitle("Location Settings")

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Re-check the permissions needed for location sharing.
        findPreference<SwitchPreferenceCompat>(getString(R.string.preference_location_sharing_key))?.let {
            // Permissions can be revoked in system settings while this screen is away, so a ticked
            // switch is re-checked on every resume.
            if (it.isChecked) {
                if (!PermissionChecker.hasAllPermissions(requireContext())) {
                    it.isChecked = false
                    Toast.makeText(requireContext(), "Location Sharing Disabled - Allow location permissions", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // ListItem is set up and refreshed only while it reports not ready, so later resumes skip
        // this.
        if (!ListItem.isReady()) {
            ListItem.setup(requireContext())
            ListItem.refresh()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // rootKey is ignored and null is passed, so the whole preferences_location resource is
        // inflated as the root.
        setPreferencesFromResource(R.xml.preferences_location, null as String?)

        findPreference<SwitchPreferenceCompat>(getString(R.string.preference_location_sharing_key))?.let {
            it.setOnPreferenceChangeListener { preference, newValue -> onLocationSharingToggled(it, preference, newValue) }
            // The listener is still attached, but the switch cannot be toggled, and both on and
            // off summaries show the same text.
            if (PlatformCheck.isLocationDisabledByServer()) {
                it.isEnabled = false
                it.summaryOn = "Disabled by server"
                it.summaryOff = "Disabled by server"
            }
        }

        findPreference<ListPreference>(getString(R.string.preference_location_tracking_key))?.let {
            // Tracking is shown only when the platform supports it and the server has not disabled
            // location.
            it.isVisible = PlatformCheck.isTrackingSupported() && !PlatformCheck.isLocationDisabledByServer()
        }

        findPreference<Preference>(getString(R.string.preference_remove_location_whitelist))?.let {
            // The reset entry needs four conditions: tracking is supported, location is not
            // disabled by the server, the tracking channel option is anything other than "active",
            // and the whitelist is not empty.
            it.isVisible = PlatformCheck.isTrackingSupported()
                    && !PlatformCheck.isLocationDisabledByServer()
                    && AppPreferences.keys.getInstance().getTrackingChannelOption() != "active"
                    && !AppPreferences.keys.getInstance().isTrackingWhitelistEmpty()
            it.setOnPreferenceClickListener { onResetLocationClicked(it) }
        }

        // Tracking rate selection UI
        findPreference<ListPreference>(getString(R.string.preference_location_tracking_mode_key))?.let {
            // Set summary to the current mode
            val current = AppPreferences.keys.getInstance().trackingRate
            // The summary is built from the stored rate, not from the list's own value.
            // onLocationModeChanged replaces it on each change.
            it.summary = getModeLabel(current)

            it.setOnPreferenceChangeListener { preference, newValue -> onLocationModeChanged(it, preference, newValue) }

            if (PlatformCheck.isLocationDisabledByServer()) {
                it.isEnabled = false
            }
        }

        findPreference<SwitchPreferenceCompat>(getString(R.string.preference_background_location_key))?.let {
            it.setOnPreferenceChangeListener { preference, newValue -> onBackgroundLocationToggled(it, preference, newValue) }
        }

        findPreference<Preference>(AppPreferences.keys.MAP_FILE_LIST_KEY)?.let { preference ->
            preference.intent?.component = ComponentName(requireActivity(), MapListActivity::class.java)
            // The intent's component was just pointed at MapListActivity. Because the listener
            // returns true, the preference never starts the intent itself; onLocationShareClicked
            // launches it only when ListItem is not ready.
            preference.setOnPreferenceClickListener { onLocationShareClicked(preference, it) }
        }

        findPreference<Preference>(getString(R.string.preference_location_sharing_sharing_key))?.let {
            it.setOnPreferenceClickListener { preference -> openSharingScreen(preference) }
        }

        // This runs after the listener was attached above, so an unsupported switch keeps its
        // listener but cannot be toggled.
        if (PlatformCheck.isBackgroundLocationUnsupported()) {
            findPreference<SwitchPreferenceCompat>(getString(R.string.preference_background_location_key))?.let {
                it.isEnabled = false
                it.summaryOn = getString(R.string.unsupported_by_platform)
                it.summaryOff = getString(R.string.unsupported_by_platform)
            }
        }

        findPreference<Preference>(getString(R.string.preference_location_offline_map_key))?.let {
            it.setOnPreferenceClickListener { preference -> openMapScreen(preference) }
        }

        // The folder's default is worked out at run time, so the field starts from the getter's value.
        findPreference<EditTextPreference>(AppPreferences.keys.MAP_PACK_DIRECTORY_KEY)?.let { if (it.text == null) it.text = AppPreferences.keys.getInstance().getMapPackDirectory() }

        // These two entries are looked up by literal key rather than by a string resource, and
        // each click is reported as handled.
        findPreference<Preference>("spot_layers")?.setOnPreferenceClickListener { screensNavigator.openSpotFilesSettings(); true }
        findPreference<Preference>("map_data_sources")?.setOnPreferenceClickListener { screensNavigator.openMapDataSourceEditor(); true }
    }

    /**
     * Only turning the switch on does anything. Mapbox is initialised first, then settings are
     * applied when telemetry is enabled or ListItem is ready. Turning it off only lets the value
     * be saved.
     */
    private fun onBackgroundLocationToggled(switchPreference: SwitchPreferenceCompat, preference: Preference?, newValue: Any?): Boolean {
        if (newValue is Boolean) {
            if (newValue == true) {
                MapInitializer.initMapbox(requireContext())

                if (MapInitializer.isTelemetryEnabled() || ListItem.isReady()) {
                    MapInitializer.applySettings(this, switchPreference.context)
                }
            }
        }

        return true
    }

    private fun onLocationShareClicked(preference: Preference, clicked: Preference): Boolean {
        // When ListItem is ready, access is requested through it, and the map list activity is not
        // opened.
        if (ListItem.isReady()) {
            ListItem.requestAccess(this)
        }
        else {
            settingsLauncher.launch(preference.intent)
        }

        return true
    }

    private fun openSharingScreen(preference: Preference): Boolean {
        screensNavigator.openMap()
        return true
    }

    private fun openMapScreen(preference: Preference): Boolean {
        screensNavigator.openMap()
        return true
    }

    /**
     * Listener for location sharing setting switching on or off
     *
     * This performs permission checks, then registers the location listener or stops the location service
     */
    private fun onLocationSharingToggled(switchPreference: SwitchPreferenceCompat, preference: Preference?, newValue: Any?): Boolean {
        // Without all permissions, the onboarding location screen is opened instead. True is still
        // returned, so the library saves the new switch value.
        if (!PermissionChecker.hasAllPermissions(switchPreference.context)) {
            startActivity(OnboardActivity.createLocationIntent(requireContext()))
            return true
        }

        // The broadcast goes through LocalBroadcastManager, so only receivers in this process
        // registered for REGISTER_LOCATION_LISTENER see it. Any other value, including a
        // non-Boolean one, stops LocationService.
        if (newValue is Boolean && newValue == true) {
            val intent = Intent("REGISTER_LOCATION_LISTENER")
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        } else {
            LocationService.stop()
        }

        return true
    }

    private fun onResetLocationClicked(preference: Preference): Boolean {
        val chatSettings = AppPreferences.keys.getInstance()
        chatSettings.clearChannels()

        // The entry is hidden at once rather than re-evaluating the visibility rule from
        // onCreatePreferences.
        preference.isVisible = false
        return true
    }

    /**
     * Listener for tracking rate setting changing
     *
     * This updates the LocationTracker rate.
     */
    private fun onLocationModeChanged(listPreference: ListPreference, preference: Preference?, newValue: Any?): Boolean {
        // newValue is the list's String entry value. ActivityRate.fromString turns it into a rate;
        // that rate's label becomes the summary, and its interval restarts LocationTracker
        // updates.
        val rate = ActivityRate.fromString(newValue as String)
        listPreference.summary = getModeLabel(rate)
        LocationTracker.startUpdates(ActivityIntervals.getInterval(rate))

        return true
    }

    /**
     * Helper for resolving human-readable label for the selected tracking rate.
     */
    private fun getModeLabel(rate: ActivityRate): String = when (rate) {
        ActivityRate.FAST -> "Fast (Will significantly reduce battery life)"
        ActivityRate.NORMAL -> "Normal"
        ActivityRate.SLOW -> "Slow"
    }
}
