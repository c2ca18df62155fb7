/*
 * Holds one shared manager that must be initialized with a Context and Handler before
 * getInstance() works, and hands out SonicDevice sources by name.
 */
package app.sonic

import bluetooth.BluetoothDevices
import app.buttons.BaseButtonManager as ButtonSourceManager
import bluetooth.HandlerWrapper as HandlerExecutor
import android.content.Context
import android.os.Handler

class SonicDeviceManager(): ButtonSourceManager() {

	companion object {
		private var instance = SonicDeviceManager()

		fun getInstance(): SonicDeviceManager {
			synchronized(instance.initializeLock) {
				check(instance.initialized) { "Not initialized" }
			}
			return instance
		}

		private fun initializeInternal(context: Context, handler: Handler) {
			instance.initialize(context, HandlerExecutor(handler))
		}

		fun initialize(context: Context, handler: Handler) = instance.also { initializeInternal(context, handler) }
	}

	/**
	 * Returns the cached source with this name. Otherwise it creates and caches one from the first
	 * bonded device that passes isDevice and has the same name.
	 */
	override fun getDevice(name: String): SonicDevice? {
		return getSources().firstOrNull{ it.name == name } as SonicDevice? ?: run {
			BluetoothDevices.getFilteredBondedDevices(bluetoothManager, SonicDevice.Companion::isDevice).firstOrNull{ it.name == name }?.let { device ->
				SonicDevice(this, device.address, device.name).also { getSources().add(it) }
			}
		}
	}

	/**
	 * Calls getInstance(), so it throws IllegalStateException before initialization.
	 */
	fun removeDevice(name: String) {
		getInstance().getDevice(name)?.detach()
		getSources().removeIf { it.name == name }
	}
}
