// Stand-in for io.flic.flic2libandroid.Flic2ButtonListener (Flic2 button library, on JitPack only): callbacks of a button, all empty by default.
package io.flic.flic2libandroid;

public abstract class Flic2ButtonListener {
    public void onButtonUpOrDown(Flic2Button button, boolean wasQueued, boolean lastQueued, long timestamp, boolean isUp, boolean isDown) {
    }

    public void onConnect(Flic2Button button) {
    }

    public void onDisconnect(Flic2Button button) {
    }

    public void onReady(Flic2Button button, long timestamp) {
    }

    public void onUnpaired(Flic2Button button) {
    }
}
