/*
 * Exercises the PTT button screens of SettingsActivity by clicking through its views and watching
 * the app's audio state. joined() sets up a joined channel and a completed TLS connection, then
 * builds the activity; every AudioStateListener callback is appended to talking. Each test makes
 * one button reachable: a Flic 2 advertisement, a BLE device already known to BluetoothManager2,
 * or a bonded classic device read over RFCOMM. It then presses that button and polls the main
 * looper until the expected talking sequence or row colour appears. Removal is checked by laying
 * the list out again and finding no row with that name.
 */
package app.input

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio2.SoundEffects
import app.ble.iasus.IasusBleManager
import app.bluetooth5.BleDevice
import app.bluetooth5.BluetoothManager2
import app.buttons.ButtonPurposeCodes
import app.buttons2.ButtonScanFragment
import app.buttons2.DeviceListFragment
import bluetooth.SERIAL_PORT_UUID
import app.tls2.ConnectionState
import app.voip.state.ChannelState
import cs.android.imr.ImrApp
import cs.android.imr.R
import cs.android.imr.ui.activities.SettingsActivity
import io.flic.flic2libandroid.Flic2Manager
import cs.android.imr.testing.click
import cs.android.imr.testing.gattButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowBluetoothSocket
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** Settings > PTT Inputs: the button screens, driven by their own views; "talking" is ImrApp's audio state. */
@RunWith(RobolectricTestRunner::class)
class ButtonScreensTest {
    private val app = RuntimeEnvironment.getApplication() as ImrApp
    /**
     * Copy-on-write, so awaitTalking can compare and copy the list while the listener appends
     * without a concurrent-modification failure.
     */
    private val talking = CopyOnWriteArrayList<Boolean>()
    private lateinit var activity: SettingsActivity

