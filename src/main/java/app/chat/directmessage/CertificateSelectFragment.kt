/*
 * Shows a three-button certificate screen and sets the host activity's toolbar title. The third
 * button opens a password dialog, the first asks for confirmation before a delete through a
 * platform alert dialog, and the second has an empty handler. The fragment listens to the dialog
 * event bus only while resumed.
 */
package app.chat.directmessage

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cs.android.imr.R
import cs.android.imr.ui.common.fragments.FragmentContainerWrapper
import app.ui.binding.ThreeButtonBinding
import app.dialog.DialogEventBus
import app.dialog.DialogManager
import app.dialogs2.PasswordDialogFragment

class CertificateSelectFragment : BaseDialogFragment(), DialogEventBus.Listener {
    private lateinit var binding: ThreeButtonBinding
    /**
     * Both must be assigned before onCreateView and onResume run, or lateinit access throws.
     */
    lateinit var dialogsEventBus: DialogEventBus
    lateinit var dialogsManager: DialogManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity() as FragmentContainerWrapper).setToolbarTitle("Certificate Select")

        binding = ThreeButtonBinding.inflateAttached(inflater, container, false)
        binding.thirdButton.setOnClickListener {
            // The dialog manager shows the password dialog under this fixed id.
            dialogsManager.show(PasswordDialogFragment.create(), "CREATE_CERTIFICATE_DIALOG_ID")
        }

        binding.secondButton.setOnClickListener {
        }

        binding.firstButton.setOnClickListener {
            showConfirmDialog()
        }

        return binding.getRoot()
    }

    override fun onPause() {
        super.onPause()
        dialogsEventBus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps the listener on the bus only while
        // the fragment is resumed.
        dialogsEventBus.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        fun newInstance(): CertificateSelectFragment {
            return CertificateSelectFragment()
        }
    }

    override fun onDialogResult(`object`: Any?) {}

    private fun showConfirmDialog() {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle(getString(R.string.certificate_confirm_delete_title))
        alertDialog.setMessage(getString(R.string.certificate_confirm_delete_message))
        alertDialog.setPositiveButton(getString(R.string.delete)) { dialog_, which -> onConfirm() }
        alertDialog.setNegativeButton(getString(R.string.cancel)) { dialog_, which -> }

        val dialog = alertDialog.create()
        dialog.show()
    }

    private fun onConfirm() {}
}
