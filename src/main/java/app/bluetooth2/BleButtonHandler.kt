/*
 * Turns button events from several kinds of Bluetooth button devices into onPress and onRelease
 * calls on every ConnectionState added with addListener, by way of the shared forwarder. init
 * initializes the device managers, connects the buttons the Flic2, wireless and BluetoothManager2
 * managers already hold, and registers two broadcast receivers. The receivers map ACL, bond and
 * headset events, by device name, onto connect, connectLegacy, disconnect and removeBond. Each
 * connect path looks a device up by name and calls attachListener, which gives it a per-type event
 * listener that calls forwarder.
 */
package app.bluetooth2

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import androidx.core.content.ContextCompat
import app.bluetooth4.BluetoothButtonManager
import app.bluetooth4.MsiBleDevice
import app.bluetooth4.MsiBleDeviceListener
import app.bluetooth4.ButtonType as MsiButton
import app.bluetooth5.BleDevice
import app.bluetooth5.BluetoothManager2
import app.bluetooth5.DeviceStateListener
import app.buttons.ButtonSource
import app.fastptt.FastPttButton
import app.fastptt.FastPttDevice
import app.fastptt.FastPttDeviceListener
import app.fastptt.FastPttDeviceManager
import app.sonic.SonicButton
import app.sonic.SonicDevice
import app.sonic.SonicDeviceListener
import app.sonic.SonicDeviceManager
import app.wireless.WirelessButton
import app.wireless.WirelessButtonListener
import app.wireless.WirelessButtonManager
import app.wm500.Button2
import app.wm500.Button2Manager
import app.wm500.ButtonId
import app.wm500.ButtonListener
import bluetooth.BluetoothDevices
import io.flic.flic2libandroid.Flic2Button
import io.flic.flic2libandroid.Flic2ButtonListener
import io.flic.flic2libandroid.Flic2Manager

object BleButtonHandler {
    // Tracks BLE button devices and forwards their button events to the registered listeners
    private val listeners: ArrayList<ConnectionState> = ArrayList()
    /**
     * Fans each event out to listeners in the order they were added. Every event listener class
     * below calls this rather than listeners directly, and listeners is read at call time, so a
     * ConnectionState added later still gets events from devices attached earlier.
     */
    val forwarder: ConnectionState = object : ConnectionState {
        override fun onRelease(button: ButtonSource, device: Any?) {
            for (listener in listeners) {
                listener.onRelease(button, device)
            }
        }

        override fun onPress(button: ButtonSource, device: Any?) {
            for (listener in listeners) {
                listener.onPress(button, device)
            }
        }
    }

    /**
     * Registered in init for ACL connect, ACL disconnect and bond state changes; headsetReceiver
     * is registered there for headset connection state changes.
     */
    private val aclReceiver = AclBondReceiver()

    private val headsetReceiver = HeadsetStateReceiver()

