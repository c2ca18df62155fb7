/*
 * Static setters that each write one injected field of an InCallActivity. Each field gets the
 * value passed in, and the same-named field receives it.
 */
package app.activities;

import app.audio.AudioController;
import app.control.ControlMessageHandler;
import app.voip.net.UdpClient;
import cs.android.imr.ui.activities.InCallActivity;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class InCallActivityMembersInjector {
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private InCallActivityMembersInjector() {
    }

    public static void injectControlMessageHandler(InCallActivity instance, ControlMessageHandler value) {
        instance.controlMessageHandler = value;
    }

    public static void injectUdpClient(InCallActivity instance, UdpClient value) {
        instance.udpClient = value;
    }

    public static void injectAudioController(InCallActivity instance, AudioController value) {
        instance.audioController = value;
    }
}
