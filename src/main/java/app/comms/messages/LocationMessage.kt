/*
 * A location message keyed by a UUID. It is built either from a Control.Location, whose UUID comes
 * from locationUuid(), or from a raw type byte and packet that are handed to the superclass.
 */
package app.comms.messages

import app.comms.UuidMessage
import app.tcp.packet.locationUuid
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import io.ktor.utils.io.core.ByteReadPacket

class LocationMessage : UuidMessage {
    internal constructor(
        location: Control.Location
    ) : super(
        MessageType.LOCATION,
        location.locationUuid(),
        location.toByteArray()
    )

    constructor(
        type: Byte,
        packet: ByteReadPacket
    ) : super(type, packet)
}
