package app.activities;

import app.dialog.DialogEventBus;
import app.dialog.DialogManager;
import cs.android.imr.ui.activities.SetupConnectionActivity;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class SetupConnectionActivityMembersInjector {
    private SetupConnectionActivityMembersInjector() {
    }

    public static void injectDialogManager(SetupConnectionActivity instance, DialogManager value) {
        instance.dialogsManager = value;
    }

    public static void injectDialogEventBus(SetupConnectionActivity instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }
}
