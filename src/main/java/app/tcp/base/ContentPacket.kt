/*
 * Base for CommandPacket kinds, built from a type, payload and encryption choice, or read from a
 * received packet.
 */
package app.tcp.base

import io.ktor.utils.io.core.ByteReadPacket
import app.tcp.packet.CommandPacket
import cs.android.voip.comms.tcp.MessageType

abstract class ContentPacket : CommandPacket {
    constructor(type: MessageType, payload: ByteArray, isEncrypted: Boolean) : super(type, payload, isEncrypted)
    constructor(type: Byte, packet: ByteReadPacket) : super(type, packet)
}
