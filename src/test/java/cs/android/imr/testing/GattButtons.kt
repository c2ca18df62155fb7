package cs.android.imr.testing

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import org.junit.Assert.assertEquals
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowLooper
import java.util.UUID
import java.util.concurrent.TimeUnit

/** A BLE button's GATT server, as the app's connection to it sees it. */
class GattButton(val gatt: BluetoothGatt, val service: BluetoothGattService) {
    /** The button notifies [value] on [char]. */
    fun notify(char: UUID, value: Int) {
        Shadow.extract<ShadowBluetoothGatt>(gatt).gattCallback.onCharacteristicChanged(gatt, service.getCharacteristic(char), byteArrayOf(value.toByte()))
    }

    /** A notification before the library has set the button up is dropped: presses until one talks. */
    fun press(char: UUID, talking: List<Boolean>) {
        val end = System.currentTimeMillis() + 5000
        while (talking.isEmpty() && System.currentTimeMillis() < end) { notify(char, 1); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(50) }
        assertEquals(listOf(true), talking.toList())
    }
}

/** The GATT server of the button at [address] comes up with these characteristics once the app connects. */
fun BluetoothAdapter.gattButton(address: String, service: UUID, vararg chars: UUID): GattButton {
    ShadowLooper.idleMainLooper()
    val gatt = Shadow.extract<ShadowBluetoothDevice>(getRemoteDevice(address)).bluetoothGatts.last()
    val s = BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    for (c in chars) s.addCharacteristic(BluetoothGattCharacteristic(c, 0x3A, 1).apply {
        addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0x10))
    })
    Shadow.extract<ShadowBluetoothGatt>(gatt).addDiscoverableService(s)
    Shadow.extract<ShadowBluetoothGatt>(gatt).notifyConnection(address)
    val end = System.currentTimeMillis() + 5000
    while (gatt.getService(service) == null && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(10) }
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    return GattButton(gatt, s)
}
