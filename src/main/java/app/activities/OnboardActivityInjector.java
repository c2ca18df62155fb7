package app.activities;

import cs.android.imr.ui.activities.OnboardActivity;

/**
 * Receives a OnboardActivity whose injected fields are to be filled; Hilt_OnboardActivity calls it.
 */
public interface OnboardActivityInjector {
    void inject(OnboardActivity target);
}
