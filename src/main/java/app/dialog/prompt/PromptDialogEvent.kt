package app.dialog.prompt

/** The button a prompt dialog was closed with: the event PromptDialogFragment posts. */
typealias PromptDialogEvent = prompt.PromptDialogEvent
