package dialogs

import app.dialog.BaseDialogFragment.ButtonType

/** Smallest version for the mainscreen branch; the dialogs group's version replaces it. */
class UpdateNameDialogEvent(val button: ButtonType, val text: CharSequence?)
