package app.bluetooth3

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.data.Data

abstract class BaseScanCallback : DataReceivedCallback, BluetoothCallback {

    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        // Only the first byte of the received data reaches onDevice.
        val value = data.getByte(0)
        onDevice(device, value)
    }
}
