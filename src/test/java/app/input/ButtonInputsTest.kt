/*
 * Drives each hardware push-to-talk path through Robolectric shadows. Each test checks ImrApp's
 * talking changes, recorded in talking, and revoked location updates, recorded in tones. joined
 * wires the audio controller as a running session would, marks the connection complete, puts the
 * client in a random channel and registers both listeners; left undoes the connection and the
 * channel. Bluetooth buttons start from bonded. Serial keys are fed bytes through a shadow RFCOMM
 * socket, GATT buttons come from gattButton, Knox keys arrive by broadcast, and the floating
 * button is touched on its overlay view. await idles the main looper until a list equals what is
 * expected.
 */
package app.input

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.media.AudioManager
import android.view.MotionEvent
import android.view.WindowManager
import app.ble.iasus.IasusBleManager
import app.bluetooth2.BleButtonHandler
import app.bluetooth5.BleDevice
import app.bluetooth5.BluetoothManager2
import app.gatt.GattUuids
import app.peers.PeerManager
import app.audio.facade.AudioFacade
import app.audio2.SoundEffects
import app.tls2.ConnectionState
import app.voip.state.ChannelState
import bluetooth.SERIAL_PORT_UUID
import cs.android.imr.FloatingPttWidgetService
import cs.android.imr.ImrApp
import cs.android.imr.testing.gattButton
import cs.android.imr.testing.settings
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothSocket
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Hardware PTT inputs, each driven by what the device or the system delivers; "talking" is ImrApp's audio state. */
@RunWith(RobolectricTestRunner::class)
class ButtonInputsTest {
    /**
     * The cast needs the test application to be ImrApp.
     */
    private val app = RuntimeEnvironment.getApplication() as ImrApp
    /**
     * A getter, so each use asks the system service again.
     */
    private val adapter get() = app.getSystemService(BluetoothManager::class.java).adapter
    /**
     * Copy-on-write lists let listener threads append while the test thread compares.
     */
    private val talking = CopyOnWriteArrayList<Boolean>()
    private val tones = CopyOnWriteArrayList<Int>()

    @Before
    fun joined() {
        // Every media player gets a 50 ms duration and no preparation delay, so sound effects
        // finish quickly.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
        // Wired as RadioService does while the session runs.
        app.audioController.bluetoothHeadsetHandler = app.bluetoothHeadsetHandler
        SoundEffects.audioController = app.audioController
        // The connection counts as complete before any input arrives.
        app.tlsConnector.connectionState = ConnectionState.COMPLETE
        // A random channel; left clears it.
        ChannelState.channelUuid = UUID.randomUUID()
        app.addListener(object : ImrApp.AudioStateListener {
            override fun onAudioStateChanged(isTalking: Boolean) { talking += isTalking }
        })
        AudioFacade.audioController.addListener(object : PeerManager.PeerListener {
            override fun onRefresh() {}
            override fun onPeerStateChanged(uuid: UUID, on: Boolean) {}
            override fun onPeerLost(uuid: UUID) {}
            // Only revoked updates are recorded, and their distanceMeters is kept; the tone tests
            // expect the tone number there.
            override fun onLocationUpdated(uuid: UUID, local: Boolean, revoked: Boolean, distanceMeters: Int) { if (revoked) tones += distanceMeters }
            override fun onPeerEvicted(uuid: UUID?) {}
        })
    }

    @After
    fun left() {
        app.tlsConnector.connectionState = ConnectionState.DISCONNECTED
        // A tone's packet is built on an IO thread from the channel; let it finish before leaving.
        Thread.sleep(100)
        // Cleared only after the wait above.
        ChannelState.channelUuid = null
    }

