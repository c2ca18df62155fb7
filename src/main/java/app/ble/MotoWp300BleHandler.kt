/*
 * Connects to a push-to-talk button with two characteristics, PTT and emergency, over BLE using
 * the Nordic BleManager, and serves as its own connection callback sink. After connecting,
 * GattCallback looks up both characteristics, then subscribes to PTT notifications first and
 * emergency second. Each notification passes through a listener to handleButtonEvent, which
 * forwards it to the ButtonListener, and PTT drops repeated states. A disconnect or link loss
 * re-enqueues a connect to the same device. Call startButtonMonitoring, or setButtonListener
 * before connectDevice, so the button is known before any notification arrives.
 */
package app.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import app.bluetooth3.BaseScanCallback
import app.bluetooth4.MsiBleDevice as ButtonDevice
import app.bluetooth4.ButtonListener
import app.bluetooth4.ButtonType
import app.bonding.BondingListener
import app.gatt.GattUuids
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.BleManagerCallbacks

class MotoWp300BleHandler(
    context: Context
) : BleManager(context), BleManagerCallbacks {
    init {
        // Registers this instance so that the BleManagerCallbacks overrides below receive the
        // manager's connection and bonding events.
        setGattCallbacks(this)
    }

    companion object {
        private const val TAG = "MotoWp300BleHandler"
    }

    /**
     * Assigned in isRequiredServiceSupported and cleared on disconnect or service invalidation, so
     * null means not discovered on the current connection.
     */
    private var pttCharacteristic: BluetoothGattCharacteristic? = null
    private var emergencyCharacteristic: BluetoothGattCharacteristic? = null
    var statusListener: BondingListener? = null
    private var button: ButtonDevice? = null
    private var buttonListener: ButtonListener? = null
    /**
     * Holds the last PTT state that was forwarded, so pttListener can drop an identical state that
     * follows it.
     */
    private var lastButtonState: Byte? = null

    /**
     * Long.MAX_VALUE stands for not ready. onDeviceReady replaces it with the wall-clock time, and
     * a disconnect restores it.
     */
    private var readyTimestamp = Long.MAX_VALUE

    override fun getGattCallback(): BleManagerGattCallback = GattCallback()

    override fun onDeviceReady(device: BluetoothDevice) {
        readyTimestamp = System.currentTimeMillis()
        Log.d(TAG, "onDeviceReady")
    }


    override fun onDeviceDisconnected(device: BluetoothDevice) {
        buttonListener?.onDisconnected(button)
        readyTimestamp = Long.MAX_VALUE
        // Reconnects right away without useAutoConnect, unlike connectDevice.
        connect(device).enqueue()
    }

    override fun onDeviceNotSupported(device: BluetoothDevice) {
        Log.d(TAG, "onDeviceNotSupported")
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        Log.d(TAG, "onDeviceConnecting")
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        Log.d(TAG, "onDeviceDisconnecting")
    }

    override fun onBonded(device: BluetoothDevice) {
        Log.d(TAG, "onBonded")
    }

    override fun onBondingFailed(device: BluetoothDevice) {
        // Tells the status listener with event code 8 and resets the button's reported state to 0,
        // 0.
        statusListener?.onBondingEvent(8, 0, null)
        buttonListener?.onStateChanged(button, 0, 0)
        Log.d(TAG, "onBondingFailed")
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        statusListener?.onConnected()
        buttonListener?.onConnected(button)
        Log.d(TAG, "onDeviceConnected")
    }

    override fun onBondingRequired(device: BluetoothDevice) {
        Log.d(TAG, "onBondingRequired")
        statusListener?.onBondingRequired()
    }

    override fun onLinkLossOccurred(device: BluetoothDevice) {
        Log.d(TAG, "onLinkLossOccurred")
        buttonListener?.onDisconnected(button)
        connect(device).enqueue()
    }

    override fun onServicesDiscovered(device: BluetoothDevice, optionalServicesFound: Boolean) {
        Log.d(TAG, "onServicesDiscovered")
    }

    override fun onError(device: BluetoothDevice, message: String, errorCode: Int) {
        statusListener?.onBondingEvent(3, 0, null)
        // Passes the library's error code on to the button listener, while the status listener
        // always gets event code 3.
        buttonListener?.onStateChanged(button, errorCode, 0)
        Log.d(TAG, "onError: $errorCode")
    }

    private inner class GattCallback : BleManagerGattCallback() {
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            val hrService = gatt.getService(GattUuids.SERVICE_UUID)
            // If the service is missing, neither field is assigned here. The check below then
            // fails, and the manager reports the device as not supported.
            hrService?.let {
                pttCharacteristic = it.getCharacteristic(GattUuids.getPttUuid())
                emergencyCharacteristic = it.getCharacteristic(GattUuids.getEmergencyUuid())
            }
            return pttCharacteristic != null && emergencyCharacteristic != null
        }

        override fun onDeviceDisconnected() {
            // Dropping the references keeps a later connection from reusing characteristics from
            // an old GATT session.
            pttCharacteristic = null
            emergencyCharacteristic = null
            Log.d(TAG, "onDeviceDisconnected")

            buttonListener?.onDisconnected(button)
            statusListener?.onBondingEvent(3, 0, null)
        }

        override fun onServicesInvalidated() {
            pttCharacteristic = null
            emergencyCharacteristic = null
            Log.d(TAG, "onServicesInvalidated")
        }


        override fun initialize() {
            Log.d(TAG, "Registering BT Button Characteristics")
            // Each characteristic gets a notification callback, then its notifications are
            // enabled. Order within the queue is PTT first, then emergency.
            setNotificationCallback(pttCharacteristic).with(pttListener)
            enableNotifications(pttCharacteristic).enqueue()
            setNotificationCallback(emergencyCharacteristic).with(emergencyListener)
            enableNotifications(emergencyCharacteristic).enqueue()
        }
    }


    private val pttListener: BaseScanCallback = object : BaseScanCallback() {
        override fun onDevice(device: BluetoothDevice, state: Byte?) {
            // Ignore a repeated PTT state
            if (null != lastButtonState && null != state) {
                if (lastButtonState?.toInt() == state.toInt()) {
                    return
                }
            }
            handleButtonEvent(ButtonType.PTT, state)
            lastButtonState = state
        }
    }

    private val emergencyListener: BaseScanCallback = object : BaseScanCallback() {
        override fun onDevice(device: BluetoothDevice, state: Byte?) {
            // Emergency has no repeat check, so every notification is forwarded.
            handleButtonEvent(ButtonType.EMERGENCY, state)
        }
    }


    /**
     * Helper method to handle button press and release event
     */
    private fun handleButtonEvent(type: ButtonType, state: Byte?) {
        // Discard invalid PTT and Emergency in case there is no associated button to the packet.
        if (null == button) {
            // button stays null until setButtonListener runs, so notifications received before
            // that are dropped.
            return
        }

        // Any state other than 0 is logged as Pressed, null included. The pressed flag passed
        // below is true only for state 1, so state 2 logs Pressed but passes false.
        Log.d(
            TAG,
            "$type Button State: " + if (state?.toInt() == 0) "Released" else "Pressed"
        )
        buttonListener?.onButtonEvent(button!!, state?.toInt() == 1, type)

    }

    fun startButtonMonitoring(
        button: ButtonDevice,
        buttonListener: ButtonListener,
        device: BluetoothDevice,
    ) {
        // The listener is set before connecting so that connection callbacks and early
        // notifications can reach it.
        setButtonListener(button, buttonListener)

        connectDevice(device)
    }

    fun setButtonListener(button: ButtonDevice, buttonListener: ButtonListener) {
        this.button = button
        this.buttonListener = buttonListener
    }

    fun connectDevice(device: BluetoothDevice) {
        // With autoConnect, Android waits for the device to come into range instead of failing
        // after a direct connection attempt.
        connect(device)
            .useAutoConnect(true)
            .enqueue()
    }
}
