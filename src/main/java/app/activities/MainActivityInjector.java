package app.activities;

import cs.android.imr.ui.activities.MainActivity;

/**
 * Receives a MainActivity whose injected fields are to be filled; Hilt_MainActivity calls it.
 */
public interface MainActivityInjector {
    void inject(MainActivity target);
}
