/*
 * Shows a single-field text dialog and reports the outcome as a TextResult on the injected event
 * bus. onCreateView binds the negative action to primaryButton and the positive action to
 * secondaryButton. onResume focuses the field and opens the keyboard. A positive click sends the
 * field's current text, and a negative click sends no text.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.dialog.BaseDialogFragment.ButtonType
import app.dialog.DialogEventBus
import app.ui.binding.LinearFormBinding
import app.util2.ViewUtil
import javax.inject.Inject
import kotlinx.coroutines.Job

class PasswordDialogFragment : InjectedFragmentD() {

    @Inject
    lateinit var dialogsEventBus: DialogEventBus


    lateinit var dialogBinding: LinearFormBinding // The binding for your dialog layout

    private var confirmButton: Button? = null

    private var scope = Job()

    companion object {
        fun create(): PasswordDialogFragment {
            return PasswordDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Inflate the layout and set up the views
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogBinding = LinearFormBinding.inflate(inflater).also {
            it.primaryButton.setOnClickListener { onNegativeClicked() }
            it.secondaryButton.setOnClickListener { onPositiveClicked() }

            confirmButton = it.secondaryButton
            // No text watcher controls this button, so an empty entry can be confirmed and arrives
            // as an empty string.
            confirmButton?.isEnabled = true
        }

        return dialogBinding.root
    }

    // Cancel the coroutines of this dialog
    override fun onDestroyView() {
        super.onDestroyView()
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()
        with(dialogBinding) {
            ViewUtil.requestFocusAndShowKeyboard(editText)
        }
    }

    override fun onNegativeClicked() {
        super.onNegativeClicked()
        dialogsEventBus.post(TextResult(ButtonType.NEGATIVE))
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        dialogsEventBus.post(TextResult(ButtonType.POSITIVE, dialogBinding.editText.text.toString()))
    }
}
