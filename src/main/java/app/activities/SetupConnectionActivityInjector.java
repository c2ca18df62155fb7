package app.activities;

import cs.android.imr.ui.activities.SetupConnectionActivity;

/**
 * Receives a SetupConnectionActivity whose injected fields are to be filled; Hilt_SetupConnectionActivity calls it.
 */
public interface SetupConnectionActivityInjector {
    void inject(SetupConnectionActivity target);
}
