/*
 * Static setters that each write one injected field of a MainActivity. Several fields are named
 * after something other than their type. The FragmentNavigator goes into screensNavigator, the
 * ControlMessageHandler into tlsConnector, the AudioController into notifier, the ThemeHelper into
 * chatRepo and the AppPreferences into preferences. To change a dependency's field, follow the
 * setter for its type, not the field name.
 */
package app.activities;

import androidx.fragment.app.FragmentManager;
import app.audio.AudioController;
import app.chat.FragmentNavigator;
import app.control.ControlMessageHandler;
import app.dialog.DialogEventBus;
import app.dialog.DialogManager;
import app.user.ThemeHelper;
import cs.android.imr.AppPreferences;
import cs.android.imr.ui.activities.MainActivity;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class MainActivityMembersInjector {
    private MainActivityMembersInjector() {
    }

    public static void injectFragmentManager(MainActivity instance, FragmentManager value) {
        instance.fragmentManager = value;
    }

    public static void injectFragmentNavigator(MainActivity instance, FragmentNavigator value) {
        instance.screensNavigator = value;
    }

    public static void injectDialogEventBus(MainActivity instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }

    public static void injectDialogManager(MainActivity instance, DialogManager value) {
        instance.dialogsManager = value;
    }

    public static void injectNavigationDefaults(MainActivity instance, AppPreferences value) {
        instance.preferences = value;
    }

    /**
     * The ControlMessageHandler lands in the field named tlsConnector.
     */
    public static void injectControlMessageHandler(MainActivity instance, ControlMessageHandler value) {
        instance.tlsConnector = value;
    }

    public static void injectAudioController(MainActivity instance, AudioController value) {
        instance.notifier = value;
    }

    /**
     * The ThemeHelper lands in the field named chatRepo.
     */
    public static void injectThemeHelper(MainActivity instance, ThemeHelper value) {
        instance.chatRepo = value;
    }
}
