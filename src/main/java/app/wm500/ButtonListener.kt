package app.wm500

/** Button events of a WM500; empty unless overridden. */
abstract class ButtonListener {
    open fun onButton(device: Button2, isDown: Boolean, actualButton: ButtonId) {}
}
