/*
 * A single static setter assigns the given event bus to a ChannelPickerDialog's dialogsEventBus
 * field, without checks.
 */
package app.dialogs2;

import app.dialog.DialogEventBus;
import cs.android.imr.ui.dialogs.ChannelPickerDialog;

public abstract class DialogFieldInjector {
    public static void injectComponent(
        ChannelPickerDialog instance,
        DialogEventBus dialogsEventBus) {
        instance.dialogsEventBus = dialogsEventBus;
    }
}
