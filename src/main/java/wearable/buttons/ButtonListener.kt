package wearable.buttons

import app.wm500.Button2
import app.wm500.ButtonId

/** Events of a WM500 BLE button, as WearableButtonHandler reports them. */
interface ButtonListener {
    fun onButtonStateChanged(button: Button2, pressed: Boolean, buttonId: ButtonId)

    fun onButtonConnected(button: Button2?)

    fun onButtonDisconnected(button: Button2?)

    fun onButtonError(button: Button2?, errorCode: Int, detail: Int)
}
