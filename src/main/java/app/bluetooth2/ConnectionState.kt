package app.bluetooth2

import app.buttons.ButtonSource

/** Press and release of any button; actualButton is the device's own button id, or null. */
interface ConnectionState {
    fun onPress(button: ButtonSource, actualButton: Any?)

    fun onRelease(button: ButtonSource, actualButton: Any?)
}
