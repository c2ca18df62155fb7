/*
 * Writes a DialogManager, AppPreferences, ThemeHelper and ControlMessageHandler directly into a
 * SettingsFragment's public fields. Each setter overwrites one field with no checks. The
 * ControlMessageHandler is stored in the field named tlsConnector.
 */
package app.injection;

import app.control.ControlMessageHandler;
import app.dialog.DialogManager;
import app.user.ThemeHelper;

import cs.android.imr.AppPreferences;
import cs.android.imr.ui.fragments.settings.SettingsFragment;

public abstract class SettingsFragmentFieldInjections {
    public static void injectDialogsManager(SettingsFragment target, DialogManager dialogsManager) {
        target.dialogsManager = dialogsManager;
    }

    public static void injectSettings(SettingsFragment target, AppPreferences settings) {
        target.settings = settings;
    }

    public static void injectThemeHelper(SettingsFragment target, ThemeHelper themeHelper) {
        target.themeHelper = themeHelper;
    }

    public static void injectTlsConnector(SettingsFragment target, ControlMessageHandler controlMessageHandler) {
        target.tlsConnector = controlMessageHandler;
    }
}
