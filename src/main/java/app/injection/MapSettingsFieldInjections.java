/*
 * Assigns a FragmentNavigator directly into the MapSettingsFragment's screensNavigator field,
 * overwriting any earlier value.
 */
package app.injection;

import app.chat.FragmentNavigator;

import cs.android.imr.ui.fragments.settings.MapSettingsFragment;

public abstract class MapSettingsFieldInjections {
    public static void injectScreensNavigator(MapSettingsFragment target, FragmentNavigator screensNavigator) {
        target.screensNavigator = screensNavigator;
    }
}
