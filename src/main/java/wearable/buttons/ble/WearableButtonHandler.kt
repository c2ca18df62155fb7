/*
 * Connects to a BLE wearable with six push buttons and passes their presses to a ButtonListener.
 * After connecting, its GATT callback looks for six characteristics in one service, and only when
 * all six are present does it subscribe to notifications on each. Each notification goes through
 * that button's scan-callback object into notifyButtonState, which sends a pressed flag and the
 * button id to the listener; PTT drops repeated states. The handler also receives its own
 * connection events, reports connects, errors and bonding results to both listeners, and queues a
 * reconnect after a disconnect or link loss. Nothing reaches the listener until assignButton has
 * run.
 */
package wearable.buttons.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import app.bluetooth3.BaseScanCallback
import app.bonding.BondingListener
import app.gatt.GattUuids
import app.wm500.Button2 as WearableButton
import app.wm500.ButtonId
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.BleManagerCallbacks
import wearable.buttons.ButtonListener
import java.util.UUID

class WearableButtonHandler internal constructor(context: Context) : BleManager(context), BleManagerCallbacks {

    init {
        // Registers this object for its own connection, bonding and error callbacks, so the
        // overrides below are the ones the BleManager calls.
        setGattCallbacks(this)
    }

    /**
     * Only the PTT path drops duplicates. A non-null state equal to the last one is skipped. A
     * null state is always sent and clears the stored state, so the next value is sent whatever it
     * is. Example: the sequence 1, 1, 0, null, 0 sends 1, 0, null, 0.
     */
    private val pttListener: BaseScanCallback = object : BaseScanCallback() {
        override fun onDevice(device: BluetoothDevice, buttonState: Byte?) {
            if (lastButtonState != null) {
                if (buttonState != null && lastButtonState == buttonState) {
                    return
                }
                notifyButtonState(ButtonId.PTT, buttonState)
            } else {
                notifyButtonState(ButtonId.PTT, buttonState)
            }
            // This is stored even when notifyButtonState dropped the event because no button is
            // assigned.
            lastButtonState = buttonState
        }
    }

    /**
     * The other five buttons have no duplicate check, so every notification is forwarded, repeated
     * or not, with that button's own ButtonId.
     */
    private val emergencyListener: BaseScanCallback = object : BaseScanCallback() {
        override fun onDevice(device: BluetoothDevice, buttonState: Byte?) {
            notifyButtonState(ButtonId.EMERGENCY, buttonState)
        }
    }
    private val twoDotListener: BaseScanCallback = object : BaseScanCallback() {
        override fun onDevice(device: BluetoothDevice, buttonState: Byte?) {
            notifyButtonState(ButtonId.TWO_DOT, buttonState)
        }
    }

    private val threeDotListener: BaseScanCallback = object : BaseScanCallback() {
        override fun onDevice(device: BluetoothDevice, buttonState: Byte?) {
            notifyButtonState(ButtonId.THREE_DOT, buttonState)
        }
    }

    private val frontLeftListener: BaseScanCallback = object : BaseScanCallback() {
        override fun onDevice(device: BluetoothDevice, buttonState: Byte?) {
            notifyButtonState(ButtonId.FRONT_LEFT, buttonState)
        }
    }

    private val frontRightListener: BaseScanCallback = object : BaseScanCallback() {
        override fun onDevice(device: BluetoothDevice, buttonState: Byte?) {
            notifyButtonState(ButtonId.FRONT_RIGHT, buttonState)
        }
    }
    /**
     * Last state reported by the PTT button; a repeated PTT state is not dispatched again.
     */
    private var lastButtonState: Byte? = null
    /**
     * The bonding listener, if any.
     */
    var bondingListener: BondingListener? = null
    /**
     * This is passed back to the listener in every callback. It stays null until assignButton
     * runs, so connection callbacks before then report a null button.
     */
    private var button: WearableButton? = null
    private var buttonListener: ButtonListener? = null
    /**
     * Long.MAX_VALUE marks "not connected". It is replaced with the current time in onDeviceReady
     * and restored in onDeviceDisconnected.
     */
    private var connectedAtMillis = Long.MAX_VALUE

