package app.dialogs2;

import cs.android.imr.ui.dialogs.ProfileEditDialog;

/**
 * Fills the injectable fields of one ProfileEditDialog instance.
 */
public interface OptionsDialogMembersInjector {
    /**
     * Injects any {@code Dagger} dependencies into the given instance.
     */
    void injectOptionsDialog(ProfileEditDialog profileEditDialog);
}
