// Stand-in for io.flic.flic2libandroid.Flic2Manager (Flic2 button library, on JitPack only): there is no radio, so it pairs with no button.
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

    /** Scans for no button: there is no radio, so the callback never hears a result. */
    public void startScan(BondingListener callback) {
    }

    public void stopScan() {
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
