/*
 * Fills the injected fields of an ImrApp instance. Each static method takes the instance and one
 * dependency and assigns it to the field its body names, which need not match the method name; for
 * example, the ThemeHelper is stored in networkController.
 */
package app.di;

import androidx.hilt.work.HiltWorkerFactory;
import app.audio.AudioController;
import app.bluetooth.BluetoothScoController;
import app.control.ControlMessageHandler;
import app.input.BleButtonsHandler;
import app.user.ThemeHelper;
import app.voip.net.UdpClient;
import cs.android.imr.ImrApp;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class ImrAppMembersInjector {
    /**
     * The constructor is private because the class only holds static setters.
     */
    private ImrAppMembersInjector() {
    }

    public static void injectWorkerFactory(ImrApp instance, HiltWorkerFactory value) {
        // The value is assigned without checks, so a null is stored as it is, and a later call
        // replaces the earlier value. Because ImrApp is in another package, these direct writes
        // need its fields to be public.
        instance.workerFactory = value;
    }

    public static void injectAppForegroundTracker(ImrApp instance, AppForegroundTracker value) {
        instance.lifecycleCallbackController = value;
    }

    public static void injectBleButtonsHandler(ImrApp instance, BleButtonsHandler value) {
        instance.connectivityMonitor = value;
    }

    public static void injectAudioController(ImrApp instance, AudioController value) {
        instance.audioController = value;
    }

    public static void injectBluetoothScoController(ImrApp instance, BluetoothScoController value) {
        instance.bluetoothHeadsetHandler = value;
    }

    public static void injectControlMessageHandler(ImrApp instance, ControlMessageHandler value) {
        instance.tlsConnector = value;
    }

    public static void injectUdpClient(ImrApp instance, UdpClient value) {
        // ImrApp keeps no field of this type.
    }

    public static void injectThemeHelper(ImrApp instance, ThemeHelper value) {
        instance.networkController = value;
    }
}
