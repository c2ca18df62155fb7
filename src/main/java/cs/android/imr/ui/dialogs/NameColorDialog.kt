/*
 * Asks for a label beside a button tinted with the current colour. The colour button opens
 * ColorPickerDialog in adding mode with the typed text, and that picker opens a new
 * NameColorDialog with the chosen colour. A changed colour therefore arrives in a new instance
 * rather than this one. The secondary button runs the positive path, posting the text and colour,
 * then invokes onConfirm, the same callback the picker chains back to.
 */
package cs.android.imr.ui.dialogs

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.ButtonPairBinding
import app.util2.ViewUtil
import app.dialog.BaseDialogFragment
import app.dialog.DialogEventBus
import app.dialog.DialogManager
import dialogsupport.BaseNameColorDialog
import app.dialogs2.ButtonSelection
import app.map2.PoiMapLayer
import javax.inject.Inject

class NameColorDialog(initialLabel: String?,
                      colour: Int,
                      private val onConfirm: (() -> Unit)?) : BaseNameColorDialog() {

    /**
     * The system makes the dialog again with this on restore; the label and colour come back
     * from the arguments, onConfirm doesn't.
     */
    constructor() : this(null, PoiMapLayer.DEFAULT_COLOR, null)

    init {
        arguments = bundleOf("initialLabel" to initialLabel, "colour" to colour)
    }

    /**
     * Read from the arguments bundle on each access, so after a restore the label and colour
     * survive even though onConfirm is null.
     */
    private val initialLabel get() = requireArguments().getString("initialLabel")
    private val colour get() = requireArguments().getInt("colour")

    companion object {
        fun create(initialLabel: String? = null,
                   colour: Int = PoiMapLayer.DEFAULT_COLOR,
                   onConfirm: (() -> Unit)? = null): NameColorDialog {
            return NameColorDialog(initialLabel, colour, onConfirm)
        }
    }

    @field:Inject lateinit var dialogsManager: DialogManager
    @field:Inject lateinit var dialogsEventBus: DialogEventBus

    private lateinit var dialogBinding: ButtonPairBinding

    /**
     * The picker's onDismissed forwards to this instance's onConfirm, which keeps the caller's
     * callback alive across the new NameColorDialog the picker creates.
     */
    private fun onColourButtonClick(view: View) {
        dialogsManager.show(
                ColorPickerDialog.create(dialogBinding.inputField.text.toString(),
                        onDismissed = {
                            notifyConfirmed()
                        }),
                "COLOR_DIALOG_ID"
        )
    }

    private fun notifyConfirmed() {
        onConfirm?.invoke()
    }

    private fun onCancelClick(view: View) {
        onPositiveClicked()
        onConfirm?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
           inflater: LayoutInflater,
           container: ViewGroup?,
           savedInstanceState: Bundle?): View {
        dialogBinding = ButtonPairBinding.inflate(inflater)
        initialLabel?.let { dialogBinding.inputField.setText(it) }
        dialogBinding.primaryButton.backgroundTintList = ColorStateList.valueOf(colour)
        dialogBinding.primaryButton.setOnClickListener { view ->
            onColourButtonClick(view)
        }
        dialogBinding.secondaryButton.setOnClickListener { view ->
            onCancelClick(view)
        }
        return dialogBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first show, so focus and the keyboard are requested
        // again each time the dialog resumes.
        ViewUtil.requestFocusAndShowKeyboard(dialogBinding.inputField)
    }

    override fun onNegativeClicked() {
        super.onNegativeClicked()
        dialogsEventBus.post(ButtonSelection(BaseDialogFragment.ButtonType.NEGATIVE))
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        // The text is read at click time; an empty field posts an empty string, alongside the
        // colour from the arguments.
        val input = dialogBinding.inputField.text.toString()
        dialogsEventBus.post(ButtonSelection(BaseDialogFragment.ButtonType.POSITIVE, input, colour))
    }

}
