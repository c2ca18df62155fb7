package cs.android.imr.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.bluetooth.BluetoothScoController
import com.mapbox.common.TelemetryUtils
import cs.android.imr.AppPreferences
import cs.android.imr.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ConfirmDialogBinding
import app.dialog.BaseDialogFragment
import app.dialog.DialogBuilder
import app.dialog.DialogEventBus
import app.dialog.DialogManager
import app.location.LocationService
import app.onboarding.LocationPages
import app.onboarding.OnboardNotificationPage
import app.onboarding.OnboardPage
import app.onboarding.OnboardingFlow
import app.onboarding.OnboardingPageListener
import app.onboarding.OnboardingPages
import app.onboarding.PermissionManager
import app.onboarding.PermissionPage
import app.onboarding.SettingPage
import app.onboarding.WelcomePage
import app.dialog.prompt.PromptDialogEvent
import app.di.DocumentPicker
import app.di.StorageAccessListener
import javax.inject.Inject

/**
 * Activity for the app's onboarding flow.
 *
 * This activity is responsible for guiding the user through the various permissions
 * and settings required for the app to function.
 *
 */
@AndroidEntryPoint
class OnboardActivity : Hilt_OnboardActivity(),
    DialogEventBus.DialogsEventListener,
    OnboardingPageListener,
    StorageAccessListener {
    /**
     * Bluetooth headset handler, refreshed when onboarding finishes.
     */
    @Inject
    lateinit var bluetoothHeadsetHandler: BluetoothScoController

    private var awaitingReturn = false
    private lateinit var binding: ConfirmDialogBinding
    @Inject
    lateinit var dialogsEventBus: DialogEventBus
    @Inject
    lateinit var dialogsManager: DialogManager
    private lateinit var onboardingPageManager: OnboardingFlow
    private lateinit var onboardingPermissionManager: PermissionManager
    private lateinit var storageAccessManager: DocumentPicker

    companion object {
        /**
         * Kept in the companion object, so it outlives this activity instance and holds at most
         * one callback for the whole process. It is lost if the process dies.
         */
        private var pendingTask: (() -> Unit)? = null

        /**
         * Creates an intent to start the [OnboardActivity].
         *
         * @param context The context to use for creating the intent.
         * @param keys The keys of the onboarding pages to display.
         * @param taskOnFinish An optional callback to execute when the onboarding is complete.
         * @return An intent to start the [OnboardActivity].
         */
        private fun createIntent(
            context: Context,
            keys: Array<String>? = null,
            orResetNavigation: Boolean,
            taskOnFinish: (() -> Unit)? = null,
        ): Intent {
            // Replaces any callback that has not been executed yet
            pendingTask = taskOnFinish
            val intent = Intent(context, OnboardActivity::class.java)
            // With null keys no PAGE_KEYS extra is written. The intent then carries only the
            // navigation flag.
            keys?.let { intent.putExtra("PAGE_KEYS", it) }
            intent.putExtra("NAVIGATE_BACK_KEY", orResetNavigation)
            return intent
        }

        /**
         * Creates an intent to start the [OnboardActivity] for the Bluetooth permission page.
         *
         * @param context The context to use for creating the intent.
         * @param taskOnFinish A callback to execute when the onboarding is complete.
         * @return An intent to start the [OnboardActivity] for the Bluetooth permission page.
         */
        fun createBluetoothIntent(
            context: Context,
            taskOnFinish: () -> Unit,
        ): Intent {
            return createIntent(context, arrayOf("bluetooth_permission",), true, taskOnFinish)
        }

        /**
         * Creates an intent to start the [OnboardActivity] for the Camera permission page.
         *
         * @param context The context to use for creating the intent.
         * @param taskOnFinish A callback to execute when the onboarding is complete.
         * @return An intent to start the [OnboardActivity] for the Camera permission page.
         */
        fun createCameraIntent(
            context: Context,
            taskOnFinish: () -> Unit,
        ): Intent {
            return createIntent(context, arrayOf("camera_permission",), true, taskOnFinish)
        }

        /**
         * Creates an intent to start the [OnboardActivity] for the missing onboarding pages.
         *
         * @param context The context to use for creating the intent.
         * @return An intent to start the [OnboardActivity] for the missing onboarding pages.
         */
        fun createActivityIntent(context: Context): Intent {
            val missingPages = OnboardingPages.getMissingPageKeys(context)
            return createIntent(context, keys = missingPages, false, null)
        }

        /**
         * Creates an intent to start the [OnboardActivity] for the default pages.
         *
         * @param context The context to use for creating the intent.
         * @return An intent to start the [OnboardActivity] for the default pages.
         */
        fun createDefaultIntent(context: Context): Intent {
            // Passing no task clears any callback from an earlier createIntent call that has not
            // run yet. The same holds for every intent built without taskOnFinish.
            return createIntent(context, keys = null, false, null)
        }

        /**
         * Creates an intent to start the [OnboardActivity] for the missing location pages.
         *
         * @param context The context to use for creating the intent.
         * @return An intent to start the [OnboardActivity] for the missing location pages.
         */
        fun createLocationIntent(context: Context): Intent {
            val locationPages = LocationPages.getMissingLocationKeys(context)
            // orResetNavigation is true, so finishing pops the back stack instead of starting
            // MainActivity. A pending task from an earlier intent is dropped.
            return createIntent(context, keys = locationPages, true)
        }

        /**
         * Creates an intent to start the [OnboardActivity] for the notification permission page.
         *
         * @param context The context to use for creating the intent.
         * @return An intent to start the [OnboardActivity] for the notification permission page.
         */
        fun createNotificationIntent(context: Context): Intent {
            return createIntent(
                context,
                keys = OnboardNotificationPage.getKeys(),
                orResetNavigation = true
            )
        }

        /**
         * Creates an intent to start the [OnboardActivity] for the missing optional pages.
         *
         * @param context The context to use for creating the intent.
         * @return An intent to start the [OnboardActivity] for the missing optional pages.
         */
        fun createStorageIntent(context: Context): Intent {
            return createIntent(
                context,
                keys = OnboardingPages.getMissingOptionalKeys(context),
                true
            )
        }

        /**
         * Creates an intent to start the [OnboardActivity] for the FloatingPTT permission page.
         *
         * @param context The context to use for creating the intent.
         * @param taskOnFinish A callback to execute when the onboarding is complete.
         * @return An intent to start the [OnboardActivity] for the FloatingPTT permission page.
         */
        fun createFloatingPttIntent(
            context: Context,
            taskOnFinish: () -> Unit,
        ): Intent {
            return createIntent(
                context,
                arrayOf("floating_ptt_bubble_permission"),
                true,
                taskOnFinish
            )
        }
    }

    /**
     * Displays a rationale dialog to the user.
     *
     * This dialog is shown when the user has denied a permission, and explains why the permission
     * is needed.
     */
    private fun showRationaleDialog() {
        val dialogModel = DialogBuilder(this@OnboardActivity, DialogBuilder.DialogType.Prompt)
            .setTitle(getString(R.string.string_rationale_permissions_rejected_title))
            .setMessage(getString(R.string.string_rational_permission))
            .setPositiveButton(getString(R.string.string_positive_button_rationale_permission))
            .setNegativeButton(getString(R.string.string_settings_skip))
            .build()

        dialogsManager.show(
            dialog = dialogModel,
            id = "RATIONAL_CONFIRM_DIALOG_ID"
        )
    }

    /**
     * Displays a dialog to the user when a permission has been denied.
     */
    private fun showDeniedDialog() {
        val dialogModel = DialogBuilder(this@OnboardActivity, DialogBuilder.DialogType.Prompt)
            .setTitle(getString(R.string.string_rationale_permissions_rejected_title))
            .setMessage(getString(R.string.string_required_permission))
            .setPositiveButton(getString(R.string.string_settings_ok))
            .setNegativeButton(getString(R.string.string_settings_later))
            .build()

        dialogsManager.show(
            dialog = dialogModel,
            id = "RATIONAL_CONFIRM_DIALOG_ID"
        )
    }

    /**
     * Performs the action of the current onboarding page, such as requesting its permissions
     * or checking its setting.
     */
    private fun handlePageCompletion() {
        when (val page = onboardingPageManager.getCurrentPage()) {
            is PermissionPage -> {
                when (page.details.key) {
                    // Pages that request a single permission
                    "background_location_permission", "notification_permission",
                    "activity_permission",
                    "mic_permission",
                    "camera_permission" -> {
                        // Only the first permission of these pages is launched; any further
                        // entries are ignored.
                        page.permissions?.let { permissions ->
                            onboardingPermissionManager.launchPermission(permissions.first())
                        }
                    }
                    // Pages that request several permissions
                    "external_read_write_permissions" -> {
                        page.permissions?.let { permissions ->
                            onboardingPermissionManager.launchPermissions(permissions)
                        }
                    }
                    "bluetooth_permission",
                    "location_permissions",
                    -> {
                        page.permissions?.let { permissions ->
                            onboardingPermissionManager.launchPermissions(permissions)
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

            is WelcomePage -> {
                if (page.details.key == "welcome") {
                    // Rebinds the same page with isRejected false. The page does not change here.
                    bindPage(onboardingPageManager.getCurrentPage(), false)
                }
            }
            is SettingPage -> {
                when (page.details.key) {
                    "disable_battery_optimisations" -> {
                        onboardingPermissionManager.checkBatteryOptimisation(this)
                    }
                    "floating_ptt_bubble_permission" -> {
                        onboardingPermissionManager.checkOverlay(this)
                    }
                    "telemetry_opt_out" -> {
                        // Confirming this page turns event collection off and advances with
                        // execute true. Skipping it turns collection back on (see
                        // performPageAction).
                        TelemetryUtils.setEventsCollectionState(false, null)
                        advanceOnboarding(true)
                    }
                }
            }
        }
    }

    /**
     * Handles skipping the page with the given key.
     *
     * @return Whether the onboarding should advance to the next page.
     */
    private fun performPageAction(pageKey: String): Boolean {
        // Unlisted keys and telemetry_opt_out advance at once. The permission keys show a prompt
        // under CANCEL_CONFIRM_DIALOG_ID and return false; advancing then happens in onDialogEvent
        // when that dialog reports an event.
        var advance = true
        when (pageKey) {
            "activity_permission",
            "location_permissions",
            "background_location_permission",
            -> {
                // Skipping any tracking-related permission turns tracking off in the preferences
                // before the prompt appears.
                AppPreferences.getInstance().setTrackingEnabled(false)
                showPromptDialog(
                    "Sharing Disabled",
                    "This permission is required and without it the feature will be disabled"
                )
                advance = false
            }
            "bluetooth_permission" -> {
                showPromptDialog(
                    getString(R.string.string_disabled_bluetooth_title),
                    getString(R.string.string_disabled_bluetooth_message)
                )
                advance = false
            }

            "camera_permission" -> {
                showPromptDialog(
                    getString(R.string.string_disabled_camera_title),
                    getString(R.string.string_disabled_camera_message)
                )

                advance = false
            }
            "telemetry_opt_out" -> {
                TelemetryUtils.setEventsCollectionState(true, null)
            }

            "notification_permission" -> {
                showPromptDialog(
                    getString(R.string.string_disabled_notification_title),
                    getString(R.string.string_disabled_notification_message)
                )

                advance = false
            }
            "floating_ptt_bubble_permission" -> {
                showPromptDialog(
                    getString(R.string.string_disabled_floating_ptt_title),
                    getString(R.string.string_disabled_floating_ptt_message)
                )

                advance = false
            }
        }
        return advance
    }

    /**
     * Finishes the onboarding process and returns to the main activity.
     *
     * This method is called when the onboarding process is complete, and it navigates the user
     * back to the main activity.
     * If a pending task was passed when creating the intent, it is executed after navigating back.
     */
    private fun finishOnboarding(execute: Boolean) {
        // finish() only schedules the activity's destruction, so the headset refresh, navigation
        // and callback below still run on this instance.
        finish()
        if (bluetoothHeadsetHandler.hasBluetoothPermissions(context = this)) {
            bluetoothHeadsetHandler.refreshHeadsetState(context = this)
        }
        // The default true only applies when the extra is missing, because createIntent always
        // writes it. False leaves by starting MainActivity instead of popping the back stack.
        if (intent.getBooleanExtra("NAVIGATE_BACK_KEY", true))
            supportFragmentManager.popBackStack()
        else
            startActivity(Intent(this, MainActivity::class.java))

        // Invoke pending task callback if it exists
        if (execute) {
            pendingTask?.let { callback ->
                callback.invoke()
                pendingTask = null // Clear the callback after execution
            }
        }
    }

    /**
     * Advances to the next onboarding page or finishes the onboarding process if there are no more pages.
     *
     * If [execute] is set and the current page is the activity permission page, it starts the
     * [LocationService].
     * If there are more pages, it binds the next page to the UI.
     * If there are no more pages, it calls [finishOnboarding].
     */
    private fun advanceOnboarding(execute: Boolean) {
        // The key is read before advance() changes the current page, so this tests the page being
        // left. LocationService starts only on the confirm path, never on a skip.
        if (execute)
            if (onboardingPageManager.getCurrentPageKey() == "activity_permission") {
                LocationService.start(this)
            }
        // advance() returns false when there is no further page; the flow then finishes below.
        val isNextPage = onboardingPageManager.advance()
        if (isNextPage) {
            // Skip the next permission page if none of its permissions are declared in the manifest
            val permissions =
                (onboardingPageManager.getCurrentPage() as? PermissionPage)?.permissions
            // requestedPermissions lists the permissions declared in this app's manifest.
            val manifestPerms = applicationContext.packageManager.getPackageInfo(
                applicationContext.packageName,
                PackageManager.GET_PERMISSIONS
            ).requestedPermissions

            var isPermissionRequested = false

            // A non-null but empty permission list leaves isPermissionRequested false. That page
            // is therefore skipped like one whose permissions are all undeclared. A null list
            // marks a page with no permissions, and that page is bound.
            if (permissions != null && permissions.isNotEmpty()) {
                isPermissionRequested = permissions.any { manifestPerms!!.contains(it) }
            }
            if (permissions != null && !isPermissionRequested) {
                // The next advanceOnboarding moves past the page whose permissions are not in the
                // manifest. Finishing here passes true, so a pending task still runs when the last
                // pages were skipped.
                val isNextPage = onboardingPageManager.hasNextPage()
                if (isNextPage) {
                    advanceOnboarding(true)
                } else {
                    finishOnboarding(true)
                }
            } else {
                // A page with null permissions, or with at least one declared permission, is shown
                // normally.
                bindPage(onboardingPageManager.getCurrentPage(), false)
            }
        } else {
            // Skip paths arrive with execute false, so the onboarding finishes without running the
            // pending task. The task stays stored until the next createIntent replaces it.
            finishOnboarding(execute)
        }
    }

    /**
     * Binds the given page to the UI.
     *
     * This method updates the UI to reflect the given page, including the title, description,
     * image, and button labels.
     *
     * @param page The page to bind.
     * @param isRejected Whether the page's permission has been rejected.
     */
    private fun bindPage(page: OnboardPage, isRejected: Boolean) {
        page.details.apply {
            binding.title.text = getString(titleResId)
            binding.tvMessage.text = getString(descriptionResId)
            binding.icon.setImageResource(imageResId)
            // With no skip text the cancel button is hidden, so the page can only be left through
            // the confirm button.
            binding.btnCancel.visibility = if (skipTextResId != null) View.VISIBLE else View.GONE
            skipTextResId?.let { binding.btnCancel.text = getString(it) }
            binding.btnConfirm.visibility = View.VISIBLE
            binding.btnConfirm.text = getString(forwardTextResId)
            binding.btnConfirm.setOnClickListener {
                // The rejected cases are checked before handlePageSelection, so a rejected page
                // never requests again from this button. Both dialogs share
                // RATIONAL_CONFIRM_DIALOG_ID.
                if (page.optional && isRejected) {
                    showRationaleDialog()
                    // Open application settings on positive dialog response
                    return@setOnClickListener
                } else if (isRejected) {
                    showDeniedDialog()
                    // Open application settings on positive dialog response
                    return@setOnClickListener
                }
                handlePageSelection(page)
            }
        }
    }

    /**
     * Handles the selection of a page.
     *
     * This method is called when the user selects a page, and it advances to the next page in
     * the onboarding flow if the page does not require any additional actions.
     *
     * @param page The selected page.
     */
    @SuppressLint("BatteryLife")
    private fun handlePageSelection(page: OnboardPage) {
        if (page is WelcomePage) {
            advanceOnboarding(true)
            return
        }
        if (page is PermissionPage) {
            if (page.permissions != null) {
                handlePageCompletion()
            } else {
                advanceOnboarding(true)
            }
        } else {
            if (page is SettingPage) {
                // Set before leaving for system settings, so onResume rechecks the setting when
                // the user comes back.
                awaitingReturn = true
                when (onboardingPageManager.getCurrentPageKey()) {
                    "disable_battery_optimisations" -> {
                        onboardingPermissionManager.openBatterySettings(this)
                    }
                    "floating_ptt_bubble_permission" -> {
                        onboardingPermissionManager.openOverlaySettings()
                    }
                    "telemetry_opt_out" -> {
                        awaitingReturn = false
                        handlePageCompletion()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Shows a prompt dialog with the given title and message.
     */
    private fun showPromptDialog(title: String, message: String) {
        val dialogModel = DialogBuilder(this@OnboardActivity, DialogBuilder.DialogType.Prompt)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString((R.string.string_settings_ok)))
            .build()

        dialogsManager.show(
            dialog = dialogModel,
            id = "CANCEL_CONFIRM_DIALOG_ID"
        )
    }

    /**
     * Shows an alert telling the user that the current permission is required.
     */
    private fun showRequiredPermissionDialog() {
        val dialogModel = DialogBuilder(this@OnboardActivity, DialogBuilder.DialogType.Alert)
            .setTitle("Required Permission")
            .setMessage("This permission is required and without it the app will not function.")
            .setPositiveButton(getString((R.string.string_settings_ok)))
            .build()

        dialogsManager.show(
            dialog = dialogModel,
            id = "CONFIRM_REQUIRED_PERMISSION_DIALOG_ID"
        )
    }

    override fun onUriSelected(uri: Uri) {
        advanceOnboarding(true)
    }

    override fun onSelectionCancelled() {
        super<StorageAccessListener>.onSelectionCancelled()
    }

    override fun onPermissionGranted() {
        advanceOnboarding(true)
    }

    override fun onQuickDenial(isRejected: Boolean) {
        val page = onboardingPageManager.getCurrentPage()
        if (page is PermissionPage) {
            // Optional pages are tested before isRejected. They show the required-permission alert
            // and request again whatever the result was. One permission is requested directly;
            // several go through the rationale check.
            if (page.optional) {
                showRequiredPermissionDialog()
                page.permissions?.let { permissions ->
                    if (permissions.size == 1) {
                        onboardingPermissionManager.requestPermission(permissions.first())
                    } else {
                        onboardingPermissionManager.checkRationaleForPermissions(permissions)
                    }
                }
            } else if (isRejected) {
                showDeniedDialog()
            } else if (performPageAction(onboardingPageManager.getCurrentPageKey())) {
                advanceOnboarding(false)
            }
        }
    }

    override fun onPermissionDenied() {
        // Rebinding with isRejected true makes the confirm button show a dialog instead of
        // requesting the permission again.
        bindPage(onboardingPageManager.getCurrentPage(), true)
    }

    override fun onPersistedUriSelected(uri: Uri) {
        super<StorageAccessListener>.onPersistedUriSelected(uri)
    }

    override fun onDialogEvent(event: Any?) {
        // Dispatch uses the id held by dialogsManager, not the event. These strings must match the
        // caller values passed to dialogsManager.show.
        when (dialogsManager.getDialogId()) {
            "RATIONAL_CONFIRM_DIALOG_ID" -> {
                // Only the rationale and denied dialogs use this id, and both are built as Prompt
                // dialogs. Any other event type here would throw ClassCastException.
                val promptDialogEvent = event as PromptDialogEvent
                if (promptDialogEvent.buttonType == BaseDialogFragment.ButtonType.POSITIVE) {
                    // When the user returns from the app settings screen, onResume sees this flag
                    // and reruns handlePageCompletion for the current page.
                    awaitingReturn = true
                    val intent = Intent()
                        .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", packageName, null))
                    startActivity(intent)
                }
            }

            "CANCEL_CONFIRM_DIALOG_ID" -> {
                // Any button of the prompt from performPageAction advances with execute false, so
                // a skipped page never starts LocationService or runs the pending task.
                advanceOnboarding(false)
            }

            "CONFIRM_REQUIRED_PERMISSION_DIALOG_ID" -> {
                // do nothing
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ConfirmDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Apply padding for the action buttons to prevent overlap with system navigation
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            // Get system bar insets
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Apply padding on all sides
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Return the insets to continue the dispatch
            windowInsets
        }

        // Initialize onboarding page manager
        onboardingPageManager = OnboardingFlow(this, intent)

        // Initialize onboarding permission manager
        onboardingPermissionManager = PermissionManager(applicationContext, this, this)
        onboardingPermissionManager.registerPermissionLauncher(this)
        onboardingPermissionManager.registerPermissionsLauncher(this)
        onboardingPermissionManager.registerOverlayLauncher(activity = this)

        storageAccessManager = DocumentPicker()

        // Listen for selection response events
        storageAccessManager.registerOpenDocumentLauncher(activity = this)
        storageAccessManager.setStorageAccessListener(this)

        // Set the cancel button click listener
        binding.btnCancel.setOnClickListener {
            // The cancel button takes the same skip path as performPageAction: it advances now
            // only when no prompt dialog is shown.
            if (performPageAction(onboardingPageManager.getCurrentPageKey())) {
                advanceOnboarding(false)
            }
        }

        // Bind the current onboarding page to the UI
        bindPage(onboardingPageManager.getCurrentPage(), false)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so a later resume repeats the check only if another settings
        // trip sets it again.
        if (awaitingReturn) {
            awaitingReturn = false
            handlePageCompletion()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so this activity receives dialog events only
        // while started.
        dialogsEventBus.register(this)
    }

    override fun onStop() {
        dialogsEventBus.unregister(this)
        super.onStop()
    }

    override fun onRationaleNeeded() {
        // The alert is shown only while the battery page is still current. The page is rebound
        // with isRejected false in either case.
        if (onboardingPageManager.getCurrentPageKey() == "disable_battery_optimisations") {
            showRequiredPermissionDialog()
        }
        bindPage(onboardingPageManager.getCurrentPage(), false)
    }
}
