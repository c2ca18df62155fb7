package app.dialogs2;

import app.dialogs.ConfirmDialog;

/**
 * Fills the injectable fields of one ConfirmDialog instance.
 */
public interface ConfirmDialogMembersInjector {
    void injectConfirmDialog(ConfirmDialog confirmDialog);
}
