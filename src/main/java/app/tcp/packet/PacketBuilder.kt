/*
 * Builds the outgoing byte arrays for the TCP control connection, one function per kind of
 * request. Each function fills a protobuf message through the generated Kotlin builders and hands
 * it to a packet or message class whose toBytes() produces the wire form. Conversation traffic
 * goes through wrapPayload, which tags the inner message with an integer kind and the conversation
 * UUID inside a MessagingPacket. Voice and point-of-interest traffic goes into proxy packets
 * addressed to a user, the current channel or the session. Several functions read ChannelState for
 * the session or channel UUID, so that state must be set before they are called.
 */
package app.tcp.packet

import app.net.UuidUtils.toProtoBytes
import app.voip.state.ChannelState
import app.voip.state.PlatformCheck
import app.comms.messages.ChannelChangeMessage
import app.comms.messages.ChannelDeleteMessage
import app.comms.messages.ChannelRequestMessage
import app.comms.messages.ConnectMessage
import app.comms.messages.IdentityMessage
import app.comms.messages.LocationMessage
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.google.protobuf.timestamp
import cs.android.voip.comms.tcp.CommandType
import cs.android.voip.comms.tcp.Control.PointOfInterest
import cs.android.voip.comms.tcp.command
import cs.android.voip.comms.tcp.deliveryStatusContentPayload
import cs.android.voip.comms.tcp.fileContentPayload
import cs.android.voip.comms.tcp.filePartPayload
import cs.android.voip.comms.tcp.fileSignalPayload
import cs.android.voip.comms.tcp.location
import cs.android.voip.comms.tcp.messageContentPayload
import cs.android.voip.comms.tcp.messagingPayload
import cs.android.voip.comms.tcp.newConversationPayload
import cs.android.voip.comms.tcp.newMessagePayload
import cs.android.voip.comms.tcp.tcpKeepAlive
import cs.android.voip.comms.tcp.textToSpeechMessage
import cs.android.voip.comms.tcp.tone
import cs.android.voip.comms.tcp.typingInConversationContentPayload
import java.security.SecureRandom
import java.time.Instant
import java.util.UUID
import rng.RandomUtil
import numeric.NumericUtils
import com.google.protobuf.kotlin.toByteString

object PacketBuilder {

    /**
     * Created only on the first keepAlive call, through getRandom, so no SecureRandom is built
     * until a keep-alive is needed; lazy's default mode synchronizes that first creation across
     * threads.
     */
    private val random = lazy { SecureRandom() }

    fun acknowledgement(acknowledgement: Short): ByteArray {
        return ChannelChangeMessage(ChannelState.sessionUuid, acknowledgement)
                .toBytes()
    }

    fun channelDeleteRequest(channelUuid: UUID): ByteArray {
        return ChannelDeleteMessage(ChannelState.sessionUuid, ChannelDeleteMessage.buildRequest(channelUuid))
                .toBytes()
    }

    /**
     * The only builder here that reads nothing from ChannelState; a null secret is handed to
     * ChannelRequestMessage.buildRequest unchanged.
     */
    fun channelRequest(channelUuid: UUID, channelName: String, ownerUuid: UUID, instanceUuid: UUID, secret: String?): ByteArray {
        return ChannelRequestMessage(ChannelRequestMessage.buildRequest(channelUuid, channelName, ownerUuid, instanceUuid, secret))
                .toBytes()
    }

    fun connect(channelIndex: Int): ByteArray {
        return ConnectMessage(ChannelState.createConnect(channelIndex))
                .toBytes()
    }

    fun fileContent(conversationUuid: UUID, messageUuid: UUID, userUuid: UUID, fileName: String, fileSize: Int, hash: ByteArray, preview: ByteArray, timestamp: Long): ByteArray {

        val fileContentPayload = fileContentPayload {
            this.path = fileName
            this.payload = hash.toByteString()
            this.checksum = preview.toByteString()
            this.offset = fileSize
        }.toByteArray()

        // The file metadata is serialized and encrypted before it is placed in the message, so
        // outer fields such as messageId and createdAt are set outside the encrypted bytes.
        val payload = ProtoUtils.encrypt(fileContentPayload)

        val newMessagePayload = newMessagePayload {
            this.messageId = messageUuid.toProtoBytes()
            this.signature = userUuid.toProtoBytes()
            this.content = payload
            this.timestamp = timestamp
            // createdAt is the wall-clock second at build time and is separate from the timestamp
            // argument, which goes into the timestamp field unchanged.
            this.createdAt = timestamp {
                this.seconds = Instant.now().epochSecond
            }
        }

        // Kind 11 is the same kind that message() uses for text.
        return wrapPayload(11, conversationUuid, newMessagePayload)

    }

    fun deliveryStatus(messageUuid: UUID, userUuid: UUID, deliveryStatus: DeliveryStatus = DeliveryStatus.DELIVERED): ByteArray {

        val deliveryStatusPayload = deliveryStatusContentPayload {
            // The status is sent as the enum's ordinal, so reordering or inserting DeliveryStatus
            // constants changes the numbers on the wire; the default sends DELIVERED.ordinal.
            this.status = deliveryStatus.ordinal
            this.messageId = userUuid.toProtoBytes()
        }

        return wrapPayload(20, messageUuid, deliveryStatusPayload)

    }

    fun filePart(conversationUuid: UUID, messageUuid: UUID, filePartBytes: ByteArray, filePartIndex: Int): ByteArray {

        val filePartPayload = filePartPayload {
            this.checksum = messageUuid.toProtoBytes()
            this.data = filePartBytes.toByteString()
            this.partIndex = filePartIndex
        }

        return wrapPayload(30, conversationUuid, filePartPayload)

    }

