package prompt

import app.dialog.BaseDialogFragment.ButtonType

/** Smallest version for the mainscreen branch; the dialogs group's version replaces it. */
class PromptDialogEvent(val button: ButtonType)
