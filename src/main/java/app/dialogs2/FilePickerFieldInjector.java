/*
 * One static method assigns a supplied DialogEventBus to an AvatarPickerDialog's dialogsEventBus
 * field, without validation.
 */
package app.dialogs2;

import app.dialog.DialogEventBus;
import cs.android.imr.ui.dialogs.AvatarPickerDialog;

public abstract class FilePickerFieldInjector {
    public static void injectComponent(
        AvatarPickerDialog instance,
        DialogEventBus dialogsEventBus) {
        instance.dialogsEventBus = dialogsEventBus;
    }
}
