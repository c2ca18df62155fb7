/*
 * Shows read-only details about the connected server and posts a POSITIVE ButtonOnlyResult when
 * closed. onCreateView reads the server address and instance name from AppPreferences, and the
 * version, protocol and ping from PlatformCheck. It writes these into labels whose names do not
 * match their contents.
 */
package cs.android.imr.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DetailsPanelBinding
import cs.android.imr.AppPreferences
import app.dialog.BaseDialogFragment
import app.dialog.DialogEventBus
import app.dialogs2.ButtonOnlyResult
import app.dialogs2.InjectableFragment
import app.voip.state.PlatformCheck

class ServerInfoDialog : InjectableFragment() {
    companion object {
        fun newInstance(): ServerInfoDialog = ServerInfoDialog()

        // Formats the lower three bytes as dot-separated numbers
        private fun versionToString(rep: Int): String {
            // For example, 0x010203 gives "1.2.3", and any bits above the lowest 24 are dropped.
            return "${(rep shr 16) and 0xFF}" +
                    ".${(rep shr 8) and 0xFF}" +
                    ".${(rep) and 0xFF}"
        }
    }

    lateinit var dialogsEventBus: DialogEventBus
    private lateinit var dialogBinding: DetailsPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun onCloseClick(view: View) = onPositiveClicked()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val preferences = AppPreferences.getInstance()
        dialogBinding = DetailsPanelBinding.inflate(inflater)

        dialogBinding.saveButton.setOnClickListener(::onCloseClick)

        dialogBinding.emailLabel.text = preferences.getServerAddress()
        // The phone label holds the version, e.g. "1.2.3 (Protocol 5)". The email label holds the
        // address, the name label the instance name, and the address label the ping.
        dialogBinding.phoneLabel.text = versionToString(PlatformCheck.getServerVersion()) + " (Protocol ${PlatformCheck.getProtocolVersion()})"
        dialogBinding.nameLabel.text = preferences.getInstanceName()
        // The ping is read once, when the view is created, so it does not update while the dialog
        // stays open.
        dialogBinding.addressLabel.text = "${PlatformCheck.getPingMillis()}ms"
        return dialogBinding.root
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        dialogsEventBus.post(ButtonOnlyResult(BaseDialogFragment.ButtonType.POSITIVE))
    }
}
