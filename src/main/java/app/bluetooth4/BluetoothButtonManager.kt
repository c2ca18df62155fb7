/*
 * Keeps one process-wide button manager and routes monitoring of BLE buttons to one
 * MotoWp300BleHandler per Bluetooth address. The companion builds the instance eagerly, and
 * initialize must run before getInstance, which otherwise throws. findDeviceByName returns
 * MsiBleDevice objects tied to this manager. Their connect calls come back into
 * bindButtonListener, which resolves the remote device and starts monitoring on the cached or new
 * handler.
 */
package app.bluetooth4

import android.content.Context
import android.os.Handler
import app.ble.MotoWp300BleHandler
import app.buttons.BaseButtonManager as ButtonController
import bluetooth.HandlerWrapper as HandlerBridge
import java.util.Hashtable

class BluetoothButtonManager() : ButtonController(){

	/**
	 * Keyed by Bluetooth address. Nothing here removes entries, so the handler made for an address
	 * is reused by every later bind of that address.
	 */
	private val buttonControllers: Hashtable<String, MotoWp300BleHandler> = Hashtable<String, MotoWp300BleHandler>()

	fun bindButtonListener(msiBleButton: MsiBleDevice, buttonListener: ButtonListener) {
		val bdAddress = msiBleButton.bdAddress
		// When the lookup gives null, no handler is created and no monitoring starts.
		adapter.getRemoteDevice(bdAddress)?.also { bluetoothDevice ->
			getOrCreateController(bdAddress).startButtonMonitoring(msiBleButton, buttonListener, bluetoothDevice)
		}
	}

	private fun getOrCreateController(bdAddress: String): MotoWp300BleHandler {
		return if (buttonControllers.containsKey(bdAddress)) {
			buttonControllers[bdAddress]!!
		} else {
			// Throws if contextRef holds no context at this point.
			val controller = MotoWp300BleHandler(contextRef.get()!!)
			buttonControllers.put(bdAddress, controller)
			controller
		}
	}

	fun findDeviceByName(name: String): MsiBleDevice? {
		for (device in bluetoothManager.adapter.bondedDevices) {
			val deviceName = device.name
			// This is an exact, case-sensitive match. The first bonded device in the set's
			// iteration order wins, and each call builds a new MsiBleDevice.
			if (deviceName == name) {
				return MsiBleDevice(this, device.address)
			}
		}
		return null
	}

	companion object {

		private var instance: BluetoothButtonManager = BluetoothButtonManager()
		private fun initBluetooth(context: Context, handler: Handler) {
			instance.initialize(context, HandlerBridge(handler))
		}

		fun getInstance(): BluetoothButtonManager {
			synchronized(instance.initializeLock) {
				// The flag is read under the same lock object the base class exposes, so
				// getInstance sees a consistent initialized state.
				if (!instance.initialized) {
					throw IllegalStateException("Not initialized")
				}
				return instance
			}
		}

		/**
		 * Runs initialize on every call and always returns the same instance.
		 */
		fun initialize(context: Context, handler:Handler): BluetoothButtonManager {
			initBluetooth(context, handler)
			return instance
		}
	}
}
