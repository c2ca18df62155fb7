package bluetooth.listener;

import android.bluetooth.BluetoothDevice;
import no.nordicsemi.android.ble.data.Data;

public interface DeviceResultListener {
    /**
     * Delivers the device together with its Data in one callback.
     */
    void onDeviceResult(BluetoothDevice device, Data deviceData);
}
