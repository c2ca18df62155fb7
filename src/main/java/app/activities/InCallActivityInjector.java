package app.activities;

import cs.android.imr.ui.activities.InCallActivity;

/**
 * Receives a InCallActivity whose injected fields are to be filled; Hilt_InCallActivity calls it.
 */
public interface InCallActivityInjector {
    void inject(InCallActivity target);
}
