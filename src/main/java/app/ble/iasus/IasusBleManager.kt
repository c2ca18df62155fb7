/*
 * Connects to a BLE button through the Nordic BleManager and relays connection, press, loss and
 * error events to a DeviceStateListener and an optional BondingListener. A connect call enqueues
 * the request. Once connected, the library calls isRequiredServiceSupported, then initialize,
 * which hooks buttonCallback to the button characteristic and enables indications. deviceConsumer
 * runs when enabling succeeds. setButtonAndListener or connect must supply the button first, or
 * the button reports are skipped. After a disconnect or link loss, a reconnect to the same device
 * is enqueued.
 */
package app.ble.iasus

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import app.bluetooth3.BaseScanCallback
import app.bonding.BondingListener
import app.bluetooth5.BleDevice
import app.bluetooth5.BluetoothManager2
import app.bluetooth5.DeviceStateListener
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.BleManagerCallbacks
import no.nordicsemi.android.ble.callback.SuccessCallback
import java.util.UUID

class IasusBleManager(context: Context, iasusButtonManager: BluetoothManager2) : BleManager(context), BleManagerCallbacks {

    companion object {
        @JvmField
        val serviceUuid= UUID.fromString("be26bb70-06fb-4b1a-a4e6-2c3d3d27ea84")
        val characteristicUuid= UUID.fromString("aae1eb4b-b346-4d81-9758-f8ec777188eb")
    }

    /**
     * deviceConsumer clears this after its first successful setup, so it must be set again before
     * each connection that should report code 0 with a new BleDevice.
     */
    var connectionCallback: BondingListener? = null
    /**
     * Set only by isRequiredServiceSupported and cleared when services are invalidated or the
     * device disconnects.
     */
    private var buttonCharacteristic: BluetoothGattCharacteristic? = null
    private var extraCharacteristic: BluetoothGattCharacteristic? = null
    private val buttonManager = iasusButtonManager

    /**
     * Long.MAX_VALUE means no ready connection; onDeviceReady sets the current time and
     * onDeviceDisconnected resets it.
     */
    private var lastConnectedMillis = Long.MAX_VALUE

    /**
     * Registers this instance as its own BleManagerCallbacks, so the class-level overrides receive
     * the library's connection events.
     */
    init {
        setGattCallbacks(this)
    }

    override fun getGattCallback(): BleManagerGattCallback {
        return GattCallback()
    }

