/*
 * Checks one vendor path: a bonded device named WP300_70 reaches the connectivity monitor through
 * an ACL-connected broadcast. Its GATT server then presses and releases the PTT characteristic,
 * and the test expects talking to go true then false. All setup is inside the test itself, since
 * the class has only one test and no @Before hook. left() returns the TLS connection and
 * ChannelState to their disconnected state.
 */
package app.input

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import app.audio2.SoundEffects
import app.gatt.GattUuids
import app.tls2.ConnectionState
import app.voip.state.ChannelState
import cs.android.imr.ImrApp
import cs.android.imr.testing.gattButton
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** Vendor buttons whose path ButtonInputsTest does not take; "talking" is ImrApp's audio state. */
@RunWith(RobolectricTestRunner::class)
class ButtonVendorsTest {
    private val app = RuntimeEnvironment.getApplication() as ImrApp
    /**
     * Copy-on-write, because the listener appends while the wait loop reads the size and copies
     * the list.
     */
    private val talking = CopyOnWriteArrayList<Boolean>()

    @After
    fun left() {
        app.tlsConnector.connectionState = ConnectionState.DISCONNECTED
        ChannelState.channelUuid = null
    }

    @Test
    fun motorolaWp300PressTalksAndReleaseStops() {
        // Media files report 50 ms and no preparation delay, so sound effects around talking
        // complete while the looper is idled.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
        app.audioController.bluetoothHeadsetHandler = app.bluetoothHeadsetHandler
        SoundEffects.audioController = app.audioController
        app.tlsConnector.connectionState = ConnectionState.COMPLETE
        ChannelState.channelUuid = UUID.randomUUID()
        app.addListener(object : ImrApp.AudioStateListener {
            override fun onAudioStateChanged(isTalking: Boolean) { talking += isTalking }
        })
        // Only BLUETOOTH_CONNECT is granted here, as this path connects to a bonded device and
        // does no scanning.
        shadowOf(app as Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:70").also { shadowOf(it).setName("WP300_70") }
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setBondedDevices(setOf(device))
        // The adapter is bonded and enabled before registerButtons, so the monitor sees a ready
        // adapter when it registers.
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        // Registration comes before the broadcast so that a receiver is in place when the
        // ACL-connected intent is sent.
        app.connectivityMonitor.registerButtons()
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        ShadowLooper.idleMainLooper()
        // The button's GATT server: the PTT and emergency characteristics.
        val button = adapter.gattButton(device.address, GattUuids.SERVICE_UUID, GattUuids.getPttUuid(), GattUuids.getEmergencyUuid())
        // A PTT press, then a notification of 0 on the PTT characteristic, are expected to produce
        // true then false in talking.
        button.press(GattUuids.getPttUuid(), talking)
        button.notify(GattUuids.getPttUuid(), 0)
        val end = System.currentTimeMillis() + 5000
        // Waits only for at least two callbacks, up to 5 s, idling every 10 ms. The assertion then
        // demands exactly [true, false], so a wrong order, or a third callback already recorded,
        // fails.
        while (talking.size < 2 && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(listOf(true, false), talking.toList())
    }
}
