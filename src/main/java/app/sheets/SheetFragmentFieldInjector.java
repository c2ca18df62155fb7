package app.sheets;

import app.dialog.DialogEventBus;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class SheetFragmentFieldInjector {
    private SheetFragmentFieldInjector() {
    }

    public static void injectDialogEventBus(SheetFragment instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }
}
