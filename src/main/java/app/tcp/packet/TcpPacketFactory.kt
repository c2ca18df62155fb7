/*
 * Turns one framed inbound packet into a typed CommandPacket by reading the leading type byte and
 * handing the rest of the stream to the matching packet class. Several cases end in null: types
 * the client only sends, unknown numbers, failed CRC checks and any exception during construction.
 * Callers therefore get either a packet that passed isCrcValid or nothing.
 */
package app.tcp.packet

import app.tcp.control.ChannelInfoPacket as ChannelAcknowledgementPacket
import app.tcp.control.ChannelDeltaPacket as ChannelListDeltaPacket
import app.tcp.control.ChannelListPacket
import app.tcp.control.EndpointPacket
import app.tcp.control.PeerDeltaPacket as PeerIdentityListDeltaPacket
import app.tcp.control.UserListPacket as PeerIdentityListPacket
import app.tcp.control.LocationDeltaPacket as PeerLocationListDeltaPacket
import app.tcp.control.PeerListPacket as PeerLocationListPacket
import app.tcp.control.ServerDetailsPacket
import app.tcp.control.ErrorPacket as ServerMessagePacket
import android.util.Log
import app.comms.messages.LocationMessage
import cs.android.voip.comms.tcp.MessageType
import comms.management.ManagementCommandPacket
import io.ktor.utils.io.core.ByteReadPacket

object TcpPacketFactory {

    private const val TAG = "TcpPacketFactory"

    fun parse(byteReadPacket: ByteReadPacket): CommandPacket? {

        // The type byte is consumed before the lookup, so the stream has advanced by one byte even
        // when the type is unknown. Byte is signed, so a value above 127 reaches forNumber as a
        // negative number.
        val control: Byte = byteReadPacket.readByte()

        // When forNumber finds no constant for the number, the let block is skipped and parse
        // returns null without logging.
        return MessageType.forNumber( control.toInt() )?.let { ctrlEnum ->

            try {

                when (ctrlEnum) {

                    // Each constructor gets the raw type byte and the stream positioned just after
                    // it, and reads its own body from there.
                    MessageType.SERVER_DETAILS -> ServerDetailsPacket(control, byteReadPacket)
                    MessageType.SERVER_MESSAGE -> ServerMessagePacket(control, byteReadPacket)

                    MessageType.LOCATION -> LocationMessage(control, byteReadPacket)

                    MessageType.PEER_IDENTITY_LIST -> PeerIdentityListPacket(control, byteReadPacket)

                    MessageType.PEER_IDENTITY_LIST_DELTA -> PeerIdentityListDeltaPacket(control, byteReadPacket)

                    MessageType.PEER_LOCATION_LIST -> PeerLocationListPacket(control, byteReadPacket)

                    MessageType.PEER_LOCATION_LIST_DELTA -> PeerLocationListDeltaPacket(control, byteReadPacket)

                    MessageType.CHANNEL_LIST -> ChannelListPacket(control, byteReadPacket)

                    MessageType.CHANNEL_LIST_DELTA -> ChannelListDeltaPacket(control, byteReadPacket)

                    MessageType.CHANNEL_ACKNOWLEDGEMENT -> ChannelAcknowledgementPacket(control, byteReadPacket)

                    MessageType.ENDPOINT -> EndpointPacket(control, byteReadPacket)

                    MessageType.CALL_REQUEST -> RelayPacket(control, byteReadPacket)
                    MessageType.CALL_RESPONSE -> ForwardPacket(control, byteReadPacket)

                    MessageType.PROXY_INSTANCE -> ProxyInstancePacket(control, byteReadPacket)
                    MessageType.PROXY_CHANNEL -> ProxyChannelPacket(control, byteReadPacket)
                    MessageType.PROXY_DIRECT -> ProxyDirectPacket(control, byteReadPacket)

                    MessageType.CONVERSATION -> MessagingPacket(control, byteReadPacket)

                    MessageType.MANAGEMENT_COMMAND -> ManagementCommandPacket(control, byteReadPacket)

                    // These are the outbound types that PacketBuilder and its message classes
                    // produce; receiving one is logged and dropped.
                    MessageType.CONNECT,
                    MessageType.IDENTITY,
                    MessageType.KEEP_ALIVE,
                    MessageType.CHANNEL_CHANGE,
                    MessageType.CHANNEL_REQUEST,
                    MessageType.CHANNEL_DELETE_REQUEST ->
                        {
                            Log.e(TAG, "Unexpected packet type $ctrlEnum")
                            null
                        }

                    MessageType.UNRECOGNIZED -> {
                        Log.e(TAG, "UNRECOGNIZED packet type ${control.toInt()}")
                        null
                    }
                }?.takeIf { packet ->

                    if (packet.isCrcValid() == false) {
                        // A packet whose CRC does not match is discarded here, so no caller ever
                        // sees it.
                        Log.e(TAG, "packet failed CRC check $ctrlEnum")
                        false
                    } else {
                        true
                    }

                }

            } catch (e: Exception) {

                // Catches failures from the constructors and from isCrcValid alike, so a malformed
                // body yields null rather than propagating to the caller.
                Log.e(TAG, "Exception processing $ctrlEnum", e)

                null

            }

        }

    }

}
