package app.di2;

import app.dialog.DialogEventBus;

/**
 * Static provider DaggerAppComponent calls for its DialogEventBus.
 */
public final class DialogEventBusFactory {
    private DialogEventBusFactory() {
    }

    public static DialogEventBus provideDialogEventBus() {
        return AppModule.INSTANCE.provideDialogEventBus();
    }
}
