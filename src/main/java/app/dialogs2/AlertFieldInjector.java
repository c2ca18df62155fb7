/*
 * Static setters that store a supplied event bus and dialog manager directly into a
 * ColorPickerDialog's fields, with no checks, so null is stored as given.
 */
package app.dialogs2;

import app.dialog.DialogEventBus;
import app.dialog.DialogManager;
import cs.android.imr.ui.dialogs.ColorPickerDialog;

public abstract class AlertFieldInjector {
    public static void injectComponent(
        ColorPickerDialog instance,
        DialogEventBus dialogsEventBus) {
        instance.dialogsEventBus = dialogsEventBus;
    }

    public static void injectHost(
        ColorPickerDialog instance,
        DialogManager dialogsManager) {
        instance.dialogsManager = dialogsManager;
    }
}
