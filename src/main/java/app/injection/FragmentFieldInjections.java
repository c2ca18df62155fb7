/*
 * Assigns a DialogManager and a DialogEventBus directly into a DataSourceEditorFragment's fields,
 * with no null checks.
 */
package app.injection;

import app.dialog.DialogEventBus;
import app.dialog.DialogManager;

public abstract class FragmentFieldInjections {
    public static void injectDialogsManager(DataSourceEditorFragment target, DialogManager dialogsManager) {
        target.dialogsManager = dialogsManager;
    }

    public static void injectDialogsEventBus(DataSourceEditorFragment target, DialogEventBus dialogsEventBus) {
        target.dialogsEventBus = dialogsEventBus;
    }
}