    fun fileSignal(conversationUuid: UUID, messageUuid: UUID, fileSignalAction: Int, filePartIndex: Int): ByteArray {

        val filePartPayload = fileSignalPayload {
            this.checksum = messageUuid.toProtoBytes()
            this.status = fileSignalAction
            this.offset = filePartIndex
        }

        return wrapPayload(31, conversationUuid, filePartPayload)

    }

    private fun getRandom() = random.value

    fun identity(): ByteArray {
        return IdentityMessage(ChannelState.createUserIdentityAndState)
                .toBytes()
    }

    /**
     * Each keep-alive carries a fresh random nonce of varying length next to the platform's
     * interval, so successive keep-alives differ in their bytes.
     */
    fun keepAlive(): ByteArray {

        // 2 to 39 random bytes
        val nonce = getRandom().let { rng ->
            ByteArray(RandomUtil.nextInRange(2, 40)).also { array ->
                rng.nextBytes(array)
            }
        }

        return KeepAlivePacket(
                tcpKeepAlive {
                    this.interval = PlatformCheck.getKeepAliveInterval().toInt()
                    this.payload = ByteString.copyFrom(nonce)
                }
        ).toBytes()

    }

    fun location(latitude: Double, longitude: Double, precision: Int, altitude: Float, elevation: Float): ByteArray {
        return LocationMessage(
                location {
                    this.sourceId = ChannelState.sessionUuid.toProtoBytes()
                    // Each coordinate is multiplied by 1e6 before NumericUtils.toE6 is called; for
                    // example, a latitude of 51.5 reaches toE6 as 51500000.0.
                    this.longitude = NumericUtils.toE6(longitude * 1e6)
                    this.latitude = NumericUtils.toE6(latitude * 1e6)
                    this.precision = precision
                    this.altitude = altitude
                    this.elevation = elevation
                }
        ).toBytes()
    }

    fun muteCommand(userUuid: UUID): ByteArray {

        // The command carries this session's UUID as its payload, while the target user appears
        // only as the ProxyDirectPacket address.
        val muteCommand = command {
            this.payload = ChannelState.sessionUuid.toProtoBytes()
            this.type = CommandType.MUTE
        }

        return ProxyDirectPacket(userUuid, muteCommand).toBytes()

    }

    fun newConversation(conversationUuid: UUID, list: Array<UUID>): ByteArray {

        // Members are encoded in array order, and duplicates are kept; an empty array yields a
        // conversation payload with no members.
        val memberUuids = list.map { userUuid ->
            userUuid.toProtoBytes()
        }

        val newConversationPayload = newConversationPayload {
            this.memberUuids.addAll(memberUuids)
        }

        return wrapPayload(1, conversationUuid, newConversationPayload)

    }

    fun peerPointOfInterest(poi: PointOfInterest): ByteArray {
        // channelUuid!! throws NullPointerException when ChannelState has no channel set, before
        // any bytes are built; textToSpeech and tone behave the same way.
        return ProxyChannelPacket(ChannelState.channelUuid!!, poi)
                .toBytes()
    }

    /**
     * Addressed by the session UUID in a ProxyInstancePacket, not by a channel or a user.
     */
    fun pointOfInterestBroadcast(poi: PointOfInterest): ByteArray {
        return ProxyInstancePacket(ChannelState.sessionUuid, poi)
                .toBytes()
    }

    fun pointOfInterestForUser(userUuid: UUID, poi: PointOfInterest): ByteArray {
        return ProxyDirectPacket(userUuid, poi)
                .toBytes()
    }

    /**
     * Shared envelope for conversation traffic. The kinds used in this object are 1 new
     * conversation, 10 typing, 11 new message or file content, 20 delivery status, 30 file part
     * and 31 file signal. The inner message is serialized here, so callers pass the protobuf
     * object rather than its bytes.
     */
    private fun wrapPayload(payloadType: Int, conversationUuid: UUID, payload: MessageLite): ByteArray {

        val messagePayload = messagingPayload {
            this.kind = payloadType
            this.signature = conversationUuid.toProtoBytes()
            this.body = payload.toByteString()
        }

        return MessagingPacket(messagePayload)
                .toBytes()

    }

    fun message(conversationUuid: UUID, messageUuid: UUID, userUuid: UUID, text: String): ByteArray {

        // The text is serialized and then encrypted by ProtoUtils.encrypt, the same path that
        // fileContent uses for file metadata.
        val messageContentPayload = messageContentPayload {
            content = text
        }.toByteArray()

        val payload = ProtoUtils.encrypt(messageContentPayload)

        val newMessagePayload = newMessagePayload {
            this.messageId = messageUuid.toProtoBytes()
            this.signature = userUuid.toProtoBytes()
            this.payload = payload
            this.createdAt = timestamp {
                this.seconds = Instant.now().epochSecond
            }
        }

        return wrapPayload(11, conversationUuid, newMessagePayload)

    }

    fun typingIndicator(conversationUuid: UUID, userUuid: UUID): ByteArray {

        val typingInConversation = typingInConversationContentPayload {
            this.userId = userUuid.toProtoBytes()
        }

        return wrapPayload(10, conversationUuid, typingInConversation)

    }

    fun textToSpeech(message: String): ByteArray {

        val textToSpeech = textToSpeechMessage {
            this.sourceId = ChannelState.sessionUuid.toProtoBytes()
            this.text = message
        }

        return ProxyChannelPacket(ChannelState.channelUuid!!, textToSpeech)
                .toBytes()

    }

    fun tone(toneType: Int): ByteArray {

        val tone = tone {
            this.sourceId = ChannelState.sessionUuid.toProtoBytes()
            this.toneType = toneType
        }

        return ProxyChannelPacket(ChannelState.channelUuid!!, tone)
                .toBytes()

    }

}
