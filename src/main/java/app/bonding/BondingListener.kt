package app.bonding

import app.buttons.ButtonSource

/** Progress of a button scan or bonding; result 0 with a device means success. */
interface BondingListener {
    fun onBondingEvent(result: Int, conf: Int, device: ButtonSource?)

    fun onDeviceFound(bdAddr: String)

    fun onConnected()

    fun onBondingRequired()
}
