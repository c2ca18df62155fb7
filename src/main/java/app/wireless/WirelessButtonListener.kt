package app.wireless

import bluetooth.DeviceCallback

/** Callbacks of a wireless (PTT-Z) button; onConnectionChanged carries the button press. */
abstract class WirelessButtonListener : DeviceCallback<WirelessButton>()
