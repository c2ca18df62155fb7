package app.prompts;

import app.dialog.DialogEventBus;
import app.dialogs.PromptDialogFragment;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class PromptFragmentFieldInjector {
    private PromptFragmentFieldInjector() {
    }

    public static void injectDialogEventBus(PromptDialogFragment instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }
}
