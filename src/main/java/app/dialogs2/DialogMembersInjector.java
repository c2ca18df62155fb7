package app.dialogs2;

import cs.android.imr.ui.dialogs.ChannelPickerDialog;

/**
 * Fills the injectable fields of one ChannelPickerDialog instance.
 */
public interface DialogMembersInjector {
    /**
     * Injects any {@code Dagger} dependencies into the given instance.
     */
    void injectDialog(ChannelPickerDialog channelPickerDialog);
}
