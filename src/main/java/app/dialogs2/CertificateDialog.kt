/*
 * Dialog where the user picks a client certificate file, enters its password and picks a server
 * certificate file, then saves, clears or cancels these settings. The file pickers store the
 * chosen URIs and show the file names. On the positive button the password is saved, each picked
 * file is copied into app storage with its path stored, and the private key is checked. Each step
 * returns true on failure, which stops the save and leaves the dialog open. Results go out on the
 * dialog event bus as ButtonFlagEvent, whose flag tells whether the three settings form a
 * consistent set.
 */
package app.dialogs2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import app.certificate.CertificateImporter
import app.common.queryFileInfo
import app.dialog.BaseDialogFragment
import app.dialog.DialogEventBus
import app.di.DocumentPicker
import app.di.StorageAccessListener
import app.security.CertificateHelper
import app.ui.binding.InputFormBinding
import cs.android.imr.AppPreferences
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class CertificateDialog : InjectedFragmentB() {

    @Inject
    lateinit var dialogsEventBus: DialogEventBus

    private var job: CompletableJob = Job()
    private lateinit var dialogBinding: InputFormBinding
    /**
     * Set only by the picker callback; null means the stored client certificate path is kept
     * unchanged.
     */
    private var clientCertUri: Uri? = null
    private var serverCertUri: Uri? = null
    private val filePicker = DocumentPicker()
    /**
     * Pending error texts that validateFiles writes into the views and then resets after each
     * call.
     */
    private var clientCertError: String? = null
    private var passwordError: String? = null
    private var serverCertError: String? = null

    /**
     * Copies the picked client file into the "certificates" area and stores the resulting path.
     * Returns true only when an import was attempted and failed, after showing a toast. With no
     * file picked it returns false, so saving goes on.
     */
    private fun importClientCert(): Boolean {
        clientCertUri?.let { uri ->
            CertificateImporter.importFile(requireContext(), uri, "certificates").let { (success, path) ->
                if (success) {
                    // A success result is taken to come with a non-null path; a null path here
                    // would throw.
                    AppPreferences.keys.getInstance().setClientCertificate(path!!)
                } else {
                    Toast.makeText(requireContext(), "Failed to import client certificate file", Toast.LENGTH_LONG).show()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true when the stored client certificate does not validate, and shows the validator's
     * message under the password input.
     */
    private fun importPrivateKey(): Boolean {
        val helper = CertificateHelper
        if (!helper.validateClientCertificate().first) {
            passwordError = helper.validateClientCertificate().second
            validateFiles()
            return true
        }
        return false
    }

    /**
     * A missing stored file counts as an error only when no new file was picked and the stored
     * path is non-empty; an empty path means no certificate is configured. passwordError is never
     * set here, only by the caller before this runs.
     */
    private fun validateFiles() {
        if (clientCertUri == null) {
            if (settings.getClientCertificate().isNotEmpty() &&
                !File(settings.getClientCertificate()).exists()
            ) {
                clientCertError = ".pfx file not found"
            }
        }
        if (serverCertUri == null) {
            if (settings.getServerCertificate().isNotEmpty() &&
                !File(settings.getServerCertificate()).exists()
            ) {
                serverCertError = ".cer file not found"
            }
        }
        // The client file field, the password input and the server file field are bound as
        // emailLayout, emailInput and passwordLayout.
        dialogBinding.emailLayout.error = clientCertError
        dialogBinding.emailInput.error = passwordError
        dialogBinding.passwordLayout.error = serverCertError
        // Resetting after display means a later call shows only errors found in that call.
        clientCertError = null
        passwordError = null
        serverCertError = null
    }

    /**
     * Empties all three settings, then reports NEGATIVE with flag true before closing.
     */
    private fun clearSettings() {
        settings.setClientCertificatePassword("")
        settings.setClientCertificate("")
        settings.setServerCertificate("")
        dialogsEventBus.post(ButtonFlagEvent(BaseDialogFragment.ButtonType.NEGATIVE, true))
        dismiss()
    }

    /**
     * Stores the URI for importClientCert and shows the file's display name, not its path.
     */
    private fun showClientCertName(uri: Uri) {
        this.clientCertUri = uri
        val fileInfo = uri.queryFileInfo(requireContext().contentResolver)
        val fileName = fileInfo.name
        dialogBinding.emailLayout.editText?.setText(fileName)
    }

    /**
     * Same as showClientCertName, for the server certificate field.
     */
    private fun showServerCertName(uri: Uri) {
        this.serverCertUri = uri
        val fileInfo = uri.queryFileInfo(requireContext().contentResolver)
        val fileName = fileInfo.name
        dialogBinding.passwordLayout.editText?.setText(fileName)
    }

    /**
     * Mirror of importClientCert for the server file; true means the import failed and saving must
     * stop.
     */
    private fun importServerCert(): Boolean {
        serverCertUri?.let { uri ->
            CertificateImporter.importFile(requireContext(), uri, "certificates").let { (success, path) ->
                if (success) {
                    AppPreferences.keys.getInstance().setServerCertificate(path!!)
                } else {
                    Toast.makeText(requireContext(), "Failed to import server certificate file", Toast.LENGTH_LONG).show()
                    return true
                }
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered during creation, so the launcher exists before any field click can launch it.
        filePicker.registerDocumentLauncherWithUri(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialogBinding = InputFormBinding.inflate(inflater)
        dialogBinding.emailInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    onPause()
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        // Tapping the client field opens the picker. Only a persisted URI updates the dialog; the
        // other callbacks keep the listener's default behaviour.
        dialogBinding.emailLayout.editText?.setOnClickListener {
            filePicker.launchPicker(listener = object : StorageAccessListener {
                override fun onUriSelected(uri: Uri) {
                    super.onUriSelected(uri)
                }

                override fun onSelectionCancelled() {
                    super.onSelectionCancelled()
                }

                override fun onPersistedUriSelected(uri: Uri) {
                    showClientCertName(uri)
                }
            })
        }

        dialogBinding.passwordLayout.editText?.setOnClickListener {
            filePicker.launchPicker(listener = object : StorageAccessListener {
                override fun onUriSelected(uri: Uri) {
                    super.onUriSelected(uri)
                }

                override fun onSelectionCancelled() {
                    super.onSelectionCancelled()
                }

                override fun onPersistedUriSelected(uri: Uri) {
                    showServerCertName(uri)
                }
            })
        }
        // secondButton clears all settings, firstButton cancels and thirdButton saves.
        dialogBinding.secondButton.setOnClickListener {
            clearSettings()
        }
        dialogBinding.firstButton.setOnClickListener {
            onNegativeClicked()
        }
        dialogBinding.thirdButton.setOnClickListener {
            onPositiveClicked()
        }
        dialogBinding.emailInput.setText(settings.getClientCertificatePassword())
        // Stored paths under the app's files directory are shown with that prefix replaced. For
        // example, <filesDir>/certificates/a.pfx becomes [app files]/certificates/a.pfx.
        dialogBinding.emailLayout.editText?.setText(
            settings.getClientCertificate().replace(
                requireContext().filesDir.absolutePath,
                "[app files]"
            )
        )
        dialogBinding.passwordLayout.editText?.setText(
            settings.getServerCertificate().replace(
                requireContext().filesDir.absolutePath, "[app files]"
            )
        )
        return dialogBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job.cancel()
    }

    /**
     * Refreshes the missing-file errors each time the dialog pauses.
     */
    override fun onPause() {
        super.onPause()
        validateFiles()
    }

    /**
     * Posts NEGATIVE with the default flag true, after the base handling.
     */
    override fun onNegativeClicked() {
        super.onNegativeClicked()
        dialogsEventBus.post(ButtonFlagEvent(BaseDialogFragment.ButtonType.NEGATIVE))
    }

    override fun onPositiveClicked() {
        // Saved first, so the entered password stays stored even when a later step fails and the
        // method returns early.
        settings.setClientCertificatePassword(dialogBinding.emailInput.text.toString())
        // `||` short-circuits. The first failing step returns early, leaves the dialog open and
        // skips the later steps. Both files are imported before the key check, which reads the
        // user's certificates only when all three settings are set.
        if (importClientCert() || importServerCert() || importPrivateKey()) {
            return
        }
        val keys = AppPreferences.keys
        // True when all three settings are empty or all three are set, because && binds tighter
        // than ||. For example, a password with no client file gives false, and that flag is still
        // posted.
        val isValid =
            keys.getInstance().getClientCertificatePassword().isEmpty() && keys.getInstance().getClientCertificate()
                .isEmpty() && keys.getInstance().getServerCertificate().isEmpty() || (
                    keys.getInstance().getClientCertificatePassword()
                        .isNotEmpty() && keys.getInstance().getClientCertificate()
                        .isNotEmpty() && keys.getInstance().getServerCertificate().isNotEmpty()
                    )
        dialogsEventBus.post(
            ButtonFlagEvent(
                BaseDialogFragment.ButtonType.POSITIVE, isValid
            )
        )
        super.onPositiveClicked()
    }

    companion object CertificateDialogFactory {
        /**
         * Read once when the class loads and shared by every instance of the dialog.
         */
        private val settings = AppPreferences.keys.getInstance()

        fun create(): CertificateDialog {
            return CertificateDialog()
        }
    }
}
