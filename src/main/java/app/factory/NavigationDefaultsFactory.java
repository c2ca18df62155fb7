package app.factory;

import cs.android.imr.AppPreferences;

/**
 * Static provider DaggerAppComponent calls for its AppPreferences.
 */
public final class NavigationDefaultsFactory {
    private NavigationDefaultsFactory() {
    }

    public static AppPreferences provideNavigationDefaults() {
        return UiFactory.INSTANCE.getAppPreferences();
    }
}
