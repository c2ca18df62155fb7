/*
 * Declares one method that fills the injected fields of a PttInputSettingsFragment.
 */
package app.injection;

import cs.android.imr.ui.fragments.settings.PttInputSettingsFragment;

public interface PttInputSettingsInjector {
    void inject(PttInputSettingsFragment target);
}
