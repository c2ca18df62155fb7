package app.dialogs2;

import cs.android.imr.ui.dialogs.UserSettingsDialog;

/**
 * Fills the injectable fields of one UserSettingsDialog instance.
 */
public interface ProgressDialogMembersInjector {
    /**
     * Injects any {@code Dagger} dependencies into the given instance.
     */
    void injectProgressDialog(UserSettingsDialog userSettingsDialog);
}
