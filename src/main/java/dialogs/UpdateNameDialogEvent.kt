/*
 * Lets code in this package refer to app.dialogs2.ButtonTapResult as UpdateNameDialogEvent.
 */
package dialogs

typealias UpdateNameDialogEvent = app.dialogs2.ButtonTapResult
