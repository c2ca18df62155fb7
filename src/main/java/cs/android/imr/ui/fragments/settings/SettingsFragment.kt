/*
 * Builds the app's settings screen from the preferences XML and connects individual entries to
 * actions: opening activities or dialogs, resending the identity packet when the TLS port changes,
 * and showing or hiding entries based on feature flags and onboarding state. onCreatePreferences
 * sets up every entry once, and onResume re-checks the onboarding entry each time the screen comes
 * back. Between onStart and onStop, a listener on the AppPreferences singleton watches for the
 * map-enabled key and rebuilds the activity stack when it changes. Sends started from the TLS
 * listener run as coroutines on the main dispatcher, in a scope held by this fragment.
 */
package cs.android.imr.ui.fragments.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.app.TaskStackBuilder
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.di.BuildInfo
import app.chat.directmessage.CertificateSelectFragment
import app.common.AppSetup
import app.common.FeatureFlags
import app.control.ControlMessageHandler
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogManager
import app.dialogs2.ThemePickerDialogFragment
import app.fragments.DialogHost
import androidx.fragment.app.Fragment
import app.fragments.FragmentSwitcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.onboarding.OnboardingPages
import app.tcp.packet.PacketBuilder
import app.user.ThemeHelper
import app.voip.state.PlatformCheck
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.ui.activities.MainActivity
import cs.android.imr.ui.activities.OnboardActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import packageinfo.PackageInfoReader
import app.theme.AppVersionFormatter

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(),
    Preference.OnPreferenceChangeListener {

    /**
     * Sends the identity packet when the TLS port or the name preference changes.
     */
    @Inject
    lateinit var tlsConnector: ControlMessageHandler

    @Inject
    lateinit var settings: AppPreferences

    @Inject
    lateinit var themeHelper: ThemeHelper

    @Inject
    lateinit var dialogsManager: DialogManager

    /**
     * A plain Job with Dispatchers.Main, so tlsConnector.send runs on the main thread.
     */
    private val scope : CoroutineScope = CoroutineScope(
        Job() + Dispatchers.Main)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title is set before PreferenceFragmentCompat builds the list view from the hierarchy
        // loaded in onCreatePreferences.
        val title = requireContext().getString(R.string.settings)
        setToolbarTitle(title)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // onCreatePreferences runs the same check, and repeating it here refreshes the entry after
        // the user comes back from another screen.
        val onboarding = findPreference<Preference>(
            getString(R.string.preference_onboarding_key))
        onboarding?.isVisible =
            OnboardingPages.needsExtraPermissionPrompt(requireContext())
    }

    /**
     * Only SHOW_MAP_ENABLED_KEY has a branch; any other key, including null, falls through the
     * when and does nothing.
     */
    private val keyListener = object : AppPreferences.PreferenceKeyListener {
        override fun onPreferenceChanged(key: String?) {
            when (key) {

                AppPreferences.SHOW_MAP_ENABLED_KEY -> {
                    // Rebuild the activity stack: a fresh main screen below the current activity
                    val mainIntent = Intent(requireContext(), MainActivity::class.java)
                    // startActivities launches the first intent with new-task and clear-task
                    // flags, so the existing activities are replaced rather than stacked on top
                    // of.
                    TaskStackBuilder.create(requireContext())
                        .addNextIntent(mainIntent)
                        .addNextIntent(requireActivity().intent)
                        .startActivities()
                }
            }
        }
    }

    override fun onStart() {
        // Registered in onStart and removed in onStop, so the listener fires only while the
        // fragment is started. The two calls must stay paired, or the singleton keeps a reference
        // to this fragment.
        AppPreferences.getInstance().addListener(keyListener)
        super.onStart()
    }

    override fun onStop() {
        AppPreferences.getInstance().unregisterListener(keyListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppPreferences.getInstance().isConnectionSetup()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must run before any findPreference below, or those lookups return null. Each lookup
        // uses ?.apply, so a key missing from the XML is skipped without error.
        setPreferencesFromResource(R.xml.preferences, rootKey)

        // CUSTOM TLS PORT
        findPreference<EditTextPreference>(
            getString(R.string.preference_key_tls_port))?.apply {

            // Limits the keyboard to numbers with a decimal flag; the stored value is still text.
            setOnBindEditTextListener(
                EditTextPreference.OnBindEditTextListener { editText ->
                    editText.inputType = EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
                })
            // Every new port value is accepted, and the identity packet is resent through
            // onTlsSettingChanged.
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener(
                ::onTlsSettingChanged)
        }

        // IMPORT CERT
        findPreference<Preference>("pref_certificate_import")?.apply {
            // Hidden, but its click listener is still attached, so making it visible is enough to
            // enable the import dialog.
            isVisible = false
            setOnPreferenceClickListener(::onCertificateImportClick)
        }


        // VOICE CALLS
        if (PlatformCheck.isSupported()) {
            // Runs only when PlatformCheck.isSupported() is true: the call settings entry is then
            // greyed out and shows an explanatory summary.
            findPreference<Preference>(getString(R.string.preference_call_settings_key))?.apply {
                summary = getString(R.string.voip_enabled_android_upgrade_summary)
                isEnabled = false
            }
        }

        // LICENSES
        findPreference<Preference>(getString(R.string.preference_licences_key))?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener(
                ::openLicenses)
        }

        // THEMING
        findPreference<Preference>(getString(R.string.preference_app_theme_key))?.apply {
            // The summary shows the theme stored at creation time and is not updated here after a
            // change.
            summary = AppVersionFormatter.format(requireContext(), AppPreferences.getInstance().getAppTheme())
            onPreferenceClickListener = Preference.OnPreferenceClickListener(::onThemeDialogClick)
        }

        // PRIVACY POLICIES
        findPreference<Preference>(getString(R.string.preference_privacy_policies_key))?.apply {
            // Shown only when FeatureFlags.isEnabled() returns true; the export logs entry follows
            // the same rule.
            isVisible = FeatureFlags.isEnabled()
            setOnPreferenceClickListener(
                Preference.OnPreferenceClickListener(::openPrivacyPolicy))
        }

        //EXPORT LOGS

        findPreference<Preference>(getString(R.string.preference_export_logs_key))?.apply {
            isVisible = FeatureFlags.isEnabled()
            setOnPreferenceClickListener(::exportLogs)
        }

        //ONBOARDING
        findPreference<Preference>(getString(R.string.preference_onboarding_key))?.apply {
            setOnPreferenceClickListener(::openOnboarding)

            // Visible only while OnboardingPages reports that an extra permission prompt is
            // needed.
            isVisible = OnboardingPages.needsExtraPermissionPrompt(requireContext())
        }



        findPreference<Preference>(getString(R.string.imharvest_version_key))?.apply {
            // The version summary includes BuildInfo.BUILD_TIME and is filled from the package
            // manager's data for this package.
            summary = PackageInfoReader.formatVersion(
                requireContext().packageManager,
                requireContext().packageName,
                true,
                BuildInfo.BUILD_TIME)
            try {
                Settings.Global.getInt(
                    requireContext().contentResolver,
                    "sysui_demo_allowed"
                )
            } catch (ignored: Settings.SettingNotFoundException) {

            }
        }
    }

    /**
     * The click's only effect is passing the stored crash-reporting flag to AppSetup.setEnabled;
     * returning true marks the click as handled.
     */
    private fun exportLogs(pref: Preference): Boolean {
        AppSetup.setEnabled(AppPreferences.getInstance().isCrashReportingEnabled())
        return true
    }

    /**
     * launch on Dispatchers.Main posts the send instead of running it at once, so it starts after
     * this listener returns true. By then the preference has saved the new port.
     */
    private fun onTlsSettingChanged(preference: Preference, newValue: Any?): Boolean {
        scope.launch {
            tlsConnector.send(PacketBuilder.identity())
        }
        return true
    }

    private fun onCertificateImportClick(pref: Preference): Boolean {
        // Opens the certificate picker under the tag "certificateSelect" through
        // showDialogFragment.
        showDialogFragment(CertificateSelectFragment.newInstance(), "certificateSelect")
        return true
    }

    private fun openLicenses(pref: Preference): Boolean {
        startActivity(Intent(this.requireContext(), OssLicensesMenuActivity::class.java))
        return true
    }

    private fun onThemeDialogClick(pref: Preference): Boolean {
        // The theme picker is shown by DialogManager under a fixed tag.
        dialogsManager.show(ThemePickerDialogFragment.create(), "UPDATE_THEME_DIALOG_ID")
        return true
    }

    private fun showDialogFragment(request: Fragment, tag: String) {
        // The host activity is cast to DialogHost, which throws ClassCastException if the activity
        // does not implement it. A new FragmentSwitcher is built on every call.
        FragmentSwitcher(requireActivity(), requireActivity() as DialogHost, requireActivity().supportFragmentManager)
            .addFragment(request, tag)
    }

    private fun openPrivacyPolicy(pref: Preference): Boolean {
        // Hands the fixed policy page to whichever app handles ACTION_VIEW for that web address.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://vendor.example/apps/privacy_policy.html"
        )))
        return true
    }

    private fun openOnboarding(pref: Preference): Boolean {
        startActivity(OnboardActivity.createStorageIntent(requireContext()))
        return true
    }

    /**
     * Only NAME_KEY triggers a send, and here it is called directly rather than through scope.
     * Returning true for every key lets each change be saved.
     */
    override fun onPreferenceChange(preference: Preference, value: Any): Boolean {
        when (preference.key) {
            AppPreferences.NAME_KEY -> tlsConnector.send(PacketBuilder.identity())
        }

        return true
    }

    companion object {
        /**
         * PreferenceFragmentCompat reads ARG_PREFERENCE_ROOT and passes it to onCreatePreferences
         * as rootKey. A non-null key shows only that sub-screen; null shows the whole hierarchy.
         */
        fun newInstance(rootKey: String? = null): SettingsFragment {
            return SettingsFragment().apply {
                arguments = Bundle().apply { putString(
                    PreferenceFragmentCompat.ARG_PREFERENCE_ROOT,
                    rootKey
                ) }
            }
        }
    }
}