    /**
     * isRequiredServiceSupported fills these and initialize reads them. They are set back to null
     * when the device disconnects or its services are invalidated.
     */
    private var pttCharacteristic: BluetoothGattCharacteristic? = null
    private var emergencyCharacteristic: BluetoothGattCharacteristic? = null
    private var twoDotCharacteristic: BluetoothGattCharacteristic? = null
    private var threeDotCharacteristic: BluetoothGattCharacteristic? = null
    private var frontLeftCharacteristic: BluetoothGattCharacteristic? = null
    private var frontRightCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Notifies the button listener about a state change of a button. Nothing is dispatched
     * while no button is assigned.
     *
     * @param buttonId the button id.
     * @param pressed the raw button state; 1 means pressed, 0 means released.
     */
    private fun notifyButtonState(buttonId: ButtonId, pressed: Byte?) {
        // Events that arrive before assignButton are discarded, not queued.
        if (button == null) {
            return
        }
        Log.d("MotoWm500BleHandler", buttonId.toString() + " Button State: " + if (pressed!=null && pressed==0x0.toByte()) "Released" else "Pressed")
        // The listener gets true only for exactly 0x01. Null and every other byte, 0x00 included,
        // arrive as false.
        buttonListener?.onButtonStateChanged(button!!, pressed!=null && pressed==0x1.toByte(), buttonId)
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        connectedAtMillis = System.currentTimeMillis()
        Log.d("MotoWm500BleHandler", "onDeviceReady")
    }

    override fun onDeviceDisconnected(device: BluetoothDevice) {
        // The listener is told before the timestamp is reset and before the reconnect.
        buttonListener?.onButtonDisconnected(button)
        connectedAtMillis = Long.MAX_VALUE
        // Reconnects with a plain connect request, without the autoConnect flag that connectDevice
        // sets.
        connect(device).enqueue()
    }

    override fun onDeviceNotSupported(device: BluetoothDevice) {
        Log.d("MotoWm500BleHandler", "onDeviceNotSupported")
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        Log.d("MotoWm500BleHandler", "onDeviceConnecting")
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        Log.d("MotoWm500BleHandler", "onDeviceDisconnecting")
    }

    override fun onBonded(device: BluetoothDevice) {
        Log.d("MotoWm500BleHandler", "onBonded")
    }

    override fun onBondingFailed(device: BluetoothDevice) {
        // Both listeners hear of the failure, and the button listener always gets error code 0
        // whatever the cause.
        bondingListener?.onBondingEvent(8, 0, null)
        buttonListener?.onButtonError(button, 0, 0)
        Log.d("MotoWm500BleHandler", "onBondingFailed")
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        // The bonding listener is told first, then the button listener. The button listener is
        // called even with no button assigned, and then gets null.
        bondingListener?.onConnected()
        buttonListener?.onButtonConnected(button)
        Log.d("MotoWm500BleHandler", "onDeviceConnected")
    }

    override fun onBondingRequired(device: BluetoothDevice) {
        Log.d("MotoWm500BleHandler", "onBondingRequired")
        bondingListener?.onBondingRequired()
    }

    override fun onLinkLossOccurred(device: BluetoothDevice) {
        Log.d("MotoWm500BleHandler", "onLinkLossOccurred")
        buttonListener?.onButtonDisconnected(button)
        // A link loss is reported as a disconnect and then followed at once by a reconnect request
        // for the same device.
        connect(device).enqueue()
    }

    override fun onServicesDiscovered(device: BluetoothDevice, optionalServicesFound: Boolean) {
        Log.d("MotoWm500BleHandler", "onServicesDiscovered")
    }

    override fun onError(device: BluetoothDevice, message: String, errorCode: Int) {
        bondingListener?.onBondingEvent(3, 0, null)
        // Only errorCode is passed on; the message string is neither forwarded nor logged.
        buttonListener?.onButtonError(button, errorCode, 0)
        Log.d("MotoWm500BleHandler", "onError: $errorCode")
    }
    /**
     * Assigns the button object and the listener and then attempts to connect to the device.
     *
     * @param button         button object.
     * @param buttonListener button listener instance.
     * @param device         device.
     */
    fun bindButton(button: WearableButton, buttonListener: ButtonListener, device: BluetoothDevice) {
        // Assigning first means the button and listener are in place before any connection
        // callback or notification arrives.
        assignButton(button, buttonListener)
        connectDevice(device)
    }

    /**
     * Assigns the button object and the listener to this handler. This method does not attempt to
     * connect to the button device.
     *
     * @param button         button object.
     * @param buttonListener button listener instance.
     */
    fun assignButton(button: WearableButton, buttonListener: ButtonListener) {
        this.button = button
        this.buttonListener = buttonListener
    }

    fun connectDevice(device: BluetoothDevice) {
        // useAutoConnect(true) asks Android to connect whenever the device becomes available,
        // instead of making a single direct attempt. enqueue adds the request to the manager's
        // queue and does not block.
        connect(device)
                .useAutoConnect(true)
                .enqueue()
    }

    override fun getGattCallback(): BleManagerGattCallback {
        // Each call builds a new ButtonGattCallback. Its state lives in the outer class fields, so
        // all instances share the same six characteristics.
        return ButtonGattCallback()
    }

