package app.input

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Intent
import app.audio2.SoundEffects
import app.gatt.GattUuids
import app.tls2.ConnectionState
import app.voip.state.ChannelState
import cs.android.imr.ImrApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Vendor buttons whose path ButtonInputsTest does not take; "talking" is ImrApp's audio state. */
@RunWith(RobolectricTestRunner::class)
class ButtonVendorsTest {
    private val app = RuntimeEnvironment.getApplication() as ImrApp
    private val talking = CopyOnWriteArrayList<Boolean>()

    @After
    fun left() {
        app.tlsConnector.connectionState = ConnectionState.DISCONNECTED
        ChannelState.channelUuid = null
    }

    @Test
    fun motorolaWp300PressTalksAndReleaseStops() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
        app.audioController.bluetoothHeadsetHandler = app.bluetoothHeadsetHandler
        SoundEffects.audioController = app.audioController
        app.tlsConnector.connectionState = ConnectionState.COMPLETE
        ChannelState.channelUuid = UUID.randomUUID()
        app.addListener(object : ImrApp.AudioStateListener {
            override fun onAudioStateChanged(isTalking: Boolean) { talking += isTalking }
        })
        shadowOf(app as Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:70").also { shadowOf(it).setName("WP300_70") }
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setBondedDevices(setOf(device))
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        app.connectivityMonitor.registerButtons()
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        ShadowLooper.idleMainLooper()
        // The button's GATT server: the PTT and emergency characteristics.
        val gatt = Shadow.extract<ShadowBluetoothDevice>(adapter.getRemoteDevice(device.address)).bluetoothGatts.last()
        val service = BluetoothGattService(GattUuids.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        for (c in listOf(GattUuids.getPttUuid(), GattUuids.getEmergencyUuid())) service.addCharacteristic(BluetoothGattCharacteristic(c, 0x3A, 1).apply {
            addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0x10))
        })
        Shadow.extract<ShadowBluetoothGatt>(gatt).addDiscoverableService(service)
        Shadow.extract<ShadowBluetoothGatt>(gatt).notifyConnection(device.address)
        var end = System.currentTimeMillis() + 5000
        while (gatt.getService(service.uuid) == null && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(10) }
        fun send(v: Int) = Shadow.extract<ShadowBluetoothGatt>(gatt).gattCallback.onCharacteristicChanged(gatt, service.getCharacteristic(GattUuids.getPttUuid()), byteArrayOf(v.toByte()))
        // a notification before the library has set the button up is dropped: press until one talks
        end = System.currentTimeMillis() + 5000
        while (talking.isEmpty() && System.currentTimeMillis() < end) { send(1); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(50) }
        send(0)
        end = System.currentTimeMillis() + 5000
        while (talking.size < 2 && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(listOf(true, false), talking.toList())
    }
}
