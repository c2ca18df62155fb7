package app.panels;

import app.dialog.DialogEventBus;
import app.dialogs.ConfirmDialog;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class PanelFragmentFieldInjector {
    private PanelFragmentFieldInjector() {
    }

    public static void injectDialogEventBus(ConfirmDialog instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }
}
