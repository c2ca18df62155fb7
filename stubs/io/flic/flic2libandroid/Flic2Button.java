// Stand-in for io.flic.flic2libandroid.Flic2Button (Flic2 button library, on JitPack only): a button that never gets a connection; press stands in for its radio reports.
// The app's build of the library makes its buttons ButtonSources (the app adds them to its button lists).
package io.flic.flic2libandroid;

import app.bluetooth2.DeviceType;
import app.buttons.ButtonSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Flic2Button extends ButtonSource {
    public static final int CONNECTION_STATE_DISCONNECTED = 0;
    public static final int CONNECTION_STATE_CONNECTING = 1;

    private final List<Flic2ButtonListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int state = CONNECTION_STATE_DISCONNECTED;

    Flic2Button() {
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.FLIC2;
    }

    @Override
    public void unregisterListener(Object listener) {
        listeners.remove(listener);
    }

    /** 0: never ready, as there is no connection. */
    public long getReadyTimestamp() {
        return 0;
    }

    public void addListener(Flic2ButtonListener listener) {
        listeners.add(listener);
    }

    /** Waits for the button for ever, as for one out of range: there is no radio here. */
    public void connect() {
        state = CONNECTION_STATE_CONNECTING;
    }

    public void disconnectOrAbortPendingConnection() {
        state = CONNECTION_STATE_DISCONNECTED;
    }

    /** The level the button reported while pairing (null before). */
    BatteryLevel batteryLevel;

    public BatteryLevel getLastKnownBatteryLevel() {
        return batteryLevel;
    }

    /** The radio's stand-in: the button reports a press (down) or a release, as it happens. */
    public void press(boolean down) {
        for (Flic2ButtonListener listener : listeners) listener.onButtonUpOrDown(this, false, false, System.currentTimeMillis(), !down, down);
    }

    void unpaired() {
        for (Flic2ButtonListener listener : listeners) listener.onUnpaired(this);
    }
}
