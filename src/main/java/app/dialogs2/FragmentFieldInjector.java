/*
 * Static setters that write an event bus and a dialog manager into a NameColorDialog; each call
 * overwrites its field, so the last call wins.
 */
package app.dialogs2;

import app.dialog.DialogEventBus;
import app.dialog.DialogManager;
import cs.android.imr.ui.dialogs.NameColorDialog;

public abstract class FragmentFieldInjector {
    public static void injectComponent(
        NameColorDialog instance,
        DialogEventBus dialogsEventBus) {
        instance.dialogsEventBus = dialogsEventBus;
    }

    public static void injectHost(
        NameColorDialog instance,
        DialogManager dialogsManager) {
        instance.dialogsManager = dialogsManager;
    }
}