    private inner class ButtonGattCallback : BleManagerGattCallback() {

        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            val deviceInformationService =
                gatt.getService(GattUuids.SERVICE_UUID)
            // If the service is absent, the six fields are left untouched, so the result below
            // depends on whether onDeviceDisconnected or onServicesInvalidated cleared them earlier.
            if (deviceInformationService != null) {
                // getCharacteristic returns null for a UUID the service lacks, which makes the
                // check below fail.
                pttCharacteristic = deviceInformationService
                    .getCharacteristic(GattUuids.getPttUuid())
                emergencyCharacteristic = deviceInformationService
                    .getCharacteristic(GattUuids.getEmergencyUuid())
                threeDotCharacteristic = deviceInformationService
                    .getCharacteristic(getThreeDotUuid())
                twoDotCharacteristic = deviceInformationService
                    .getCharacteristic(getTwoDotUuid())
                frontLeftCharacteristic = deviceInformationService
                    .getCharacteristic(getFrontLeftUuid())
                frontRightCharacteristic = deviceInformationService
                    .getCharacteristic(getFrontRightUuid())
            }
            // Example: a service that exposes five of the six characteristics returns false, even
            // though those five stay stored.
            return pttCharacteristic != null && emergencyCharacteristic != null && twoDotCharacteristic != null && threeDotCharacteristic != null && frontLeftCharacteristic != null && frontRightCharacteristic != null
        }

        override fun onDeviceDisconnected() {
            // This must clear the same six fields that isRequiredServiceSupported fills, or a later check could pass on
            // stale characteristics.
            pttCharacteristic = null
            emergencyCharacteristic = null
            twoDotCharacteristic = null
            threeDotCharacteristic = null
            frontLeftCharacteristic = null
            frontRightCharacteristic = null
            Log.d("MotoWm500BleHandler", "onDeviceDisconnected")
            // Unlike onServicesInvalidated, this also reports the disconnect to both listeners.
            buttonListener?.onButtonDisconnected(button)
            val bondListener = bondingListener
            // Sends the same bonding event code that onError sends.
            bondListener?.onBondingEvent(3, 0, null)
        }

        override fun onServicesInvalidated() {
            // This only clears state. No listener is told, unlike onDeviceDisconnected.
            pttCharacteristic = null
            emergencyCharacteristic = null
            twoDotCharacteristic = null
            threeDotCharacteristic = null
            frontLeftCharacteristic = null
            frontRightCharacteristic = null
            Log.d("MotoWm500BleHandler", "onServicesInvalidated")
        }

        override fun initialize() {
            Log.d("MotoWm500BleHandler", "Registering BT Button Characteristics")
            // Each characteristic gets its callback before its enable request is queued, so a
            // notification never arrives without a handler. The requests run in queue order: PTT,
            // emergency, two-dot, three-dot, front-left, front-right. The fields are non-null here
            // because isRequiredServiceSupported returned true only when all six were found.
            setNotificationCallback(pttCharacteristic)
                .with(pttListener)
            enableNotifications(pttCharacteristic)
                .enqueue()

            setNotificationCallback(emergencyCharacteristic)
                .with(emergencyListener)
            enableNotifications(emergencyCharacteristic)
                .enqueue()

            setNotificationCallback(twoDotCharacteristic)
                .with(twoDotListener)
            enableNotifications(twoDotCharacteristic)
                .enqueue()

            setNotificationCallback(threeDotCharacteristic)
                .with(threeDotListener)
            enableNotifications(threeDotCharacteristic)
                .enqueue()

            setNotificationCallback(frontLeftCharacteristic)
                .with(frontLeftListener)
            enableNotifications(frontLeftCharacteristic)
                .enqueue()

            setNotificationCallback(frontRightCharacteristic)
                .with(frontRightListener)
            enableNotifications(frontRightCharacteristic)
                .enqueue()
        }
    }
    companion object {
        /**
         * These four characteristics are resolved from this service's UUIDs in isRequiredServiceSupported, alongside the
         * two taken from GattUuids.
         */
        private val THREE_DOT_UUID = UUID.fromString("0005FD8E-0000-1000-8000-00805F9B34FB")
        private val FRONT_LEFT_UUID = UUID.fromString("0006FD8E-0000-1000-8000-00805F9B34FB")
        private val FRONT_RIGHT_UUID = UUID.fromString("0007FD8E-0000-1000-8000-00805F9B34FB")
        private val TWO_DOT_UUID = UUID.fromString("0008FD8E-0000-1000-8000-00805F9B34FB")

        /**
         * Each getter returns the fixed UUID above, so other code can use the same values that
         * isRequiredServiceSupported looks up.
         */
        fun getFrontLeftUuid(): UUID {
            return FRONT_LEFT_UUID
        }

        fun getFrontRightUuid(): UUID {
            return FRONT_RIGHT_UUID
        }

        fun getThreeDotUuid(): UUID {
            return THREE_DOT_UUID
        }

        fun getTwoDotUuid(): UUID {
            return TWO_DOT_UUID
        }
    }
}
