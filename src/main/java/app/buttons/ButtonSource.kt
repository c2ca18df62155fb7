package app.buttons

import app.bluetooth2.DeviceType

/**
 * A PTT button or button device. State: 0 disconnected, 1 connecting, 2 connected (starting),
 * 3 ready.
 */
abstract class ButtonSource {
    lateinit var address: String
    open var name: String = ""
    var purpose = 0

    val id: String get() = address

    abstract fun getState(): Int

    abstract fun getType(): DeviceType

    abstract fun unregisterListener(listener: Any)

    open fun getPriority(): Int = 0

    open fun setPriority(priority: Int) {}
}
