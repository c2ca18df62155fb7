// Stand-in for io.flic.flic2libandroid.Flic2Manager (Flic2 button library, on JitPack only): there is no radio; advertise stands in for a button answering a scan.
package io.flic.flic2libandroid;

import android.content.Context;
import android.os.Handler;

import app.bonding.BondingListener;

import java.util.ArrayList;
import java.util.List;

public class Flic2Manager {
    private static final Flic2Manager instance = new Flic2Manager();
    private final List<Flic2Button> buttons = new ArrayList<>();

    private Flic2Manager() {
    }

    public static Flic2Manager getInstance() {
        return instance;
    }

    public static Flic2Manager initAndGetInstance(Context context, Handler handler) {
        return instance;
    }

    private volatile BondingListener scanCallback;

    /** Scans until stopped; there is no radio, so only advertise (the radio's stand-in) answers it. */
    public void startScan(BondingListener callback) {
        scanCallback = callback;
    }

    public void stopScan() {
        scanCallback = null;
    }

    /** A button in pairing mode answers the running scan: it is found, connected and paired, reporting its battery. Null when no scan runs. */
    public Flic2Button advertise(String address, String name, int batteryPercent) {
        BondingListener callback = scanCallback;
        if (callback == null) return null;
        Flic2Button button = new Flic2Button();
        button.setAddress(address);
        button.setName(name);
        button.batteryLevel = new BatteryLevel(batteryPercent);
        callback.onDeviceFound(address);
        callback.onConnected();
        synchronized (this) {
            buttons.add(button);
        }
        callback.onBondingEvent(0, 0, button);
        return button;
    }

    public synchronized List<Flic2Button> getButtons() {
        return new ArrayList<>(buttons);
    }

    /** Drops a paired button: it is disconnected, leaves the list and tells its listeners onUnpaired. */
    public void forgetButton(Flic2Button button) {
        synchronized (this) {
            if (!buttons.remove(button)) return;
        }
        button.disconnectOrAbortPendingConnection();
        button.unpaired();
    }
}
