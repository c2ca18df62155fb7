/*
 * Static setters that give a ProfileEditDialog its event bus and dialog manager by assigning each
 * straight to the matching field, overwriting any earlier value.
 */
package app.dialogs2;

import app.dialog.DialogEventBus;
import app.dialog.DialogManager;
import cs.android.imr.ui.dialogs.ProfileEditDialog;

public abstract class OptionsDialogFieldInjector {
    public static void injectComponent(
        ProfileEditDialog instance,
        DialogEventBus dialogsEventBus) {
        instance.dialogsEventBus = dialogsEventBus;
    }

    public static void injectHost(
        ProfileEditDialog instance,
        DialogManager dialogsManager) {
        instance.dialogsManager = dialogsManager;
    }
}
