package app.dialogs2;

import app.dialog.DialogEventBus;
import cs.android.imr.ui.dialogs.NameInputDialog;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class NameInputDialogFieldInjector {
    private NameInputDialogFieldInjector() {
    }

    public static void injectDialogEventBus(NameInputDialog instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }
}
