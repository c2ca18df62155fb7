/*
 * Single-method callback interface that receives the BluetoothDevice reported as lost.
 */
package bluetooth.listener;

import android.bluetooth.BluetoothDevice;

public interface DeviceEventListener {
    void onDeviceLost(BluetoothDevice device);
}
