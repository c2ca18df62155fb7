/*
 * Writes a MediaSessionCompat and a BleButtonsHandler straight into the public fields of a
 * PttInputSettingsFragment. Each setter touches one field and does no null checks.
 */
package app.injection;

import android.support.v4.media.session.MediaSessionCompat;

import app.input.BleButtonsHandler;

import cs.android.imr.ui.fragments.settings.PttInputSettingsFragment;

public abstract class PttInputSettingsFieldInjections {
    public static void injectMediaSession(PttInputSettingsFragment target, MediaSessionCompat mediaSession) {
        target.mediaSession = mediaSession;
    }

    public static void injectBleButtonsHandler(PttInputSettingsFragment target, BleButtonsHandler bleButtonsHandler) {
        target.bleButtonsHandler = bleButtonsHandler;
    }
}
