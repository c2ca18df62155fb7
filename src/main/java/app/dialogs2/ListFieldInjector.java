/*
 * One static method stores the given event bus in a CertificateDialog's field.
 */
package app.dialogs2;

import app.dialog.DialogEventBus;

public abstract class ListFieldInjector {
    public static void injectComponent(
        CertificateDialog instance,
        DialogEventBus dialogsEventBus) {
        instance.dialogsEventBus = dialogsEventBus;
    }
}
