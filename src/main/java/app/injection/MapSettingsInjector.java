/*
 * Declares one method that fills the injected fields of a MapSettingsFragment.
 */
package app.injection;

import cs.android.imr.ui.fragments.settings.MapSettingsFragment;

public interface MapSettingsInjector {
    void inject(MapSettingsFragment target);
}
