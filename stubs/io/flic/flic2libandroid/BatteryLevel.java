// Stand-in for io.flic.flic2libandroid.BatteryLevel (Flic2 button library, on JitPack only): a button's battery reading.
package io.flic.flic2libandroid;

public class BatteryLevel {
    private final int estimatedPercentage;

    BatteryLevel(int estimatedPercentage) {
        this.estimatedPercentage = estimatedPercentage;
    }

    public int getEstimatedPercentage() {
        return estimatedPercentage;
    }
}
