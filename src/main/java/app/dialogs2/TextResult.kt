/*
 * Holds a button and optional text privately; toString exposes only the text, printing "null" when
 * it is absent.
 */
package app.dialogs2

import app.dialog.BaseDialogFragment.ButtonType

class TextResult(private val button: ButtonType, private val text: String? = null) {
    override fun toString(): String {
        return "$text"
    }
}
