/*
 * Wraps one dialog button type; toString prints that button.
 */
package app.dialogs2

import app.dialog.BaseDialogFragment.ButtonType

class ButtonOnlyResult(private val button: ButtonType) {
    override fun toString(): String {
        return "$button"
    }
}
