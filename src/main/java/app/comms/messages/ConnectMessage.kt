/*
 * Builds and sends the opening Connect message. The companion fills in the server instance UUID,
 * the client type, a fixed port value, the session time and the protocol version. The message
 * reads its type byte through the protobuf enum's numeric lookup.
 */
package app.comms.messages

import app.comms.BytesMessage
import app.net.UuidUtils
import cs.android.voip.comms.tcp.ClientType
import cs.android.voip.comms.tcp.ConnectDsl
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import java.util.UUID

class ConnectMessage(
    connect: Control.Connect
) : BytesMessage(
    MessageType.CONNECT,
    connect.toByteArray(),
) {
    override fun messageTypeOf(value: Byte): MessageType {
        return MessageType.forNumber(value.toInt())
    }

    companion object {
        fun buildConnect(
            serverInstance: UUID,
            version: Int,
            fileTransfer: Boolean = false,
        ): Control.Connect {
            // Milliseconds since the protocol's fixed epoch, never negative.
            val sessionTime = (System.currentTimeMillis() - 1672560000000L).coerceAtLeast(0L)
            val connect = ConnectDsl.create(Control.Connect.newBuilder())
            connect.payload = UuidUtils.toProtoBytes(serverInstance)
            // Only a file-transfer connection reports FILE_TRANSFER_SOCKET; every other connection
            // reports ANDROID.
            connect.peer = if (fileTransfer) {
                ClientType.FILE_TRANSFER_SOCKET
            } else {
                ClientType.ANDROID
            }
            connect.port = 4
            connect.sessionId = sessionTime
            connect.version = version
            return connect.build()
        }
    }
}
