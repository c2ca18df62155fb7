package cs.android.imr.ui.activities

import app.theme.AppVersionFormatter
import app.files.FileHost
import app.files.FilePicker
import app.files.FileRequest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import app.common.AndroidUtils
import app.common.ConnectionConfigFile
import app.common.ConnectionConfigSetup
import app.common.FeatureFlags
import app.common.NetworkDiscovery
import app.common.addSymbolFilter
import app.dialog.DialogBuilder
import app.dialog.DialogEventBus
import app.dialog.DialogManager
import app.dialogs2.ButtonFlagEvent
import app.dialogs2.ButtonTextEvent
import app.dialogs2.CertificateDialog
import app.dialogs2.Position
import app.display.ActivityHost
import app.security.CertificateHelper
import app.ui.binding.FormScreenBinding
import app.util2.StringUtil
import com.google.android.material.textfield.TextInputLayout
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.ui.dialogs.ProfileEditDialog
import cs.android.imr.ui.views.AvatarView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * The main set up activity, shown before a user has connected to a server.
 *
 */
@AndroidEntryPoint
class SetupConnectionActivity : Hilt_SetupConnectionActivity(), DialogEventBus.DialogsEventListener, FileHost {

    private lateinit var binding: FormScreenBinding
    private val filePicker = FilePicker(this)

    @Inject lateinit var dialogsManager: DialogManager
    @Inject lateinit var dialogsEventBus: DialogEventBus

    /**
     * Network discovery service
     */
    private var discovery: NetworkDiscovery? = null

    /**
     * Index for the selected avatar icon
     */
    private var avatarIndex = 0

    /**
     * ARGB value tint for avatar
     */
    private var userColour = 0

    /**
     * Adapter for managing server configurations and selections.
     *
     * This adapter lists all available client config information files available to the user,
     * including default and imported configurations, and allows selection between them.
     */
    private lateinit var serverConfigModeSpinnerAdapter: ServerConfigAdapter

    /**
     * Indicates if a certificate has been selected
     */
    private var certificateSelected: Boolean = true

    /**
     * The selected connection mode (Manual, Config, etc.)
     */
    private var selectedMode = "Manual Configuration"

    /**
     * MIME type used when picking a connection config file.
     */
    private val infoMimeType: String
        get() = "application/x-info"

    /**
     * Shows an alert dialog with help information about the server address.
     *
     * @param view The view that triggered this method.
     */
    private fun showAddressHelp(view: View) {
        val builder = DialogBuilder(this, DialogBuilder.DialogType.Alert)
        val dialog = builder.setTitle(getString(R.string.server_address_title_hint))
            .setMessage(getString(R.string.server_address_hint))
            .setPositiveButtonRes(R.string.ok)
            .build()
        dialogsManager.show(dialog, "info")
    }

    /**
     * Shows an alert dialog with help information about the server instance name.
     *
     * @param view The view that triggered this method.
     */
    private fun showInstanceHelp(view: View) {
        val builder = DialogBuilder(this, DialogBuilder.DialogType.Alert)
        val dialog = builder.setTitle(getString(R.string.server_instance_title_hint))
            .setMessage(getString(R.string.server_instance_hint))
            .setPositiveButtonRes(R.string.ok)
            .build()
        dialogsManager.show(dialog, "info")
    }

    /**
     * Shows an alert dialog with help information about the server password.
     *
     * @param view The view that triggered this method.
     */
    private fun showPasswordHelp(view: View) {
        val builder = DialogBuilder(this, DialogBuilder.DialogType.Alert)
        val dialog = builder.setTitle(getString(R.string.server_password_title_hint))
            .setMessage(getString(R.string.server_password_hint))
            .setPositiveButtonRes(R.string.ok)
            .build()
        dialogsManager.show(dialog, "info")
    }

    /**
     * Shows an alert dialog with help information about the certificate file.
     *
     * @param view The view that triggered this method.
     */
    private fun showCertificateHelp(view: View) {
        val builder = DialogBuilder(this, DialogBuilder.DialogType.Alert)
        val dialog = builder.setTitle(getString(R.string.certificate_title_hint))
            .setMessage(getString(R.string.certificate_hint))
            .setPositiveButtonRes(R.string.ok)
            .build()
        dialogsManager.show(dialog, "info")
    }