    // Devices that already carry an event listener, compared by identity
    private val attachedDevices: MutableSet<Any> =
        java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())

    /**
     * There is no duplicate check, so adding the same ConnectionState twice makes it receive each
     * event twice. Nothing in this object removes a listener once added.
     */
    fun addListener(connectionState: ConnectionState) {
        listeners.add(connectionState)
    }

    // Connect devices
    fun connect(deviceName: String) {
        // Branches are tried in order and only the first match runs; a name matching none of them
        // does nothing. For example, WM500_A goes to Button2Manager, while a name for which
        // SonicDevice.isDevice is true takes the Sonic branch even if it also starts with one of
        // the prefixes. Any exception from a manager or device call is caught and only logged, so
        // callers never see a failure.
        try {
            if (SonicDevice.isDevice(deviceName)) {
                val device = SonicDeviceManager.getInstance().getDevice(deviceName)
                if (device != null) {
                    // Sonic devices are connected only when connectionState is not 3.
                    // attachListener runs either way, and its identity check in attachedDevices
                    // keeps a device that comes back here from getting a second listener.
                    if (device.connectionState != 3) {
                        device.connect()
                    }
                    attachListener(device)
                }
            } else if (deviceName.startsWith("WM500_")) {
                // Unlike the Sonic branch, this and the other branches call connect every time,
                // whatever state the device is in.
                val device = Button2Manager.getInstance().findDeviceByName(deviceName)
                if (device != null) {
                    device.connect()
                    attachListener(device)
                }
            } else if (deviceName.startsWith("FastPTT_TPP+1")) {
                val device = FastPttDeviceManager.getInstance().getDevice(deviceName)
                if (device != null) {
                    device.connect()
                    attachListener(device)
                }
            } else if (deviceName.startsWith("WP300_")) {
                val device = BluetoothButtonManager.getInstance().findDeviceByName(deviceName)
                if (device != null) {
                    device.connect()
                    attachListener(device)
                }
            }
        } catch (exception: Exception) {
            Log.e("BleButtonsHandler", "Failed attempt connect to $deviceName")
        }
    }

    // Connects a device reported by an ACL connection or a completed bond
    private fun connectLegacy(deviceName: String) {
        try {
            // Unlike connect, Sonic names are matched with isKey here, and WM500_ names
            // are not handled.
            if (SonicDevice.isKey(deviceName)) {
                val device = SonicDeviceManager.getInstance().getDevice(deviceName)
                if (device != null) {
                    if (device.connectionState != 3) {
                        device.connect()
                    }
                    attachListener(device)
                }
            } else if (deviceName.startsWith("FastPTT_TPP+1")) {
                val device = FastPttDeviceManager.getInstance().getDevice(deviceName)
                if (device != null) {
                    device.connect()
                    attachListener(device)
                }
            } else if (deviceName.startsWith("WP300_")) {
                val device = BluetoothButtonManager.getInstance().findDeviceByName(deviceName)
                if (device != null) {
                    device.connect()
                    attachListener(device)
                }
            }
        } catch (exception: java.lang.Exception) {
            Log.e("BleButtonsHandler", "Failed attempt connect to $deviceName")
        }
    }

    // Disconnects a known Sonic device
    private fun disconnect(deviceName: String) {
        // Only names for which SonicDevice.isHub is true are acted on, and only when the manager
        // still knows the device; any other name is ignored. Unlike connect, no exception is
        // caught here, so one thrown by the manager reaches the calling receiver.
        if (SonicDevice.isHub(deviceName)) {
            val device = SonicDeviceManager.getInstance().getDevice(deviceName)
            if (device != null) {
                device.disconnect()
            }
        }
    }

    // Removes a known Sonic device from its manager
    private fun removeBond(deviceName: String) {
        // This removes the entry from SonicDeviceManager only; the system bond is not touched
        // here. HeadsetStateReceiver calls it once the name is no longer found among the bonded
        // devices.
        if (SonicDevice.isHub(deviceName)) {
            val manager = SonicDeviceManager.getInstance()
            manager.removeDevice(deviceName)
        }
    }

    // Listen to device connection changes
    private class AclBondReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null context returns before the action is looked at. Only the ACL_CONNECTED branch
            // checks BLUETOOTH_CONNECT before reading the device name.
            if (context == null) return
            if (intent?.action == "android.bluetooth.device.action.ACL_CONNECTED") {
                // On API 31 (S) and above, BLUETOOTH_CONNECT is needed to read
                // BluetoothDevice.name; without it the event is logged and dropped. Below S the
                // check is skipped.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Log.e("BleButtonsHandler", "Missing BLUETOOTH_CONNECT Permission")
                    return
                }

                // getParcelableExtra gives null when the extra is missing. A null device leaves
                // deviceName null, so nothing is connected, and a device whose name is null is
                // skipped the same way.
                val device: BluetoothDevice? = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice?
                var deviceName: String? = null
                if (device != null) {
                    deviceName = device.name
                }
                Log.d("BleButtonsHandler", "ACTION_ACL_CONNECTED $deviceName")

                if (deviceName != null) {
                    connectLegacy(deviceName)
                }

            } else if (intent?.action == "android.bluetooth.device.action.ACL_DISCONNECTED") {
                val device: BluetoothDevice? = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice?
                var deviceName: String? = null
                if (device != null) {
                    deviceName = device.name
                }
                Log.d("BleButtonsHandler", "ACTION_ACL_DISCONNECTED $deviceName")

                if (deviceName != null) {
                    disconnect(deviceName)
                }

            } else if (intent?.action == "android.bluetooth.device.action.BOND_STATE_CHANGED") {
                // A missing EXTRA_BOND_STATE reads as 0, which matches neither BOND_NONE nor
                // BOND_BONDED, so such an intent falls through the when below.
                val bondState =
                    intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, 0)

                val device: BluetoothDevice? = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice?
                var deviceName: String? = null
                if (device != null) {
                    deviceName = device.name
                }
                Log.d("BleButtonsHandler", "ACTION_BOND_STATE_CHANGED $deviceName")
                if (device == null || deviceName == null) {
                    return
                }
                // BOND_BONDING and any other value are ignored. BOND_NONE removes only names for
                // which SonicDevice.isKey holds, and BOND_BONDED hands the name to connectLegacy.
                when (bondState) {
                    BluetoothDevice.BOND_NONE -> {
                        if (SonicDevice.isKey(deviceName)) {
                            SonicDeviceManager.getInstance().removeDevice(deviceName)
                        }
                    }

                    BluetoothDevice.BOND_BONDED -> {
                        connectLegacy(deviceName)
                    }
                }
            }
        }
    }

    // Also listen for headset events
    private class HeadsetStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null) return
            if (intent?.action == "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED") {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Log.e("BleButtonsHandler", "Missing BLUETOOTH_CONNECT Permission")
                    return
                }

                // state and prevState both default to -1 when missing. The equality check below
                // therefore drops intents that carry neither value, as well as repeats of an
                // unchanged state.
                val btDevice = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice?
                val state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1)
                val prevState = intent.getIntExtra(BluetoothHeadset.EXTRA_PREVIOUS_STATE, -1)

                if (state == prevState) return

                // STATE_CONNECTING and STATE_DISCONNECTING are ignored; only the two end states
                // act.
                when (state) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        val deviceName = btDevice?.name
                        Log.d("BleButtonsHandler", "BluetoothHeadset STATE_CONNECTED $deviceName")
                        if (deviceName != null) {
                            // A headset connection goes through connect, which also covers WM500_
                            // names and isDevice matching.
                            connect(deviceName)
                        }
                    }

                    BluetoothProfile.STATE_DISCONNECTED -> {
                        val deviceName = btDevice?.name
                        Log.d("BleButtonsHandler", "BluetoothHeadset STATE_DISCONNECTED $deviceName")
                        if (deviceName != null) {
                            // disconnect runs first and only affects Sonic hubs. The bonded-device
                            // scan then compares names only, so any bonded device that shares the
                            // name is enough to skip removeBond.
                            disconnect(deviceName)
                            val bondedDevices: Set<BluetoothDevice> =
                                BluetoothDevices.getBondedDevicesFromContext(context)
                            var deviceExists = false
                            for (device in bondedDevices) {
                                if (device.name == deviceName) {
                                    deviceExists = true
                                    break
                                }
                            }
                            // Drop the device when it is no longer among the bonded devices
                            if (!deviceExists) {
                                removeBond(deviceName)
                            }
                        }
                    }
                }
            }
        }
    }

    // Listen for commands
    private class Flic2EventListener : Flic2ButtonListener() {
        /**
         * Called by the Flic2 library for each up or down event. The second argument passed to
         * forwarder is always null for Flic2 events, so listeners get only the button.
         */
        override fun onButtonUpOrDown(
            button: Flic2Button,
            wasQueued: Boolean,
            lastQueued: Boolean,
            timestamp: Long,
            isUp: Boolean,
            isDown: Boolean,
        ) {
            // Ignore queued events stamped more than 15 seconds before the ready timestamp
            if (wasQueued) {
                // For example, timestamp 1000 and readyTimestamp 16001 give 15001, so the event is
                // dropped. A readyTimestamp of 16000 gives exactly 15000, and that event is still
                // forwarded.
                if (button.readyTimestamp - timestamp > 15000)  // ms
                    return
            }

            // When both flags are set, isDown wins and is forwarded as onPress. isUp
            // alone is forwarded as onRelease, and with neither flag nothing is forwarded.
            if (isDown) {
                forwarder.onPress(button, null)
            } else if (isUp) {
                forwarder.onRelease(button, null)
            }
        }
    }

    // Listen for commands
    private class BleDeviceEventListener : DeviceStateListener() {
        /**
         * isDown is mapped straight to a press when true and a release when false, so every call
         * forwards exactly one event, with null as the second argument.
         */
        override fun onConnectionChanged(button: BleDevice, isDown: Boolean) {
            handleDeviceEvent(button, isDown)
        }

        fun handleDeviceEvent(device: BleDevice, isDown: Boolean) {
            if (isDown) {
                forwarder.onPress(device, null)
            } else {
                forwarder.onRelease(device, null)
            }
        }
    }

    private class WirelessButtonEventListener : WirelessButtonListener() {
        /**
         * Same mapping as BleDeviceEventListener, applied to WirelessButton.
         */
        override fun onConnectionChanged(button: WirelessButton, isDown: Boolean) {
            handleDeviceEvent(button, isDown)
        }

        fun handleDeviceEvent(device: WirelessButton, isDown: Boolean) {
            if (isDown) {
                forwarder.onPress(device, null)
            } else {
                forwarder.onRelease(device, null)
            }
        }
    }

    /**
     * Unlike the Flic2, BLE and wireless listeners, this class and the three below pass the device
     * as the ButtonSource and the reported button as the second argument, so onPress and onRelease
     * receive both and can tell which button of the device fired.
     */
    private class FastPttEventListener : FastPttDeviceListener() {
        override fun onButton(
            device: FastPttDevice,
            isDown: Boolean,
            actualButton: FastPttButton,
        ) {
            if (isDown) {
                forwarder.onPress(device, actualButton)
            } else {
                forwarder.onRelease(device, actualButton)
            }
        }
    }

    private class SonicEventListener : SonicDeviceListener() {
        override fun onButton(device: SonicDevice, isDown: Boolean, actualButton: SonicButton) {
            if (isDown) {
                forwarder.onPress(device, actualButton)
            } else {
                forwarder.onRelease(device, actualButton)
            }
        }
    }

    private class Wm500EventListener : ButtonListener() {
        override fun onButton(device: Button2, isDown: Boolean, actualButton: ButtonId) {
            if (isDown) {
                forwarder.onPress(device, actualButton)
            } else {
                forwarder.onRelease(device, actualButton)
            }
        }
    }

    private class MsiBleEventListener : MsiBleDeviceListener() {
        override fun onButtonEvent(device: MsiBleDevice, isDown: Boolean, actualButton: MsiButton) {
            if (isDown) {
                forwarder.onPress(device, actualButton)
            } else {
                forwarder.onRelease(device, actualButton)
            }
        }
    }

    /**
     * These are the same name tests, in the same order, as connect, so connectBondedDevices calls
     * connect only for names it can route. The isKey test used by connectLegacy is not part of it.
     */
    private fun isSupportedDevice(deviceName: String): Boolean {
        return (SonicDevice.isDevice(deviceName) ||
                deviceName.startsWith("WM500_") ||
                deviceName.startsWith("FastPTT_TPP+1") ||
                deviceName.startsWith("WP300_"))
    }

    // Prepare and init devices to start receiving
    fun init(application: Application) {
        // Without permission no manager is initialized and no receiver is registered; only an
        // error is logged. Calling init again attaches another listener to each Flic2, wireless
        // and BluetoothManager2 button, since those attachListener overloads keep no record.
        if (hasBluetoothPermission(application)) {
            // Handler() with no argument binds to the calling thread's Looper, so init has to run
            // on a thread that has one, such as the main thread. Each manager gets its own
            // Handler.
            val flic2Manager = Flic2Manager.initAndGetInstance(
                application.applicationContext, Handler()
            )

            for (button in flic2Manager.buttons) {
                button.connect()
                attachListener(button)
            }

            val wirelessButtonManager = WirelessButtonManager.initAndGetInstance(
                application.applicationContext, Handler()
            )

            for (button in wirelessButtonManager.buttons) {
                button.connect()
                attachListener(button)
            }

            val iasusButtonManager = BluetoothManager2.initializeAndGet(
                application.applicationContext, Handler()
            )

            for (button in iasusButtonManager.devices) {
                button.connect()
                attachListener(button)
            }

            // The managers used for Sonic, WM500_, FastPTT_TPP+1 and WP300_ names are only
            // initialized here. Their devices are connected later by name through connect or
            // connectLegacy, driven by the receivers or connectBondedDevices.
            SonicDeviceManager.initialize(application.applicationContext, Handler())

            Button2Manager.initialize(application.applicationContext, Handler())

            FastPttDeviceManager.initialize(application.applicationContext, Handler())

            BluetoothButtonManager.initialize(
                application.applicationContext, Handler()
            )

            // Handlers
            var filter = IntentFilter(
                BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED
            )
            // Both receivers are registered on the Application and nothing here unregisters them,
            // so they stay active as long as the process runs.
            application.registerReceiver(headsetReceiver, filter)

            filter = IntentFilter()
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            application.registerReceiver(aclReceiver, filter)


        } else {
            Log.e("BleButtonsHandler", "Cannot connect BT button as permission not granted")
        }
    }

    // Attaches the matching event listener to a button, treating unknown types as BLE devices
    fun registerButton(button: ButtonSource) {
        // None of the three overloads reached from here consults attachedDevices, so registering
        // the same button twice makes it forward each event twice.
        if (button is Flic2Button) {
            attachListener(button)
        } else if (button is WirelessButton) {
            attachListener(button)
        } else {
            // Anything that is neither a Flic2Button nor a WirelessButton must be a BleDevice, or
            // this cast throws ClassCastException.
            attachListener(button as BleDevice)
        }
    }

    private fun attachListener(button: Flic2Button) {
        button.addListener(Flic2EventListener())
    }

    private fun attachListener(device: BleDevice) {
        device.addListener(BleDeviceEventListener())
    }

    private fun attachListener(device: WirelessButton) {
        device.addListener(WirelessButtonEventListener())
    }

    /**
     * attachedDevices.add returns false when this exact object is already present, so a device
     * reached again through connect, connectLegacy or a receiver keeps a single listener. A
     * different object for the same physical device would still get its own. Entries are never
     * removed.
     */
    private fun attachListener(device: FastPttDevice) {
        if (!attachedDevices.add(device)) return
        device.addListener(FastPttEventListener())
    }

    private fun attachListener(device: SonicDevice) {
        if (!attachedDevices.add(device)) return
        device.addListener(SonicEventListener())
    }

    private fun attachListener(device: Button2) {
        if (!attachedDevices.add(device)) return
        device.addListener(Wm500EventListener())
    }

    private fun attachListener(device: MsiBleDevice) {
        if (!attachedDevices.add(device)) return
        device.addListener(MsiBleEventListener())
    }

    private fun hasBluetoothPermission(context: Context): Boolean {
        // Below API 31 (S), BLUETOOTH_CONNECT is not a runtime permission, so true is returned
        // without any check.
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED
    }

    // Connects the bonded supported devices while the headset profile is connected
    fun connectBondedDevices(context: Context) {
        if (!hasBluetoothPermission(context)) {
            return
        }

        var bluetoothAdapter: BluetoothAdapter?
        val bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // On a device without a Bluetooth adapter this returns without doing anything.
        bluetoothAdapter = bluetoothManager.adapter ?: return

        // getProfileConnectionState returns one of the BluetoothProfile STATE_ values. Anything
        // but STATE_CONNECTED, including STATE_CONNECTING, leaves this call doing nothing.
        val connectionState = bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET)

        if (bluetoothAdapter != null && connectionState == BluetoothProfile.STATE_CONNECTED) {
            val bondedDevices = bluetoothManager.adapter.bondedDevices
            for (device in bondedDevices) {
                // Bonded devices with a null name are skipped. Each supported name goes through
                // connect, whose own try/catch keeps one failing device from stopping the loop.
                val deviceName: String = device.name ?: continue
                val isSupportedName = isSupportedDevice(deviceName)
                if (isSupportedName) {
                    connect(deviceName)
                }
            }
        }
    }
}
