/*
 * Hands DaggerAppComponent an AppForegroundTracker by passing the context to the provideRepository
 * method of AppModule's single instance.
 */
package app.di2;

import android.content.Context;
import app.di.AppForegroundTracker;

/**
 * Static provider DaggerAppComponent calls for its AppForegroundTracker.
 */
public final class AppForegroundTrackerFactory {
    private AppForegroundTrackerFactory() {
    }

    public static AppForegroundTracker provideAppForegroundTracker(Context context) {
        return AppModule.INSTANCE.provideRepository(context);
    }
}
