package bluetooth.listener;

import android.bluetooth.BluetoothDevice;
import device.DeviceData;

public interface DeviceResultListener {
    /**
     * Delivers the device together with its DeviceData in one callback.
     */
    void onDeviceResult(BluetoothDevice device, DeviceData deviceData);
}
