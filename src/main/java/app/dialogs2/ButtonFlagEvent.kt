/*
 * Event pairing a dialog button type with a boolean flag; toString prints both.
 */
package app.dialogs2

import app.dialog.BaseDialogFragment

class ButtonFlagEvent(private val button: BaseDialogFragment.ButtonType, val positive: Boolean = true) {

    override fun toString(): String {
        return "$button $positive"
    }
}
