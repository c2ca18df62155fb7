package app.dialog.prompt

import app.dialog.BaseDialogFragment.ButtonType

// Smallest version for the map group's build; the dialogs group owns this class.
class PromptDialogEvent(val buttonType: ButtonType)
