package app.bluetooth3

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.ble.callback.DataReceivedCallback as DeviceResultListener
import no.nordicsemi.android.ble.data.Data as ScanRecord

abstract class BaseScanCallback : DeviceResultListener, BluetoothCallback {

    override fun onDataReceived(device: BluetoothDevice, data: ScanRecord) {
        // Only the first byte of the scan record reaches onDevice.
        val value = data.getByte(0)
        onDevice(device, value)
    }
}
