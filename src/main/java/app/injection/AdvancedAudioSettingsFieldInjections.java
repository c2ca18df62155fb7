/*
 * Writes an AudioController straight into the fragment's public audioController field, replacing
 * any earlier value.
 */
package app.injection;

import app.audio.AudioController;

import cs.android.imr.ui.fragments.settings.AdvancedAudioSettingsFragment;

public abstract class AdvancedAudioSettingsFieldInjections {
    public static void injectAudioController(AdvancedAudioSettingsFragment target, AudioController audioController) {
        target.audioController = audioController;
    }
}
