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
        instance.dialogsManager = value;
    }

    public static void injectDialogEventBus(ChannelTreeFragment instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }

    public static void injectNavigationDefaults(ChannelTreeFragment instance, AppPreferences value) {
        instance.preferences = value;
    }

    public static void injectControlMessageHandler(ChannelTreeFragment instance, ControlMessageHandler value) {
        instance.tlsConnector = value;
    }

    public static void injectUdpClient(ChannelTreeFragment instance, UdpClient value) {
        instance.udpClient = value;
    }

    public static void injectBluetoothScoController(ChannelTreeFragment instance, BluetoothScoController value) {
        instance.bluetoothHeadsetHandler = value;
    }

    public static void injectHeadsetPlugMonitor(ChannelTreeFragment instance, HeadsetPlugMonitor value) {
        instance.wiredHeadsetHandler = value;
    }

    public static void injectAudioController(ChannelTreeFragment instance, AudioController value) {
        instance.audioController = value;
    }

    public static void injectFragmentNavigator(ChannelTreeFragment instance, FragmentNavigator value) {
        instance.screensNavigator = value;
    }

    public static void injectThemeHelper(ChannelTreeFragment instance, ThemeHelper value) {
        instance.chatRepo = value;
    }
}
