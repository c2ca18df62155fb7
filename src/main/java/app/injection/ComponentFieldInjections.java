/*
 * Assigns a DialogManager and a DialogEventBus straight into a SpotLayersSettingsFragment's
 * fields. Neither value is checked for null.
 */
package app.injection;

import app.dialog.DialogEventBus;
import app.dialog.DialogManager;

public abstract class ComponentFieldInjections {
    public static void injectDialogsManager(SpotLayersSettingsFragment target, DialogManager dialogsManager) {
        target.dialogsManager = dialogsManager;
    }

    public static void injectDialogsEventBus(SpotLayersSettingsFragment target, DialogEventBus dialogsEventBus) {
        target.dialogsEventBus = dialogsEventBus;
    }
}
