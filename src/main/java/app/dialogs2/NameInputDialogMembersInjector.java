package app.dialogs2;

import cs.android.imr.ui.dialogs.NameInputDialog;

/**
 * Receives a NameInputDialog whose injected fields are to be filled.
 */
public interface NameInputDialogMembersInjector {
    void injectNameInputDialog(NameInputDialog target);
}
