/*
 * Lets the user edit their display name and reports the outcome on the dialog event bus. The field
 * starts with ChannelState.userName, accepts only what addSymbolFilter lets through, and
 * InputLengthWatcher limits it to 19 characters. It also enables the confirm button only while the
 * text is not blank. Confirm posts a POSITIVE ButtonTapResult carrying the text, and cancel posts
 * a NEGATIVE one with no text.
 */
package cs.android.imr.ui.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.ui.binding.EditTextPanelBinding
import app.common.addSymbolFilter
import app.dialog.BaseDialogFragment
import app.dialog.DialogEventBus
import app.dialogs2.ButtonTapResult
import app.dialogs2.InjectableDialogFragment
import app.voip.state.ChannelState
import strings.StringUtils
import app.util2.ViewUtil

class NameInputDialog : InjectableDialogFragment() {
    companion object {
        fun newInstance(): NameInputDialog = NameInputDialog()
    }

    // Cuts the name down to 19 characters and only allows confirming a non-blank name
    inner class InputLengthWatcher(private val editText: EditText) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // For example, pasting 25 characters keeps the first 19. setText then fires this
            // watcher again with length 19, which takes the else branch.
            if (charSequence!!.length >= 20) {
                val rep = charSequence.subSequence(0, 19).toString()
                editText.setText(rep)
                // setText moves the cursor to the start, so it is put back at the end of the cut
                // text.
                editText.setSelection(rep.length)
                positiveButton?.isEnabled = !StringUtils.isBlank(rep)
            } else {
                positiveButton?.isEnabled = !StringUtils.isBlank(charSequence)
            }
        }
    }

    private var positiveButton: Button? = null
    lateinit var dialogsEventBus: DialogEventBus
    lateinit var dialogBinding: EditTextPanelBinding

    private fun onNegativeClick(view: View) = onNegativeClicked()
    private fun onPositiveClick(view: View) = onPositiveClicked()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogBinding = EditTextPanelBinding.inflate(inflater)

        dialogBinding.confirmButton.setOnClickListener(::onPositiveClick)
        dialogBinding.cancelButton.setOnClickListener(::onNegativeClick)
        dialogBinding.inputField.visibility = View.VISIBLE
        dialogBinding.inputField.addSymbolFilter()
        // The name is set before the watcher is added, so this prefilled text does not go through
        // the length check or change the button state.
        dialogBinding.inputField.setText(ChannelState.userName)
        dialogBinding.inputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        // Assigned before the watcher is registered, so the watcher finds the button on every text
        // change that follows.
        positiveButton = dialogBinding.confirmButton
        dialogBinding.inputField.addTextChangedListener(InputLengthWatcher(dialogBinding.inputField))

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
        dialogsEventBus.post(ButtonTapResult(BaseDialogFragment.ButtonType.NEGATIVE))
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        // The text is read at the moment of the tap, so it is the cut and filtered value.
        dialogsEventBus.post(ButtonTapResult(BaseDialogFragment.ButtonType.POSITIVE, dialogBinding.inputField.text.toString()))
    }


}
