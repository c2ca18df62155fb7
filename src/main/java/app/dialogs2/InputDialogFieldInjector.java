package app.dialogs2;

import app.dialog.DialogEventBus;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class InputDialogFieldInjector {
    private InputDialogFieldInjector() {
    }

    public static void injectDialogEventBus(InputDialogFragment instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }
}
