/*
 * Single-method callback interface that receives each BluetoothDevice reported as found.
 */
package bluetooth.listener;

import android.bluetooth.BluetoothDevice;

public interface DeviceListener {
    void onDeviceFound(BluetoothDevice device);
}
