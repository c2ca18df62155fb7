package app.dialogs2;

import cs.android.imr.ui.dialogs.AvatarPickerDialog;

/**
 * Fills the injectable fields of one AvatarPickerDialog instance.
 */
public interface FilePickerMembersInjector {
    /**
     * Injects any {@code Dagger} dependencies into the given instance.
     */
    void injectFilePicker(AvatarPickerDialog avatarPickerDialog);
}
