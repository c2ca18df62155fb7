/*
 * Static setters that each write one injected field of a MapFragment. The ControlMessageHandler is
 * stored in the field named tlsConnector; the dialog objects go into dialogsManager and
 * dialogsEventBus.
 */
package app.chat.directmessage;

import app.control.ControlMessageHandler;
import app.dialog.DialogEventBus;
import app.dialog.DialogManager;

/**
 * One setter per injected field, each writing the field directly; DaggerAppComponent calls them.
 */
public final class MapFragmentFieldInjector {
    private MapFragmentFieldInjector() {
    }

    public static void injectControlMessageHandler(MapFragment instance, ControlMessageHandler value) {
        instance.tlsConnector = value;
    }

    public static void injectDialogManager(MapFragment instance, DialogManager value) {
        instance.dialogsManager = value;
    }

    public static void injectDialogEventBus(MapFragment instance, DialogEventBus value) {
        instance.dialogsEventBus = value;
    }
}
