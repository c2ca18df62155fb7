package app.dialogs2;

import app.dialog.DialogEventBus;
import cs.android.imr.ui.dialogs.ServerInfoDialog;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class ServerInfoDialogFieldInjector {
    private ServerInfoDialogFieldInjector() {
    }

    public static void injectDialogEventBus(ServerInfoDialog instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }
}
