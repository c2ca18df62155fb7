/*
 * Static setters that put a theme helper, a dialog manager and a message handler into the matching
 * fields of a UserSettingsDialog, one field per method.
 */
package app.dialogs2;

import app.control.ControlMessageHandler;
import app.dialog.DialogManager;
import app.user.ThemeHelper;
import cs.android.imr.ui.dialogs.UserSettingsDialog;

public abstract class ConfirmDialogFieldInjector {
    public static void injectComponent(
        UserSettingsDialog instance,
        ThemeHelper settingsStore) {
        // The ThemeHelper is stored in the field named settingsStore, with no check.
        instance.settingsStore = settingsStore;
    }

    public static void injectHost(
        UserSettingsDialog instance,
        DialogManager dialogsManager) {
        instance.dialogsManager = dialogsManager;
    }

    public static void injectCallback(
        UserSettingsDialog instance,
        ControlMessageHandler navigator) {
        instance.navigator = navigator;
    }
}
