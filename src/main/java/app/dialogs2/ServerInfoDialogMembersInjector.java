package app.dialogs2;

import cs.android.imr.ui.dialogs.ServerInfoDialog;

/**
 * Receives a ServerInfoDialog whose injected fields are to be filled.
 */
public interface ServerInfoDialogMembersInjector {
    void injectServerInfoDialog(ServerInfoDialog target);
}