    /**
     * Shows an alert dialog with info about the certificate file.
     *
     * @param view The view that triggered this method.
     */
    private fun showCertificateInfo(view: View) {
        val builder = DialogBuilder(this, DialogBuilder.DialogType.Alert)
        val dialog = builder.setTitle(getString(R.string.certificate_title_hint))
            .setMessage(getString(R.string.certificate_hint))
            .setPositiveButtonRes(R.string.ok)
            .build()
        dialogsManager.show(dialog, "info")
    }

    /**
     * Handles IME action for submitting the login form.
     */
    private fun onEditorActionSubmit(v: TextView, actionId: Int, event: KeyEvent): Boolean {
        // Since && binds tighter than ||, this accepts either the Done action or an Enter
        // key-down. Returning true consumes the event.
        return if (actionId == EditorInfo.IME_ACTION_DONE
            || event.action == KeyEvent.ACTION_DOWN
            && event.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            saveAndConnect()
            true
        } else {
            false
        }
    }

    /**
     * Opens a dialog to edit the user's personalised settings (avatar, colour, etc).
     *
     * @param view The view that triggered this method (typically the avatar).
     */
    private fun showPersonalisedSettings(view: View) {
        dialogsManager.show(ProfileEditDialog.create(), "personalised_user_settings")
    }

    /**
     * Called when the instance name field loses focus.
     *
     * Normalises the instance name to capitalise the first letter.
     *
     * @param v The View that triggered the method.
     * @param hasFocus True if the EditText gained focus.
     */
    private fun normaliseInstanceName(tv: EditText, v: View, hasFocus: Boolean) {
        // This runs on both gaining and losing focus and only acts when the first character is
        // lower case. "prod ONE" becomes "Prod one", while "PROD" is left as it is.
        val text = tv.getText()
        if (text.isNotEmpty() && text[0].isLowerCase()) {
            tv.setText(text.toString().uppercase(Locale.getDefault()).get(0).toString() + (if (text.length>1) text.toString().substring(1).lowercase() else ""))
        }
    }

    /**
     * Handles click on the log in button
     */
    private fun onConnectClick(view: View) {
        saveAndConnect()
    }

    /**
     * Opens the settings screen.
     */
    private fun openSettings(view: View) {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    private fun requestFile(request: FileRequest) {
        filePicker.launch(request)
    }
    /**
     * Initialises the server selection Spinner adapter and listener.
     *
     * Shows the list of default and saved configs, and loads config when one is selected from the Spinner.
     */
    private fun setupServerSpinner() {
        // ====== START OF SPINNER =========
        serverConfigModeSpinnerAdapter = ServerConfigAdapter(this, ArrayList(ServerConfigSpinnerItem.getAllItems()))
        // The adapter was built over a copy of the default list, because ArrayAdapter adds to and
        // removes from the list it is given. Building it over allItems would put imported configs
        // into the shared companion list.
        val serverConfigSpinner = binding.spinner

        serverConfigSpinner.adapter = serverConfigModeSpinnerAdapter

        // A Spinner also reports its initial selection through this listener, so
        // onServerConfigSelected runs once during setup without any user action.
        serverConfigSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectedItem = parent.selectedItem as ServerConfigSpinnerItem
                onServerConfigSelected(selectedItem)

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // No action needed
            }
        }

        // Add loaded configs to the spinner
        if (serverConfigModeSpinnerAdapter.count == ServerConfigSpinnerItem.getAllItems().size) {
            ConnectionConfigFile.listConfigs(this).forEach {
                serverConfigModeSpinnerAdapter.addConfig(it.name, it)
            }
        }



        // A pending config name takes priority over the last saved selection. A name that matches
        // nothing falls back to position 0.
        if (pendingConfigName != null) {
            serverConfigSpinner.setSelection(serverConfigModeSpinnerAdapter.findConfigPosition(pendingConfigName))
        } else {
            if (AppPreferences.getInstance().getLastServerSelected() !=null) {
                serverConfigSpinner.setSelection(serverConfigModeSpinnerAdapter.findConfigPosition(AppPreferences.getInstance().getLastServerSelected()))
            }
        }

