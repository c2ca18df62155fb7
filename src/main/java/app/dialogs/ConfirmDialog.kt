/*
 * A confirmation dialog that reports which button was pressed by posting a ButtonOnlyResult to its
 * event bus after the base dialog has handled the click.
 */
package app.dialogs

import android.os.Bundle
import app.dialog.BaseDialogFragment.ButtonType
import app.dialog.DialogEventBus
import app.dialogs2.ButtonOnlyResult

class ConfirmDialog: BaseDialog() {
    /**
     * Must be assigned before any button is clicked; reading an unassigned lateinit property
     * throws.
     */
    lateinit var dialogsEventBus: DialogEventBus

    companion object Factory {
        fun newInstance(arguments: Bundle): ConfirmDialog {
            return ConfirmDialog().apply {
                setArguments(arguments)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onNegativeClicked() {
        super.onNegativeClicked()
        dialogsEventBus.post(ButtonOnlyResult(ButtonType.NEGATIVE))
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        dialogsEventBus.post(ButtonOnlyResult(ButtonType.POSITIVE))
    }


}
