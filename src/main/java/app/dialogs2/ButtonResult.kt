/*
 * Pairs a dialog button with optional text; toString prints "name text".
 */
package app.dialogs2

import app.dialog.BaseDialogFragment.ButtonType

class ButtonResult(val button: ButtonType, val text: String? = null) {
    override fun toString(): String {
        return "${button.name} $text"
    }
}
