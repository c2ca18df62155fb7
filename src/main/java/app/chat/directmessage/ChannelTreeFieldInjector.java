/*
 * Static setters that each write one injected field of a ChannelTreeFragment. Every setter except
 * injectNavigationDefaults writes the field named after its type. Those fields cover the dialogs,
 * the control handler, the UDP client, the Bluetooth SCO controller, the headset plug monitor, the
 * audio controller, the navigator and the theme helper. injectNavigationDefaults takes its
 * AppPreferences argument and drops it. Adding a dependency means adding a setter here and a
 * matching field in the fragment.
 */
package app.chat.directmessage;

import app.audio.AudioController;
import app.bluetooth.BluetoothScoController;
import app.bluetooth.HeadsetPlugMonitor;
import app.chat.FragmentNavigator;
import app.control.ControlMessageHandler;
import app.dialog.DialogEventBus;
import app.dialog.DialogManager;
import app.user.ThemeHelper;
import app.voip.net.UdpClient;
import cs.android.imr.AppPreferences;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class ChannelTreeFieldInjector {
    private ChannelTreeFieldInjector() {
    }

    public static void injectDialogManager(ChannelTreeFragment instance, DialogManager value) {
        instance.dialogManager = value;
    }

    public static void injectDialogEventBus(ChannelTreeFragment instance, DialogEventBus value) {
        instance.dialogEventBus = value;
    }

    /**
     * Leaves the fragment unchanged whatever value is passed.
     */
    public static void injectNavigationDefaults(ChannelTreeFragment instance, AppPreferences value) {
        // ChannelTreeFragment reads the preferences through AppPreferences.getInstance().
    }

    public static void injectControlMessageHandler(ChannelTreeFragment instance, ControlMessageHandler value) {
        instance.controlMessageHandler = value;
    }

    public static void injectUdpClient(ChannelTreeFragment instance, UdpClient value) {
        instance.udpClient = value;
    }

    public static void injectBluetoothScoController(ChannelTreeFragment instance, BluetoothScoController value) {
        instance.bluetoothScoController = value;
    }

    public static void injectHeadsetPlugMonitor(ChannelTreeFragment instance, HeadsetPlugMonitor value) {
        instance.headsetPlugMonitor = value;
    }

    public static void injectAudioController(ChannelTreeFragment instance, AudioController value) {
        instance.audioController = value;
    }

    public static void injectFragmentNavigator(ChannelTreeFragment instance, FragmentNavigator value) {
        instance.fragmentNavigator = value;
    }

    public static void injectThemeHelper(ChannelTreeFragment instance, ThemeHelper value) {
        instance.themeHelper = value;
    }
}
