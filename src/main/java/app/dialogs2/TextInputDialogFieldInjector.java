package app.dialogs2;

import app.dialog.DialogEventBus;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class TextInputDialogFieldInjector {
    private TextInputDialogFieldInjector() {
    }

    public static void injectDialogEventBus(TextInputDialog instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }
}
