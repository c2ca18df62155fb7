/*
 * Supplies a BleButtonsHandler by passing the caller's context to AppModule's provider of the same
 * name; nothing is cached here.
 */
package app.di2;

import android.content.Context;
import app.input.BleButtonsHandler;

/**
 * Static provider DaggerAppComponent calls for its BleButtonsHandler.
 */
public final class BleButtonsHandlerFactory {
    private BleButtonsHandlerFactory() {
    }

    public static BleButtonsHandler provideBleButtonsHandler(Context context) {
        return AppModule.INSTANCE.provideBleButtonsHandler(context);
    }
}
