package app.bluetooth3

import android.bluetooth.BluetoothDevice
import bluetooth.data.ScanRecord
import bluetooth.listener.DeviceResultListener

abstract class BaseScanCallback : DeviceResultListener, BluetoothCallback {

    override fun onDeviceResult(device: BluetoothDevice, data: ScanRecord) {
        // Only the first byte of the scan record reaches onDevice.
        val value = data.getByte(0)
        onDevice(device, value)
    }
}
