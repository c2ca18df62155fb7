/*
 * Declares one method that fills the injected fields of a SettingsFragment.
 */
package app.injection;

import cs.android.imr.ui.fragments.settings.SettingsFragment;

public interface SettingsFragmentInjector {
    void inject(SettingsFragment target);
}
