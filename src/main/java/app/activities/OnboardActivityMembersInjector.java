/*
 * Static setters that each write one injected field of an OnboardActivity. The
 * BluetoothScoController is stored in the field named bluetoothHeadsetHandler, and the dialog
 * objects go into the dialogsManager and dialogsEventBus fields.
 */
package app.activities;

import app.bluetooth.BluetoothScoController;
import app.dialog.DialogEventBus;
import app.dialog.DialogManager;
import cs.android.imr.ui.activities.OnboardActivity;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class OnboardActivityMembersInjector {
    private OnboardActivityMembersInjector() {
    }

    public static void injectDialogEventBus(OnboardActivity instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }

    public static void injectDialogManager(OnboardActivity instance, DialogManager value) {
        instance.dialogsManager = value;
    }

    public static void injectBluetoothScoController(OnboardActivity instance, BluetoothScoController value) {
        instance.bluetoothHeadsetHandler = value;
    }
}
