package app.chat.directmessage;

import app.dialog.DialogEventBus;
import app.dialog.DialogManager;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class CertificateSelectFieldInjector {
    private CertificateSelectFieldInjector() {
    }

    public static void injectDialogManager(CertificateSelectFragment instance, DialogManager value) {
        instance.dialogsManager = value;
    }

    public static void injectDialogEventBus(CertificateSelectFragment instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }
}
