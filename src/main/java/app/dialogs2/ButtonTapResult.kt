/*
 * Holds a tapped button and optional text; toString prints "name text", with null text printed as
 * "null".
 */
package app.dialogs2

import app.dialog.BaseDialogFragment.ButtonType

class ButtonTapResult(val button: ButtonType, val text: String? = null) {
    override fun toString(): String {
        return "${button.name} $text"
    }
}