    private inner class GattCallback : BleManagerGattCallback() {
        // Registers the device with the button manager when a connection request is pending
        private val deviceConsumer = SuccessCallback { device: BluetoothDevice ->
            if(connectionCallback != null){
                val bleDevice = BleDevice(buttonManager, bluetoothDevice.address)
                buttonManager.addDevice(bleDevice)
                // Reports once, then clears the listener, so later reconnects add no further
                // BleDevice to buttonManager.
                connectionCallback?.onBondingEvent(0,0,bleDevice)
                connectionCallback = null
            }
            // Unlike the block above, this runs on every successful setup, reconnects included.
            button?.let { button ->
                buttonListener?.onDeviceBonded(button)
            }


        }

        /**
         * Caches the characteristic that initialize subscribes to. A missing service or
         * characteristic returns false, so the device is treated as unsupported.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            val buttonService = gatt.getService(serviceUuid)
            if (buttonService != null) {
                buttonCharacteristic = buttonService.getCharacteristic(characteristicUuid)
            }
            return buttonCharacteristic != null
        }

        override fun initialize() {
            Log.d("IasusBleManager", "Registering BT Button Characteristic")
            // The handler is registered before the indication request is enqueued, so values from
            // the characteristic reach buttonCallback.
            setNotificationCallback(buttonCharacteristic)
                .with(buttonCallback)
            enableIndications(buttonCharacteristic)
                .done(deviceConsumer)
                .enqueue()
        }

        override fun onServicesInvalidated() {
            // Dropped so a characteristic from invalidated services is never reused;
            // isRequiredServiceSupported must find it again.
            buttonCharacteristic = null
            extraCharacteristic = null
            Log.d("IasusBleManager", "onServicesInvalidated")
        }

        override fun onDeviceDisconnected(){
            buttonCharacteristic = null
            extraCharacteristic = null
            Log.d("IasusBleManager", "onDeviceDisconnected")
            button?.let { button ->
                buttonListener?.onDeviceLost(button)
            }
            // Passes code 3 but keeps connectionCallback set.
            connectionCallback?.onBondingEvent(3,0,null)
        }
    }

    private val buttonCallback: BaseScanCallback = object : BaseScanCallback() {
        override fun onDevice(device: BluetoothDevice, value: Byte?) {
            // Values are ignored until a button has been supplied.
            button ?: return
            Log.d("IasusBleManager", "Button State: " + (if (value?.toInt() == 0) "Released" else "Pressed"))
            // Reports true only for a value of 1; a null value or any other byte gives false.
            buttonListener?.onConnectionChanged(button!!, value?.toInt() == 1)
        }
    }

    /**
     * Until setButtonAndListener runs, both are null, and every report that needs the button is
     * skipped.
     */
    private var button: BleDevice? = null
    private var buttonListener: DeviceStateListener? = null

    // Function to set button and buttonListener
    fun setButtonAndListener(newButton: BleDevice, newButtonListener: DeviceStateListener) {
        button = newButton
        buttonListener = newButtonListener
    }

    /**
     * Button and listener are set before the request is enqueued, so this connection's events
     * reach the listener.
     */
    fun connect(newButton: BleDevice, newButtonListener: DeviceStateListener,device: BluetoothDevice){
        setButtonAndListener(newButton,newButtonListener)
        connectDevice(device)
    }

    fun connectDevice(device: BluetoothDevice){
        // With Android's autoConnect, the request waits for the device to come into range instead
        // of failing quickly.
        connect(device).useAutoConnect(true).enqueue()
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        lastConnectedMillis = System.currentTimeMillis()
        Log.d("IasusBleManager", "onDeviceReady")
    }

    override fun onDeviceDisconnected(device: BluetoothDevice) {
        button?.let { button ->
            buttonListener?.onDeviceLost(button)
        }
        lastConnectedMillis = Long.MAX_VALUE
        // Each disconnect enqueues one reconnect to the same device; this request does not set
        // useAutoConnect.
        connect(device).enqueue()
    }

    override fun onDeviceNotSupported(device: BluetoothDevice) {
        Log.d("IasusBleManager", "onDeviceNotSupported")
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        Log.d("IasusBleManager", "onDeviceConnecting")
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        Log.d("IasusBleManager", "onDeviceDisconnecting")
    }

    override fun onBonded(device: BluetoothDevice) {
        Log.d("IasusBleManager", "onBonded")
    }

    override fun onBondingFailed(device: BluetoothDevice) {
        // Codes 8 and 0 are passed as they stand; button may be null here.
        connectionCallback?.onBondingEvent(8,0,null)
        buttonListener?.onBondStateChanged(button, 0, 0)
        Log.d("IasusBleManager", "onBondingFailed")
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        // Runs when the link connects, before service discovery and initialize, so onDeviceFound
        // comes before deviceConsumer's onDeviceBonded.
        connectionCallback?.onConnected()

        button?.let { button ->
            buttonListener?.onDeviceFound(button)
        }

        Log.d("IasusBleManager", "onDeviceConnected")
    }

    override fun onBondingRequired(device: BluetoothDevice) {
        Log.d("IasusBleManager", "onBondingRequired")
        connectionCallback?.onBondingRequired()
    }

    override fun onLinkLossOccurred(device: BluetoothDevice) {
        Log.d("IasusBleManager", "onLinkLossOccurred")
        button?.let { button ->
            buttonListener?.onDeviceLost(button)
        }
        // Link loss also enqueues a reconnect to the same device.
        connect(device).enqueue()
    }

    override fun onServicesDiscovered(device: BluetoothDevice, optional: Boolean) {
        Log.d("IasusBleManager", "onServicesDiscovered")
    }

    override fun onError(device: BluetoothDevice, message: String, errorCode: Int) {
        // Passes code 3 to the bonding listener, while the state listener receives the library's
        // errorCode.
        connectionCallback?.onBondingEvent(3,0,null)
        buttonListener?.onBondStateChanged(button, errorCode, 0)
        Log.d("IasusBleManager", "onError: $errorCode")
    }
}
