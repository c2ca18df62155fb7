package app.dialog.prompt

import app.dialog.BaseDialogFragment

/**
 * The button a prompt dialog was closed with.
 * (Smallest version written by the screens group; the dialogs group's version replaces it.)
 */
class PromptDialogEvent(val buttonType: BaseDialogFragment.ButtonType, val text: String? = null)