    @Before
    fun joined() {
        // Every media file reports a 50 ms duration and no preparation delay, so sound effects
        // played by SoundEffects finish within the looper idling the tests do.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
        // Granted before the activity is built at the end of joined(), so the button screens start
        // with both Bluetooth permissions already held.
        shadowOf(app as Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        app.audioController.bluetoothHeadsetHandler = app.bluetoothHeadsetHandler
        SoundEffects.audioController = app.audioController
        // A COMPLETE connection and a random channel UUID make the app behave as connected and in
        // a channel; left() resets both, since ChannelState is reached statically and would
        // otherwise carry over to the next test.
        app.tlsConnector.connectionState = ConnectionState.COMPLETE
        ChannelState.channelUuid = UUID.randomUUID()
        // Appends each audio-state change in arrival order, so a press followed by a release
        // records [true, false].
        app.addListener(object : ImrApp.AudioStateListener {
            override fun onAudioStateChanged(isTalking: Boolean) { talking += isTalking }
        })
        // setup() takes the activity through create, start and resume, so its views can be clicked
        // at once.
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    @After
    fun left() {
        app.tlsConnector.connectionState = ConnectionState.DISCONNECTED
        ChannelState.channelUuid = null
    }

    /**
     * The newest fragment of type T, which is the screen most recently opened by a click; throws
     * NoSuchElementException if none is attached.
     */
    private inline fun <reified T> fragment() = activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    /**
     * Idles the main looper every 10 ms for up to 5 s until talking equals expected exactly, then
     * asserts. For expected (true, false), a list holding only [true] keeps the loop waiting. A
     * list holding [true, false, true] never matches, so the loop runs out its time and the
     * assertion fails showing both lists.
     */
    private fun awaitTalking(vararg expected: Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (talking != expected.toList() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(expected.toList(), talking.toList())
    }

    /** The list's rows showing [name] (other tests' buttons stay with the app-wide managers). */
    private fun RecyclerView.rows(name: String) = also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }
        .let { r -> (0 until r.childCount).map { r.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.button_name).text == name } }

    /**
     * Opens PTT inputs, then BLE buttons, and returns that screen's RecyclerView; later rows()
     * calls lay this same view out again to see current rows.
     */
    private fun bleButtons(): RecyclerView {
        activity.click("PTT inputs")
        activity.click("BLE buttons")
        return fragment<ButtonScanFragment>().requireView().findViewById(R.id.recycler_view)
    }

    @Test
    fun scanPairsAFlic2ButtonSetToPttItTalksAndRemoveDropsIt() {
        val list = bleButtons()
        // The scan is started before the advertisement so the advertisement arrives while the
        // screen is scanning.
        fragment<ButtonScanFragment>().requireView().findViewById<View>(R.id.scan_button).performClick()
        // The assertion below expects the new row's battery text to read "80%" and its purpose to
        // start as "Tone".
        val flic = Flic2Manager.getInstance().advertise("80:E4:DA:70:00:01", "F2-0001", 80)!!
        ShadowLooper.idleMainLooper()
        val row = list.rows("F2-0001").single()
        val purpose = row.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.button_purpose).editText as AutoCompleteTextView
        assertEquals(listOf("Tone", "80%"), listOf(purpose.text.toString(), row.findViewById<TextView>(R.id.button_battery).text.toString()))
        // setText with filter false changes the text without opening the dropdown.
        // AutoCompleteTextView does not fire its item-click listener from setText, so the next
        // line calls the listener directly, as a tap on dropdown position 0 would.
        purpose.setText("PTT", false)
        purpose.onItemClickListener.onItemClick(null, null, 0, 0)
        // A press followed by a release must reach the audio state as talking, then not talking.
        flic.press(true)
        flic.press(false)
        awaitTalking(true, false)
        // After remove and an idle, laying the list out again must give no row for the button.
        row.findViewById<View>(R.id.button_remove).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<View>(), list.rows("F2-0001"))
    }

    @Test
    fun knownBleButtonConnectsWhenTheListOpensTalksAndRemoveForgetsIt() {
        // The device is added to BluetoothManager2 before the list opens, so the connection is
        // made when the screen opens, not by a scan.
        val address = "00:11:22:33:44:60"
        // Known from an earlier pairing (what IasusBleManager adds).
        val manager = BluetoothManager2.initializeAndGet(app, Handler(Looper.getMainLooper()))
        manager.addDevice(BleDevice(manager, address).apply { name = "IASUS-60" })
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        // The adapter is enabled before the list opens, because the connection is attempted as the
        // screen appears.
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        val list = bleButtons()
        // The button's GATT server answers the connection the list made through Nordic's library.
        val button = adapter.gattButton(address, IasusBleManager.serviceUuid, IasusBleManager.characteristicUuid)
        // The press, then a notification of 0 on the same characteristic, are expected by
        // awaitTalking to yield exactly true then false.
        button.press(IasusBleManager.characteristicUuid, talking)
        button.notify(IasusBleManager.characteristicUuid, 0)
        awaitTalking(true, false)
        list.rows("IASUS-60").single().findViewById<View>(R.id.button_remove).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<View>(), list.rows("IASUS-60"))
        // Remove must also drop the device from BluetoothManager2, not only hide its row.
        assertFalse(manager.hasDevice(address))
    }

    @Test
    fun otherBluetoothListsTheBondedSonicKeyAndShowsItsPressLive() {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        // The device exists only as a bonded device of the adapter, with no scan involved.
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:61").also { shadowOf(it).setName("BTKEY-61") }
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setBondedDevices(setOf(device))
        activity.click("PTT inputs")
        activity.click("Other Bluetooth buttons")
        // The ACL-connected broadcast is sent after the screen is open; idling lets the registered
        // receivers handle it.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        ShadowLooper.idleMainLooper()
        // The shadow socket's input feeder is the write end of the stream the RFCOMM socket reads,
        // so bytes written to key reach the app as if sent by the button.
        val key = Shadow.extract<ShadowBluetoothSocket>(device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID)).inputStreamFeeder
        val list = fragment<DeviceListFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured and laid out so the first row exists as a child view.
        val row = list.also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }.getChildAt(0)
        assertEquals("BTKEY-61", row.findViewById<TextView>(R.id.subtitle).text)
        // Each message is paired with the colour its row should show: "BP=1;" with the
        // trigger-held colour, "BR=1;" with the trigger-released colour, checked in that order.
        for ((bytes, colour) in listOf("BP=1;" to ButtonPurposeCodes.triggerHeld(), "BR=1;" to ButtonPurposeCodes.triggerReleased())) {
            key.write(bytes.toByteArray())
            val shown = PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP)
            val end = System.currentTimeMillis() + 5000
            // PorterDuffColorFilter compares by colour and mode, so the loop ends as soon as the
            // row's current background drawable carries the expected filter, or after 5 s.
            while (row.background.current.colorFilter != shown && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
            assertEquals(shown, row.background.current.colorFilter)
        }
    }
}
