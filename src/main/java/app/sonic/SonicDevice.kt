/*
 * Wraps one paired Bluetooth button device as a ButtonSource. connect() opens an RFCOMM serial
 * socket and starts a background thread that polls the input stream, and that thread turns the
 * incoming text into press and release events for registered SonicDeviceListeners. A built-in
 * listener mirrors these events into connectionState: 0 after a disconnect or detach and 3 once
 * connected. Listeners are added and removed through the manager's post, but notifications go out
 * directly on the calling thread or on the reader thread.
 */
package app.sonic

import app.bluetooth2.DeviceType
import app.buttons.ButtonSource
import app.util.ListenerList as ListenerSet
import bluetooth.SERIAL_PORT_UUID
import bluetooth.splitByAll
import android.bluetooth.BluetoothSocket
import android.util.Log
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class SonicDevice(
		private val manager: SonicDeviceManager,
		bdAddress: String, bdName: String
): ButtonSource() {

	companion object {
		private const val LABEL = "SonicDevice"

		private val HUB_NAMES = listOf("BTRSM", "BTHUB")
		private val KEY_NAMES = listOf("BTRCU", "BTKEY", "BTPTT", "BTFOB")

		/**
		 * Matching is by substring, so a name such as "MyBTHUB2" counts as a hub.
		 */
		fun isHub(deviceName: String) = HUB_NAMES.any(deviceName::contains)
		fun isKey(deviceName: String) = KEY_NAMES.any(deviceName::contains)

		fun isDevice(deviceName: String) = isHub(deviceName) || isKey(deviceName)
	}

	override fun getType(): DeviceType {
		return DeviceType.SONIC
	}

	override fun setPriority(priority: Int) {}

	override fun getPriority() = 0

	private val listeners = ListenerSet<SonicDeviceListener>()

	private val listener = object : SonicDeviceListener() {
		override fun onDisconnected(device: SonicDevice) {
			connectionState = 0
		}

		override fun onConnected(device: SonicDevice) {
			connectionState = 3
		}

		override fun onDetached(device: SonicDevice) {
			connectionState = 0
		}
	}

	init {
		address = bdAddress ; name = bdName
		listeners.add(listener)
	}

	var connectionState = 0
		private set

	override fun getState() = connectionState

	override fun unregisterListener(listener: Any) {
		removeListener(listener as SonicDeviceListener)
	}

	fun addListener(listener: SonicDeviceListener) {
		manager.post { listeners.add(listener) }
	}

	fun removeListener(listener: SonicDeviceListener) {
		manager.post { listeners.remove(listener) }
	}

	/**
	 * Does nothing if the manager has no remote device for the address. BluetoothSocket.connect()
	 * blocks the caller until it succeeds or fails, and onConnected fires only after the streams
	 * are taken and the reader has started.
	 */
	fun connect() {
		manager.getRemoteDevice(address)?.let { device ->
			listeners.forEach { it.onConnecting(this) }
			try {
				device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID).also { socket = it }?.let { socket ->
					socket.connect()
					inputStream = socket.inputStream
					outputStream = socket.outputStream
					startReader()
					listeners.forEach { it.onConnected(this) }
				}
			} catch (ie: Exception) {
				// Any failure, including connect(), closes the socket just created and reports
				// onDisconnected.
				try { socket?.close() } catch (e: IOException) {}
				listeners.forEach { it.onDisconnected(this) }
			}
		}
	}

	/**
	 * Sets stopped before closing the socket, so a read error caused by the close ends the reader
	 * loop without a second disconnect.
	 */
	fun disconnect() {
		stopped = true
		try { socket?.close() } catch (ie: IOException) {}
		listeners.forEach { it.onDisconnected(this) }
	}

	private var socket: BluetoothSocket? = null
	private var inputStream: InputStream? = null
	private var outputStream: OutputStream? = null

	private var stopped = false

	private fun startReader() {
		stopped = false
		Thread{ readLoop() }.start()
	}

	private fun readLoop() {
		// The loop polls available() rather than blocking in read(), so each pass reads only the
		// bytes that have already arrived.
		while (!Thread.currentThread().isInterrupted && !stopped) {
			try {
				inputStream!!.let { stream ->
					val count = stream.available()
					val buffer = ByteArray(count)
					if (count > 0) {
						stream.read(buffer)
						String(buffer, Charsets.UTF_8).let(::handleMessage)
					}
				}
			} catch (ie: IOException) {
				// A read error ends the loop as disconnect() does, unless disconnect() closed the socket.
				if (!stopped) disconnect()
			}
		}
	}

	private var details: String? = null

	private fun parseDetails(text: String) {
		details = text
		text.split(";").forEach { line ->
			Log.d(LABEL, "Device Details: $line")
		}
	}

	private fun handleButton(pressed: Boolean, text: String) {
		Log.d(LABEL, "Processing \"$text\"")
		try {
			// A missing number or an out-of-range one throws, and the catch below only logs it.
			// For example, "=3;" gives 3, which selects entries[2], VOLUME_UP.
			val button = SonicButton.parse(text)
			listeners.forEach { it.onButton(this, pressed, button) }
			Log.d(LABEL, "${if (pressed) "Pressed" else "Released"}:$button")
		} catch (e: Exception) {
			Log.e(LABEL, "Failed to process", e)
		}
	}

	private fun handleMessage(text: String) {
		// Any chunk that contains "ET=" is stored as device details and is never scanned for
		// buttons.
		if (text.contains("ET=")) {
			parseDetails(text)
		} else {
			Log.d(LABEL, "Received: $text")
			val bits = text.splitByAll("BP", "BR")
			if (bits.size > 1) {
				// Each "BP" or "BR" element is paired with the element that follows it.
				for (i in bits.indices) {
					// This range holds only i+1 and is empty for the last index. For example, bits
					// ["BP", "=1;"] gives i=0, j=1, which calls handleButton(true, "=1;"), and
					// then i=1 does nothing.
					for (j in i+1 until minOf(i + 2, bits.size)) {
						val prefix = bits[i]
						if (j < bits.size) {
							val value = bits[j]
							when {
								prefix == "BP" -> handleButton(true, value)
								prefix == "BR" -> handleButton(false, value)
								else -> Log.d(LABEL, "Unprocessed $prefix $value")
							}
						} else {
							Log.d(LABEL, "Unprocessed $prefix")
						}
					}
				}
			} else {
				Log.e(LABEL, "Unprocessed $text")
			}
		}
	}

	/**
	 * Only notifies listeners, which lets the built-in one reset connectionState to 0; the socket
	 * is left open.
	 */
	internal fun detach() {
		listeners.forEach { it.onDetached(this) }
	}
}
