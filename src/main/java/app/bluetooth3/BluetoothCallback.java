/*
 * Single-method callback handed a BluetoothDevice and a boxed Byte rssi.
 */
package app.bluetooth3;

import android.bluetooth.BluetoothDevice;

public interface BluetoothCallback {

    void onDevice(BluetoothDevice device, Byte rssi );

}
