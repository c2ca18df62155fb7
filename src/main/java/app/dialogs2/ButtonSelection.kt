/*
 * Carries a button, optional text and optional selection id; toString space-joins all three.
 */
package app.dialogs2

import app.dialog.BaseDialogFragment.ButtonType

class ButtonSelection(val button: ButtonType, val text: String? = null, val selectionId: Int? = null) {
    override fun toString(): String {
        return "${button.name} $text $selectionId"
    }
}
