package app.dialogs2;

import app.dialog.DialogEventBus;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class PasswordDialogFieldInjector {
    private PasswordDialogFieldInjector() {
    }

    public static void injectDialogEventBus(PasswordDialogFragment instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }
}
