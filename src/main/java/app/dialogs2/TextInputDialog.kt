/*
 * Dialog with a single text field whose buttons report either a cancel or the entered text on the
 * dialog event bus. The button that sends the text stays disabled until the field holds non-blank
 * text. The keyboard is shown on the field each time the dialog pauses.
 */
package app.dialogs2

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.common.addSymbolFilter
import app.dialog.BaseDialogFragment
import app.dialog.DialogEventBus
import app.ui.binding.EditTextDialogBinding
import app.util2.ViewUtil
import javax.inject.Inject

class TextInputDialog : InjectedFragmentK() {

    @Inject
    lateinit var dialogsEventBus: DialogEventBus

    private var confirmButton: Button? = null
    lateinit var dialogBinding: EditTextDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogBinding = EditTextDialogBinding.inflate(inflater)
        // The view bound as confirmButton posts the NEGATIVE result, while cancelButton posts the
        // POSITIVE one carrying the text.
        dialogBinding.confirmButton.setOnClickListener {
            onNegativeClicked()
        }
        dialogBinding.cancelButton.setOnClickListener { onPositiveClicked() }
        val input = dialogBinding.inputField
        input.visibility = View.VISIBLE
        input.addSymbolFilter()
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // The field named confirmButton holds the button that sends the text, so that is the
        // button the watcher enables and disables.
        this.confirmButton = dialogBinding.cancelButton
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

                if (confirmButton != null) {
                    // For example, "   " is blank and disables the button, while "a " enables it.
                    // A null sequence also disables it.
                    confirmButton!!.isEnabled = s != null && !s.isBlank()
                }
            }
        })
        // Starts disabled because the field starts empty and the watcher only runs when the text
        // changes.
        if (confirmButton != null) {
            confirmButton!!.isEnabled = false
        }

        return dialogBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        ViewUtil.requestFocusAndShowKeyboard(dialogBinding.inputField)
    }

    override fun onNegativeClicked() {
        super.onNegativeClicked()
        dialogsEventBus.post(ButtonResult(BaseDialogFragment.ButtonType.NEGATIVE))
    }

    /**
     * Posts POSITIVE with the field's current text after the base handling; ButtonResult carries
     * that text to subscribers.
     */
    override fun onPositiveClicked() {
        super.onPositiveClicked()
        dialogsEventBus.post(
            ButtonResult(
                BaseDialogFragment.ButtonType.POSITIVE,
                dialogBinding.inputField.text.toString()
            )
        )
    }

    companion object TextInputDialogFactory {
        fun create(): TextInputDialog {
            return TextInputDialog()
        }

    }
}
