/*
 * Shows a form dialog with a required text field, a switch and a second text field, and posts a
 * FormResult to the injected event bus when either button is clicked. onCreateView wires the
 * views: the confirm button stays disabled until the first field holds non-blank text, and the
 * switch and the second field keep each other in step. onResume focuses the first field and raises
 * the keyboard. onDestroyView cancels the Job behind the main-thread scope that the switch
 * listener launches into.
 */
package app.dialogs2

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.dialog.BaseDialogFragment.ButtonType
import app.dialog.DialogEventBus
import app.ui.binding.SwitchFormBinding
import app.common.addSymbolFilter
import app.util2.ViewUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.os.Bundle

class InputDialogFragment : InjectedFragmentE() {

    @Inject
    lateinit var dialogsEventBus: DialogEventBus

    lateinit var dialogBinding: SwitchFormBinding // The binding for your dialog layout

    private var confirmButton: Button? = null

    /**
     * Parent Job of coroutineScope; cancelling it in onDestroyView stops any focus request that
     * the switch listener launched and has not yet run.
     */
    private var scope = Job()

    private var coroutineScope = CoroutineScope(scope + Dispatchers.Main)

    companion object {
        fun create(): InputDialogFragment {
            return InputDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Inflate the layout and set up the views
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // primaryButton triggers the negative action and secondaryButton the positive one.
        dialogBinding = SwitchFormBinding.inflate(inflater).also {
            it.primaryButton.setOnClickListener { onNegativeClicked() }
            it.secondaryButton.setOnClickListener { onPositiveClicked() }

            // Turning the switch on moves focus to the second field and shows the keyboard;
            // turning it off does nothing here.
            it.materialSwitch.setOnCheckedChangeListener { _, isChecked ->
                coroutineScope.launch {
                    if (isChecked) {
                        // switch on
                        ViewUtil.requestFocusAndShowKeyboard(it.secondEditText)
                    }
                }
            }

            // Focusing the second field forces the switch on; leaving the field while it is empty
            // turns the switch off again, but leaving it with text keeps the switch on.
            it.secondEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    dialogBinding.materialSwitch.isChecked = true
                } else {
                    view as EditText
                    if (view.text.isEmpty()) {
                        dialogBinding.materialSwitch.isChecked = false
                    }
                }
            }

            it.editText.apply {
                visibility = View.VISIBLE

                addSymbolFilter()
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)

                // Kept in a field so the TextWatcher below can toggle it.
                confirmButton = it.secondaryButton
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Whitespace-only input counts as empty, so typing two spaces leaves the
                        // button disabled.
                        confirmButton?.isEnabled = s != null && s.isNotBlank()
                    }

                    override fun afterTextChanged(editable: Editable?) {}
                })
                // Starts disabled because the field begins empty and onTextChanged has not fired
                // yet.
                confirmButton?.isEnabled = false
            }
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
        // A negative result carries no input: text and confirmText default to null and checked
        // defaults to false.
        dialogsEventBus.post(FormResult(ButtonType.NEGATIVE))
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        // Both field texts are sent as they stand. confirmText is the second field's text even
        // when checked is false, and it is an empty string rather than null when that field is
        // blank.
        dialogsEventBus.post(FormResult(
            ButtonType.POSITIVE, dialogBinding.editText.text.toString(),
            dialogBinding.materialSwitch.isChecked, dialogBinding.secondEditText.text.toString()
        ))
    }
}
