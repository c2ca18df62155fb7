/*
 * Fills the injected fields of a RadioService. Each static method assigns one dependency to the
 * field its body names, for instance the ThemeHelper to chatRepo and the ControlMessageHandler to
 * tlsConnector. No method checks for null or for an earlier value.
 */
package app.di;

import android.support.v4.media.session.MediaSessionCompat;
import app.audio.AudioController;
import app.bluetooth.BluetoothScoController;
import app.bluetooth.HeadsetPlugMonitor;
import app.control.ControlMessageHandler;
import app.user.ThemeHelper;
import app.voip.net.UdpClient;
import cs.android.imr.RadioService;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class RadioServiceMembersInjector {
    /**
     * The constructor is private because the class only holds static methods.
     */
    private RadioServiceMembersInjector() {
    }

    public static void injectControlMessageHandler(RadioService instance, ControlMessageHandler value) {
        // RadioService lives in cs.android.imr, so these direct writes need its fields to be
        // public.
        instance.tlsConnector = value;
    }

    public static void injectUdpClient(RadioService instance, UdpClient value) {
        instance.udpClient = value;
    }

    public static void injectBluetoothScoController(RadioService instance, BluetoothScoController value) {
        instance.bluetoothHeadsetHandler = value;
    }

    public static void injectHeadsetPlugMonitor(RadioService instance, HeadsetPlugMonitor value) {
        instance.wiredHeadsetHandler = value;
    }

    public static void injectAudioController(RadioService instance, AudioController value) {
        instance.audioController = value;
    }

    public static void injectMediaSession(RadioService instance, MediaSessionCompat value) {
        instance.mediaSession = value;
    }

    public static void injectThemeHelper(RadioService instance, ThemeHelper value) {
        instance.chatRepo = value;
    }
}
