/*
 * Assigns the supplied DialogEventBus to a PeerListFragment's dialogsEventBus field, unchanged.
 */
package app.dialogs2;

import app.dialog.DialogEventBus;

public abstract class PickerFieldInjector {
    public static void injectComponent(
        PeerListFragment instance,
        DialogEventBus dialogsEventBus) {
        instance.dialogsEventBus = dialogsEventBus;
    }
}
