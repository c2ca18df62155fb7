/*
 * Supplies the HeadsetPlugMonitor by passing the context to AppModule's provider of the same name;
 * no state is kept here.
 */
package app.di2;

import android.content.Context;
import app.bluetooth.HeadsetPlugMonitor;

/**
 * Static provider DaggerAppComponent calls for its HeadsetPlugMonitor.
 */
public final class HeadsetPlugMonitorFactory {
    private HeadsetPlugMonitorFactory() {
    }

    public static HeadsetPlugMonitor provideHeadsetPlugMonitor(Context context) {
        return AppModule.INSTANCE.provideHeadsetPlugMonitor(context);
    }
}
