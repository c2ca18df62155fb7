/*
 * Declares one method that fills the injected fields of an AdvancedAudioSettingsFragment.
 */
package app.injection;

import cs.android.imr.ui.fragments.settings.AdvancedAudioSettingsFragment;

public interface AdvancedAudioSettingsInjector {
    void inject(AdvancedAudioSettingsFragment target);
}
