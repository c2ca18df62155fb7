/*
 * Supplies the BluetoothScoController by passing the context to AppModule's provider of that name.
 * This class keeps no state, so each call reaches AppModule.
 */
package app.di2;

import android.content.Context;
import app.bluetooth.BluetoothScoController;

/**
 * Static provider DaggerAppComponent calls for its BluetoothScoController.
 */
public final class BluetoothScoControllerFactory {
    private BluetoothScoControllerFactory() {
    }

    public static BluetoothScoController provideBluetoothScoController(Context context) {
        return AppModule.INSTANCE.provideBluetoothScoController(context);
    }
}
