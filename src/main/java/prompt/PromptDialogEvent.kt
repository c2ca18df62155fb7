package prompt

import app.dialog.BaseDialogFragment.ButtonType

/**
 * The button tapped in a prompt dialog.
 */
class PromptDialogEvent(val button: ButtonType) {
    val buttonType get() = button
    val result get() = button

    override fun toString() = button.name
}
