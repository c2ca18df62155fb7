package app.activities;

import cs.android.imr.ui.activities.SettingsActivity;

/**
 * Receives a SettingsActivity whose injected fields are to be filled; Hilt_SettingsActivity calls it.
 */
public interface SettingsActivityInjector {
    void inject(SettingsActivity target);
}
