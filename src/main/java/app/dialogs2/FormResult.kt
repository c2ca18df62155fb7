/*
 * Form dialog result holding the button, the first text, the switch state and the second text;
 * toString space-joins them.
 */
package app.dialogs2

import app.dialog.BaseDialogFragment.ButtonType

class FormResult(val button: ButtonType, val text: String? = null, val checked: Boolean = false, val confirmText: String? = null) {
    override fun toString(): String {
        return "${button.name} $text $checked $confirmText"
    }
}