        binding.secondaryButton.setOnClickListener {
            reloadSelectedConfig(serverConfigSpinner, it)
        }

    }

    /**
     * Despite its name, this deletes the stored file of the current config and removes it from the
     * spinner. Certificate settings are cleared whenever a config is current, even if the delete
     * fails.
     */
    private fun reloadSelectedConfig(serverConfigSpinner: Spinner, view: View) {
        val currentItem = serverConfigModeSpinnerAdapter.getConfig(selectedMode)
        if (currentItem != null) {
            if (ConnectionConfigFile.deleteConfig(
                    this,
                    currentItem.name
                )
            ) {
                // Remove from the spinner
                serverConfigModeSpinnerAdapter.removeConfig(currentItem.name)

                // Apply whichever item is now selected, or fall back to the first item
                val currentPosition = serverConfigSpinner.selectedItemPosition
                // After a removal the spinner may point past the end. For example, removing the
                // item at position 5 of 6 leaves 5 items, so position 0 is selected instead.
                if (currentPosition < serverConfigModeSpinnerAdapter.count) {
                    val newItem = serverConfigSpinner.selectedItem as ServerConfigSpinnerItem
                    onServerConfigSelected(newItem)
                } else {
                    serverConfigSpinner.setSelection(0)
                }

            }
            CertificateHelper.clearCertificateSettings()
        }
    }

    /**
     * Called when a server config is selected in the Spinner.
     *
     * @param item The selected config item (may be default or imported).
     */
    private fun onServerConfigSelected(item: ServerConfigSpinnerItem) {
        // Each branch shows its own combination of visibility for the address, instance, card and
        // notes views.
        when (item.name ) {
            "Manual Configuration" -> {
                // selectedMode starts as "Manual Configuration". This return therefore also stops
                // the spinner's initial selection from changing the field visibility.
                if (selectedMode == "Manual Configuration") {
                    return
                }
                with (binding) {
                    nameLayout.visibility = View.VISIBLE
                    emailLayout.visibility = View.VISIBLE
                    card.visibility = View.GONE
                    notesLayout.visibility = View.GONE
                }
                selectedMode = "Manual Configuration"
                AppPreferences.getInstance().setLastServerSelected(null)
            }
            "Google Play Demo" -> {
                if (selectedMode == "Google Play Demo") {
                    return
                }
                selectedMode = "Google Play Demo"
                AppPreferences.getInstance().setLastServerSelected(null)
                binding.nameLayout.editText?.setText("203.0.113.10")
                binding.notesLayout.visibility = View.VISIBLE
                binding.emailLayout.visibility = View.VISIBLE
                binding.nameLayout.visibility = View.GONE
                binding.card.visibility = View.GONE
                // Reset the spinner to its first item
                binding.spinner.setSelection(0)
            }
            "Load File..." -> {
                // Launch file picker to import a new config
                requestFile(FileRequest(this.infoMimeType))
                // Reset the spinner to its first item
                binding.spinner.setSelection(0)
            }
            else -> {
                // Selected a config.
                selectedMode = item.name
                val configContent: ConnectionConfigFile.ConfigContent? = serverConfigModeSpinnerAdapter.getConfig(selectedMode)
                configContent?.let {
                    with (binding) {
                        nameLayout.visibility = View.GONE
                        emailLayout.visibility = View.GONE
                        notesLayout.visibility = View.GONE
                    }
                    this.applyServerConfig(it)
                    // The spinner label is stored, and on the next start findConfigPosition
                    // matches it by substring.
                    AppPreferences.getInstance().setLastServerSelected(this.binding.spinner.selectedItem.toString())
                }
            }
        }
    }

    /**
     * Validates the instance name input and updates error state.
     *
     * @param layout The TextInputLayout for the instance name.
     * @param name   The instance name input.
     */
    private fun validateInstanceName(layout: TextInputLayout, name: CharSequence?) {
        layout.error =
            if (name != null && !name.isBlank()) null
            else "Instance name cannot be blank"
    }

    /**
     * Validates the name input and updates error state.
     *
     * @param layout The TextInputLayout for the name.
     * @param name   The name input.
     */
    private fun validateName(layout: TextInputLayout, name: CharSequence?) {
        layout.error =
            if (name != null && !name.isBlank()) null
            else "Name cannot be blank"
    }

    /**
     * Validates the password input and updates error state.
     *
     * @param layout The TextInputLayout for the password.
     * @param password   The password input.
     */
    private fun validatePassword(layout: TextInputLayout, password: CharSequence?) {
        // Password length minimum is 8 characters

        layout.error = if (password == null || password.isBlank())
            "Password cannot be blank"
        else if (password.length < 8)
            "Password must be at least 8 characters"
        else
            null
    }

    /**
     * TextWatcher for validating the server address whenever text changes.
     */
    class AddressWatcher(
        private val layout: TextInputLayout
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only emptiness is checked here. The host and port are parsed in saveAndConnect.
            this.layout.error =
                if (s != null && !s.isBlank()) null
                else "Server must be an IP address or valid hostname"
        }

        override fun afterTextChanged(s: Editable?) {}
    }


    /**
     * TextWatcher for updating the avatar and validating the name whenever text changes.
     */
    class NameWatcher(
        private val nameEdit: EditText,
        private val activity: SetupConnectionActivity,
        private val avatar: AvatarView,
        private val layout: TextInputLayout
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            // For input of 20 or more characters, the first 19 are kept. setText re-enters this
            // method with the 19 characters, and that pass runs validation. For example, pasting
            // 25 characters leaves 19.
            if (s.length >= 20) {
                // Keep the name shorter than 20 characters
                val truncatedString = s.subSequence(0, 19).toString()
                nameEdit.setText(truncatedString)
                nameEdit.setSelection(truncatedString.length) // move cursor to end
            } else {
                // The letter avatar is set only when exactly one character is present and no icon
                // avatar is chosen.
                if ( s.length == 1 && activity.avatarIndex == 0 ) {
                    avatar.setAvatar(s.toString(), 0)
                }
                activity.validateName(layout, s)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Called when the user clicks the log in button.
     *
     * Validates all fields, updates preferences, and initiates activation or login.
     */
    private fun saveAndConnect() {
        // The local names do not match the fields. phone is the name field, name is the address
        // field, email is the instance field and address is the password field.
        val phoneLayout = binding.phoneLayout
        val phone = binding.phoneLayout.editText
        val nameLayout = binding.nameLayout
        val name = binding.nameLayout.editText
        val emailLayout = binding.emailLayout
        val email = binding.emailLayout.editText
        val addressLayout = binding.addressLayout
        val address = binding.addressLayout.editText

        val settings = AppPreferences.getInstance()

        val isGooglePlay = FeatureFlags.isGooglePlayDemoEnabled() && selectedMode == "Google Play Demo"
        if (isGooglePlay) {
            // The demo connection config is installed before any validation, even when validation
            // then fails.
            ConnectionConfigSetup.installConnectionConfig(settings, applicationContext)
        }
        // With the error icon removed, the certificate end icon stays visible while the address
        // field shows an error.
        nameLayout.setErrorIconDrawable(null)
        nameLayout.error = if (!certificateSelected) "Certificate must be set" else null

        this.validateName(phoneLayout, phone?.text)
        this.validateInstanceName(emailLayout, email?.text)
        this.validatePassword(addressLayout, address?.text)

        if (phoneLayout.error == null
            && addressLayout.error == null
            && nameLayout.error == null
            && emailLayout.error == null
        ) {
            // These preferences are written before the address and certificate checks, so an early
            // return below leaves them saved.
            settings.setConnectionSetup(true)
            settings.setName(with(AndroidUtils) { phone!!.text.toString().stripWhitespace() })
            settings.setAvatar(avatarIndex)
            settings.setColor(userColour)
            // Port 443 is used when the address has none. A null host means the address could not
            // be parsed, and an empty host means it was not entered.
            val endpoint = AndroidUtils.parseHostPort(name?.text.toString(), 443)
            val host = endpoint.first
            val port = endpoint.second
            if (host == null) {
                Toast.makeText(this, "Unable to parse address", Toast.LENGTH_LONG).show()
                return
            } else if (host.equals("")) {
                Toast.makeText(this, "Server address must be set", Toast.LENGTH_LONG).show()
                return
            }
            settings.setServerAddress(host)
            settings.setServerPort(port)
            settings.setInstanceName(email?.text.toString())
            settings.setPacketPassword(address?.text.toString())
            val check = CertificateHelper.validateClientCertificate()
            if (!check.first) {
                Toast.makeText(
                    this,
                    "Certificate Validation Failed, " + check.second,
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // MainActivity is opened only after every field check, the address parse and the
            // client certificate check have passed.
            finish()
            val serviceIntent = Intent(this, MainActivity::class.java)
            startActivity(serviceIntent)
        }
    }

    /**
     * Uses a ConfigContent retrieved from an info file to configure the managers settings.
     *
     * @param configContent The configuration to apply
     */
    private fun applyServerConfig(configContent: ConnectionConfigFile.ConfigContent) {

        val hostname = if (configContent.port == 443) configContent.server else configContent.server + ":" + configContent.port
        with(binding) {
            with (card) {
                visibility = View.VISIBLE
            }
            subtitleText.text = "Server: $hostname"
            titleText.text = "Instance: ${configContent.instance}"
            // An instance named "Default" hides the instance title.
            titleText.visibility = if (configContent.instance == "Default") View.GONE else View.VISIBLE

            nameLayout.editText?.setText(hostname)
            val email = binding.emailLayout.editText
            email?.setText(configContent.instance)
            val address = binding.addressLayout.editText
            // The password is cleared whenever a config is applied.
            address?.setText("")
        }

        // The certificate paths are written to preferences as soon as a config is selected, before
        // any connect attempt.
        val settings = AppPreferences.getInstance()
        settings.setClientCertificate(configContent.clientPrivateCertificate.absolutePath)
        settings.setClientCertificatePassword(configContent.clientCertificatePassword)
        settings.setServerCertificate(configContent.serverCertificate.absolutePath)
    }

    /**
     * Internal adapter for the server config spinner, supporting default, loaded, and imported configurations.
     */
    class ServerConfigAdapter(
        context: Context,
        values: ArrayList<ServerConfigSpinnerItem?>
    ) : ArrayAdapter<ServerConfigSpinnerItem?>(
        context,
        R.layout.server_dropdown_item, values
    ) {
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        private fun stripExtension(name: String): String {
            return StringUtil.normalizeWords(name.replace(".info", ""))
        }

        private val configsByName = HashMap<String, ConnectionConfigFile.ConfigContent>()

        fun addConfig(name: String, config: ConnectionConfigFile.ConfigContent) {
            // A separator is appended only while the adapter holds exactly three items. With the
            // default list that is when the demo item is absent, so the first import adds one
            // separator and later imports add none.
            if (count == 3) {
                // Add separator before imported configs
                add(ServerConfigSpinnerItem.getSeparator())
            }
            // Map keys and spinner labels both use the stripped, word-normalised name.
            // removeConfig strips again, so it accepts either a file name or a label.
            var inflatedName = stripExtension(name)
            // Importing a name that already exists drops the old entry, and the new one is
            // appended at the end. onConfigFileChosen relies on that when it selects the last
            // position.
            if (configsByName.containsKey(inflatedName)) {
                // Remove existing entry if it exists
                removeConfig(inflatedName)
            }
            // Store the name and config in a map for quick access
            configsByName[inflatedName] = config
            add(ServerConfigSpinnerItem(inflatedName))
        }


        fun getConfig(name: String): ConnectionConfigFile.ConfigContent? {
            return configsByName[name]
        }

        fun removeConfig(filename: String) {
            val name = stripExtension(filename)
            configsByName.remove(name)
            // This removal works with a fresh instance only because ServerConfigSpinnerItem
            // compares by name.
            remove(ServerConfigSpinnerItem(name))
        }


        fun findConfigPosition(name: String?): Int {
            if (name == null) {
                return 0 // Default to the first item
            }

            val count = this.count
            // Index 0 is skipped and only used as the fallback. The match is a case-insensitive
            // substring test and the first hit wins, so "prod" selects the first label containing
            // "Prod", such as "Production".
            for (i in 1..<count) {
                val item = getItem(i)
                val displayName =
                    item.toString().lowercase()
                if (displayName.contains(name.lowercase())
                ) {
                    return i
                }
            }
            return 0 // Default to the first item if not found
        }

        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            var view: View? = convertView
            val selectedItem = getItem(position)
            if (selectedItem != null) {
                if (selectedItem.name == "separator") {
                    view = inflater.inflate(R.layout.server_dropdown_item_separator, parent, false)
                } else {
                    view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
                    val textView = view.findViewById<View?>(android.R.id.text1) as CheckedTextView
                    textView.text = selectedItem.name

                }
            }
            return view!!
        }
    }

    /**
     * Item in the server config spinner, representing either a default or imported config.
     */
    class ServerConfigSpinnerItem(val name: String) {
        /**
         * Equality by name is needed by ArrayAdapter.remove in removeConfig, which is passed a new
         * item and not the one in the list.
         */
        override fun equals(obj: Any?): Boolean {
            if (this === obj) return true
            if (obj == null || javaClass != obj.javaClass) return false
            val that = obj as ServerConfigSpinnerItem
            return name == that.name
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }

        companion object {
            private val manualItem = ServerConfigSpinnerItem("Manual Configuration")
            private val loadFileItem = ServerConfigSpinnerItem("Load File...")
            private val separatorItem = ServerConfigSpinnerItem("separator")
            private val googlePlayDemoItem = ServerConfigSpinnerItem("Google Play Demo")

            /**
             * The feature flag is read once, when the companion initialises, and not on each
             * getAllItems call.
             */
            private val allItems = arrayListOf(googlePlayDemoItem, manualItem, separatorItem,  loadFileItem).apply {
                if (!FeatureFlags.isGooglePlayDemoEnabled()) {
                    remove(googlePlayDemoItem)
                }
            }

            fun getAllItems(): ArrayList<ServerConfigSpinnerItem> {
                return allItems
            }

            fun getSeparator(): ServerConfigSpinnerItem {
                return separatorItem
            }
        }
    }

    /**
     * Shows the certificate picker dialog.
     *
     * @param view The view that triggered this method.
     */
    private fun showCertificatePicker(view: View) {
        dialogsManager.show(CertificateDialog.create(), "select_certificate")
    }

    override fun getHost(): ActivityHost {
        return this
    }

    override fun onDialogResult(result: Any?) {
        // Results are routed by the id of the dialog that is showing, and the dialog is dismissed
        // after any result, including one with an unmatched id.
        when (dialogsManager.getDialogId()) {

            "select_avatar" -> {
                if (result is Position) {
                    avatarIndex = result.value
                    binding.avatar.setAvatar(binding.phoneLayout.editText?.text.toString(), avatarIndex)
                }
            }
            "user_colour" -> {
                if (result is ButtonTextEvent) {
                    val colourString = result.text
                    if (colourString != null) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse.
                        userColour = Color.parseColor(colourString)
                        binding.avatar.setTint(userColour)
                    }
                }
            }
            "select_certificate" -> {
                if (result is ButtonFlagEvent) {
                    // certificateSelected starts as true, so the icon stays green until the dialog
                    // reports a negative result.
                    certificateSelected = result.positive
                    binding.nameLayout.setEndIconDrawable(if (certificateSelected) R.drawable.ic_green_certificate else R.drawable.ic_red_certificate)
                    binding.nameLayout.refreshEndIconDrawableState()
                    if (certificateSelected) {
                        binding.nameLayout.error = null
                    }
                }
            }
        }
        dialogsManager.dismiss()
    }

    /**
     * Called when the activity is first created.
     *
     * Initialises the UI, sets up listeners, restores preferences, and starts network discovery.
     *
     * @param savedInstanceState The previously saved state, or null if none.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set before setContentView, so the inflated views pick it up.
        setTheme(AppVersionFormatter.themeResId())

        // Create the binding
        binding = FormScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ====== START OF LOOKUPS =========
        binding.primaryButton.setOnClickListener(this::openSettings)
        val avatar = binding.avatar

        val phoneLayout = binding.phoneLayout
        val phone = phoneLayout.editText
        val nameLayout = binding.nameLayout
        val name = nameLayout.editText
        val emailLayout = binding.emailLayout
        val email = emailLayout.editText
        val addressLayout = binding.addressLayout
        val address = addressLayout.editText

        // ====== END OF LOOKUPS =========

        setupServerSpinner()

        // The address field's end icon doubles as the certificate picker and shows whether a
        // certificate is set.
        nameLayout.setEndIconDrawable(if (certificateSelected) R.drawable.ic_green_certificate else R.drawable.ic_red_certificate)
        nameLayout.setEndIconOnClickListener(this::showCertificatePicker)

        // ====== START OF DEFAULTS =========

        val settings = AppPreferences.getInstance()
        this.avatarIndex = settings.getAvatar()
        this.userColour = settings.getColor()

        // The saved values are restored before any text watcher is attached, so restoring them
        // does not raise validation errors.
        phone?.setText(settings.getName())
        val s = phone?.text.toString()
        // A letter avatar is shown when no icon is chosen and a name exists. Otherwise the chosen
        // icon is shown without a name.
        if (avatarIndex == 0 && !s.isBlank()) {
            avatar.setAvatar(s, 0)
        }

        if (avatarIndex != 0) {
            avatar.setAvatar("", avatarIndex)
        }
        name?.setText(settings.getServerAddress())
        address?.setText(settings.getPacketPassword())

        // ====== END OF DEFAULTS =========


        // ====== START OF LISTENERS =========

        address?.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (event != null) this.onEditorActionSubmit(v, actionId, event)
            else if (actionId == EditorInfo.IME_ACTION_DONE) { saveAndConnect(); true } else false
        }
        avatar.setNightMode(false)
        avatar.setOnClickListener(this::showPersonalisedSettings)
        avatar.setTint(userColour)
        if (phone != null) {
            phone.addTextChangedListener(NameWatcher(phone, this, avatar, phoneLayout))
        }

        phone?.addSymbolFilter()

        name?.addTextChangedListener(AddressWatcher(nameLayout))
        address?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validatePassword(addressLayout, s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        email?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateInstanceName(emailLayout, s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        if (email != null) {
            email.onFocusChangeListener =
                View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                    normaliseInstanceName(
                        email, v, hasFocus
                    )
                }
        }



        // The instance name is restored after its watcher is attached, so a saved name is
        // validated. With none saved, the field keeps its content.
        if (settings.getInstanceName().isEmpty()) {
            if ("".isNotEmpty()) {
                email?.setText("")
            }
        } else {
            email?.setText(settings.getInstanceName())
        }

        binding.actionFab.setOnClickListener(this::onConnectClick)
        binding.nameLayout.setStartIconOnClickListener(this::showAddressHelp)
        binding.emailLayout.setStartIconOnClickListener(this::showInstanceHelp)
        binding.addressLayout.setStartIconOnClickListener(this::showPasswordHelp)
        binding.notesLayout.setStartIconOnClickListener(this::showCertificateHelp)
        binding.notesLayout.setEndIconOnClickListener(this::showCertificateInfo)
        // ====== END OF LISTENERS =========

        // ====== START OF EXTRA =========

        discovery = NetworkDiscovery(this)
        discovery!!.start()

        // ====== END OF EXTRA =========
    }


    override fun onPause() {
        super.onPause()
        // The listener is registered only while the activity is resumed, so dialog results
        // delivered while paused are not handled here.
        dialogsEventBus.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        dialogsEventBus.registerListener(this)
        // discovery is created in onCreate and refreshed on each resume.
        if (discovery != null) {
            discovery!!.refresh()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Called when a config file is selected by the user (from the file picker).
     *
     * Imports the config and adds it to the spinner.
     *
     * @param configFile URI of selected config file.
     */
    public override fun onConfigFileChosen(configFile: Uri?) {
        // A null URI, or one without a display name, is ignored without a message. Only a failed
        // read is reported.
        if (configFile != null) {
            val displayName: String? =
                AndroidUtils.getDisplayName(this, configFile)
            if (displayName != null) {
                val config = ConnectionConfigFile.readConfig(
                    this, configFile,
                    displayName
                )
                if (config != null) {
                    // Add the config to the spinner
                    serverConfigModeSpinnerAdapter.addConfig(displayName, config)
                    val serverConfigSpinner = binding.spinner
                    // The new config is always the last item, because addConfig appends it (after
                    // first removing any entry with the same name).
                    serverConfigSpinner.setSelection(serverConfigModeSpinnerAdapter.count - 1)
                } else {
                    Toast.makeText(this, "Failed to import file", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {

        /**
         * Name of a config to select when the spinner is set up.
         */
        private var pendingConfigName: String? = null
        fun setPendingConfig(configName: String?) {
            pendingConfigName = configName
        }
    }
}
