/*
 * Serialises a TcpKeepAlive message into a DataPacket tagged with the KEEP_ALIVE message type.
 */
package app.tcp.packet

import app.tcp.base.DataPacket
import cs.android.voip.comms.tcp.Control.TcpKeepAlive
import cs.android.voip.comms.tcp.MessageType

class KeepAlivePacket : DataPacket {
    constructor(keepAlive: TcpKeepAlive) : super(MessageType.KEEP_ALIVE, keepAlive.toByteArray())
}