    private fun <T> await(list: List<T>, expected: List<T>) {
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s, idling the main looper every 10 ms. A list that overshoots, such as
        // [true, false, true], never matches and fails when time runs out.
        while (list != expected && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        // Compares a copy, so the failure message shows the list as it was.
        assertEquals(expected, list.toList())
    }

    private fun bonded(name: String, address: String): BluetoothDevice {
        // Granted before the device is made.
        shadowOf(app as Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val device = ShadowBluetoothDevice.newInstance(address)
        shadowOf(device).setName(name)
        // The bonded set is replaced by just this device; setBondedDevices comes before the
        // adapter is enabled.
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setBondedDevices(setOf(device))
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        return device
    }

    /** A bonded Sonic key, connected on its ACL link; returns the stream of bytes the key sends. */
    private fun sonic(name: String, address: String): java.io.PipedOutputStream {
        val device = bonded(name, address)
        // Receivers must be registered before the broadcast, or the ACL event is missed.
        app.connectivityMonitor.registerButtons()
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        // Delivers the broadcast to its receiver.
        ShadowLooper.idleMainLooper()
        // Bytes written to this feeder become the input of the shadow socket for SERIAL_PORT_UUID.
        return Shadow.extract<ShadowBluetoothSocket>(device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID)).inputStreamFeeder
    }

    @Test
    fun sonicKeyPressTalksAndReleaseStops() {
        val key = sonic("BTPTT-1", "00:11:22:33:44:55")
        key.write("BP=1;".toByteArray())
        // The first write alone must produce exactly one true.
        await(talking, listOf(true))
        key.write("BR=1;".toByteArray())
        await(talking, listOf(true, false))
    }

    @Test
    fun sonicToneKeyShortPressSendsToneZero() {
        val key = sonic("BTPTT-2", "00:11:22:33:44:5A")
        // Both messages go in one write; the expected result is tone 0 and no talking.
        key.write("BP=2;BR=2;".toByteArray())
        await(tones, listOf(0))
        // Advances a second of looper time and waits, so any delayed action would have run; the
        // list must still hold only 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Thread.sleep(200)
        assertEquals(listOf(0), tones.toList())
        assertEquals(listOf<Boolean>(), talking.toList())
    }

    @Test
    fun wm500PressTalksAndReleaseStops() {
        val device = bonded("WM500_1", "00:11:22:33:44:56")
        app.connectivityMonitor.registerButtons()
        // The button comes with the headset link; talking over it needs SCO up.
        app.sendBroadcast(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
            .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED))
        app.sendBroadcast(Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED).putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED))
        // Besides PTT and emergency, the button offers four more characteristics made from one
        // template with digits 5 to 8.
        val g = adapter.gattButton(device.address, GattUuids.SERVICE_UUID, GattUuids.getPttUuid(), GattUuids.getEmergencyUuid(),
            *(5..8).map { UUID.fromString("000${it}FD8E-0000-1000-8000-00805F9B34FB") }.toTypedArray())
        g.press(GattUuids.getPttUuid(), talking)
        g.notify(GattUuids.getPttUuid(), 0)
        // After the press and a notification of 0, the list must be exactly true then false.
        await(talking, listOf(true, false))
    }

    @Test
    fun wp300ConnectedOnItsAclLinkEnablesNotificationsAndItsPressTalks() {
        val device = bonded("WP300_1", "00:11:22:33:44:5B")
        app.connectivityMonitor.registerButtons()
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        app.sendBroadcast(Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED).putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED))
        // Only the PTT and emergency characteristics, unlike the WM500 test.
        val g = adapter.gattButton(device.address, GattUuids.SERVICE_UUID, GattUuids.getPttUuid(), GattUuids.getEmergencyUuid())
        // a real button sends no presses until its notifications are switched on; the library's queue writes it in turn
        val shadowGatt = Shadow.extract<ShadowBluetoothGatt>(g.gatt)
        // Polls for up to 5 s, advancing a second of looper time per round, until some descriptor
        // write appears.
        val end = System.currentTimeMillis() + 5000
        while (shadowGatt.latestWrittenBytes == null && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(10) }
        // That write must be the enable-notification value.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowGatt.latestWrittenBytes)
        g.press(GattUuids.getPttUuid(), talking)
        g.notify(GattUuids.getPttUuid(), 0)
        await(talking, listOf(true, false))
    }

    @Test
    fun iasusPressTalksAndReleaseStops() {
        bonded("IASUS", "00:11:22:33:44:57")
        app.connectivityMonitor.registerButtons()
        // Registered through BleButtonHandler directly rather than by a broadcast, and connected
        // before the GATT shadow is set up.
        val button = BleDevice(BluetoothManager2.getInstance(), "00:11:22:33:44:57")
        BluetoothManager2.getInstance().addDevice(button)
        BleButtonHandler.registerButton(button)
        button.connect()
        val g = adapter.gattButton(button.address, IasusBleManager.serviceUuid, IasusBleManager.characteristicUuid)
        g.press(IasusBleManager.characteristicUuid, talking)
        g.notify(IasusBleManager.characteristicUuid, 0)
        await(talking, listOf(true, false))
    }

    @Test
    fun unknownDeviceNameConnectsNothing() {
        bonded("Speaker", "00:11:22:33:44:58")
        app.connectivityMonitor.registerButtons()
        BleButtonHandler.connect("Speaker")
        ShadowLooper.idleMainLooper()
        // A name no handler knows must leave the device with no GATT connection.
        assertTrue(Shadow.extract<ShadowBluetoothDevice>(adapter.getRemoteDevice("00:11:22:33:44:58")).bluetoothGatts.isEmpty())
    }

    @Test
    fun buttonWithoutTheServiceIsNotSupported() {
        val device = bonded("WM500_2", "00:11:22:33:44:59")
        app.connectivityMonitor.registerButtons()
        BleButtonHandler.connect("WM500_2")
        // A random service UUID, so the expected service is absent even though the PTT
        // characteristic exists.
        val g = adapter.gattButton(device.address, UUID.randomUUID(), GattUuids.getPttUuid())
        g.notify(GattUuids.getPttUuid(), 1)
        // Gives delayed work a second of looper time before checking that nothing talked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf<Boolean>(), talking.toList())
    }

    private fun knox(code: Int, type: Int) {
        app.sendBroadcast(Intent("com.samsung.android.knox.intent.action.HARD_KEY_REPORT")
            .putExtra("com.samsung.android.knox.intent.extra.KEY_CODE", code).putExtra("com.samsung.android.knox.intent.extra.KEY_REPORT_TYPE", type))
        // Delivers the broadcast.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun knoxPttKeyTalksAndToneKeyHeldSendsToneOne() {
        knox(1015, 1)
        knox(1015, 2)
        // Key code 1015 with report type 1 and then 2 must give true then false, synchronously
        // after each idle.
        assertEquals(listOf(true, false), talking.toList())
        knox(1079, 1)
        // 600 ms of looper time pass between the two reports of code 1079; the result must be tone
        // 1.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        knox(1079, 2)
        await(tones, listOf(1))
    }

    @Test
    fun floatingButtonSwitchedOnInSettingsTalksWhileHeldAndLeavesWithTheService() {
        // Overlay permission is granted, so the setting can start the overlay service.
        ShadowSettings.setCanDrawOverlays(true)
        settings("PTT inputs", "Floating PTT button")
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // A snapshot taken before the service starts, so its button is found as the one new view.
        val screens = windows.views.toList()
        // Switching the setting must have started this service; it is built with that same intent.
        val started = shadowOf(app as Application).nextStartedService
        assertEquals(FloatingPttWidgetService::class.java.name, started?.component?.className)
        val service = Robolectric.buildService(FloatingPttWidgetService::class.java, started).create()
        val button = (windows.views - screens).single()
        // A down then an up event, both at 0,0.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        assertEquals(listOf(true, false), talking.toList())
        service.destroy()
        // Destroying the service must leave exactly the views of the snapshot.
        assertEquals(screens, windows.views)
    }
}
