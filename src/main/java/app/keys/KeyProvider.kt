package app.keys

import app.tcp.packet.CommandPacket

object KeyProvider {
    /** The shared packet password. */
    fun password(): String = CommandPacket.encryptionKey()
}
