package app.activities;

import cs.android.imr.ui.activities.MapListActivity;

/**
 * Receives a MapListActivity whose injected fields are to be filled; Hilt_MapListActivity calls it.
 */
public interface MapListActivityInjector {
    void inject(MapListActivity target);
}
