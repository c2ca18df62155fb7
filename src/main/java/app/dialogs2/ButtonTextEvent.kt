/*
 * Event carrying a dialog button type and optional text; null text prints as "null".
 */
package app.dialogs2

import app.dialog.BaseDialogFragment

class ButtonTextEvent(private val button: BaseDialogFragment.ButtonType, val text: String?) {

    override fun toString(): String {
        return button.name + " " + text
    }
}
