/*
 * Gives app.dialogs2.ButtonSelection the second name AddPoiDialogEvent here.
 */
package cs.android.imr.ui.dialogs

typealias AddPoiDialogEvent = app.dialogs2.ButtonSelection
