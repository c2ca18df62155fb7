/*
 * Extension helpers that turn protobuf byte fields into UUIDs, and decrypt and parse
 * ChannelDetails and Location messages. Encryption and decryption go through AesCbcCipher, always
 * with the key from CommandPacket.encryptionKey(). encrypt joins the two parts of the cipher
 * output into one ByteString, and decrypt hands the stored bytes to parsePayload for the two parts
 * it needs. The list and nullable parsers catch decode failures and return null or drop the entry,
 * but parseLocation and the UUID getters let exceptions through. ProtoUtils forwards to some of
 * these extensions for callers that use object-style calls.
 */
package app.tcp.packet

import app.channel2.LocalIdentity
import app.crypto.AesCbcCipher
import app.net.UuidUtils
import app.time.DateFormats
import com.google.protobuf.ByteString
import cs.android.voip.comms.tcp.Control.Channel
import cs.android.voip.comms.tcp.Control.ChannelDetails
import cs.android.voip.comms.tcp.Control.DeliveryStatusContentPayload
import cs.android.voip.comms.tcp.Control.FilePartPayload
import cs.android.voip.comms.tcp.Control.FileSignalPayload
import cs.android.voip.comms.tcp.Control.Location
import cs.android.voip.comms.tcp.Control.MessagingPayload
import cs.android.voip.comms.tcp.Control.MovePeerChannelPayload
import cs.android.voip.comms.tcp.Control.NewMessagePayload
import cs.android.voip.comms.tcp.Control.PeerIdentityStateList
import cs.android.voip.comms.tcp.Control.PeerIdentityStateListDelta
import cs.android.voip.comms.tcp.Control.PeerLocationList
import cs.android.voip.comms.tcp.Control.PeerLocationListDelta
import cs.android.voip.comms.tcp.Control.TextToSpeechMessage
import cs.android.voip.comms.tcp.Control.Tone
import cs.android.voip.comms.tcp.Control.TypingInConversationContentPayload
import cs.android.voip.comms.tcp.Control.UserIdentityAndState
import cs.android.voip.comms.tcp.Control.UserState
import java.nio.ByteBuffer
import java.util.UUID

private val timeFormat = DateFormats.forPattern("hh:mm")
private val dateTimeFormat = DateFormats.forPattern("dd/MM/yy hh:mm")

/**
 * Destructures the result of parsePayload into the two arguments that AesCbcCipher.decrypt takes
 * around the key. Any exception from either call reaches the caller, and a null from decrypt is
 * passed back as is.
 */
fun ByteString.decrypt() : ByteArray? {
    return AesCbcCipher.parsePayload(this.toByteArray()).let { (it1, it2) ->
        AesCbcCipher.decrypt(
            it1, CommandPacket.encryptionKey(), it2
        )
    }
}

/**
 * Writes both cipher parts back to back into a buffer sized exactly for them, in the order encrypt
 * returns them. For example, a 16-byte part and a 32-byte part give a 48-byte buffer, which
 * UuidUtils.toProtoBytes then converts.
 */
fun ByteArray.encrypt() : ByteString? {
    return AesCbcCipher.encrypt(this, CommandPacket.encryptionKey()).let { (it1, it2) ->
        UuidUtils.toProtoBytes(ByteBuffer.allocate(it1.size + it2.size).apply {
            put(it1)
            put(it2)
        })
    }
}

/**
 * Any exception from decryption or parsing is caught and turned into null, so unreadable channel
 * details never throw here.
 */
fun ByteString.parseChannelDetails() : ChannelDetails? {
    return try {
        ChannelDetails.parseFrom(this.decrypt())
    } catch (e: Exception) {
        null
    }
}

/**
 * Unlike parseChannelDetails, lets decryption and parse exceptions reach the caller.
 * locationFromDelta and locationsFromList catch them.
 */
fun ByteString.parseLocation() : Location {
    return Location.parseFrom(this.decrypt())
}

/**
 * An empty channel UUID field means no channel and gives null. Otherwise the bytes are converted.
 */
fun UserState.userChannelUuid(): UUID? {
    return if (!this.channelUuidBytes.isEmpty) {
        UuidUtils.fromProtoBytes(this.channelUuidBytes)
    } else {
        null
    }
}

/**
 * Gives null when the details cannot be decrypted or parsed, so callers must handle a channel
 * without readable details.
 */
fun Channel.channelDetailsOf() : ChannelDetails? {
    return this.channelDetailsBytes.parseChannelDetails()
}

/**
 * Like the other UUID getters, this hands a bytes field straight to UuidUtils.fromProtoBytes and
 * does not catch anything it throws.
 */
fun TextToSpeechMessage.ttsFromUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.fromUuidBytes)
}

fun Tone.toneFromUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.fromUuidBytes)
}

/**
 * Gives null when the delta's location fails to decrypt or parse.
 */
fun PeerLocationListDelta.locationFromDelta() : Location? {
    return try {
        this.locationBytes.parseLocation()
    } catch (e: Exception) {
        null
    }
}

/**
 * Drops each entry that fails to decrypt or parse, and keeps the order of the rest. For example,
 * three entries with one bad one give a list of two locations.
 */
fun PeerLocationList.locationsFromList() : List<Location> {
    return this.locationBytesList.mapNotNull {
        try {
            it.parseLocation()
        } catch (e: Exception) {
            null
        }
    }
}

fun FilePartPayload.filePartUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.uuidBytes)
}

fun FileSignalPayload.fileSignalUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.uuidBytes)
}

fun NewMessagePayload.messageUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.messageUuidBytes)
}

fun MovePeerChannelPayload.originatorUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.originatorUuidBytes)
}

fun Channel.ownerUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.ownerUuidBytes)
}

/**
 * Skips each identity that LocalIdentity.fromProto fails on, so one bad entry does not lose the
 * whole list.
 */
fun PeerIdentityStateList.identityStatesFromList() : List<LocalIdentity> {
    return this.identityAndStateList.mapNotNull {
        try {
            return@mapNotNull LocalIdentity.fromProto(it)
        } catch (e: Exception) {
            null
        }
    }
}

fun MovePeerChannelPayload.targetChannelUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.toChannelUuidBytes)
}

fun DeliveryStatusContentPayload.deliveryUserUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.userUuidBytes)
}

fun NewMessagePayload.newMessageUserUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.userUuidBytes)
}

fun TypingInConversationContentPayload.typingUserUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.userUuidBytes)
}

fun Channel.channelUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.uuidBytes)
}

fun Location.locationUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.uuidBytes)
}

fun MessagingPayload.messagingUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.uuidBytes)
}

/**
 * Reads the UUID from the nested identityAndState message, not from a field of the delta itself.
 */
fun PeerIdentityStateListDelta.identityDeltaUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.identityAndState.uuidBytes)
}

fun UserIdentityAndState.identityUuid() : UUID {
    return UuidUtils.fromProtoBytes(this.uuidBytes)
}

/** The functions above, for callers that name them as ProtoUtils.x(value). */
object ProtoUtils {
    /**
     * Covers only part of the extensions. The location parsers, identity list, move-channel,
     * file-signal and identity-delta helpers have no forwarder here.
     */
    fun decrypt(bytes: ByteString) = bytes.decrypt()
    fun encrypt(bytes: ByteArray) = bytes.encrypt()
    fun channelDetailsOf(channel: Channel) = channel.channelDetailsOf()
    fun channelUuid(channel: Channel) = channel.channelUuid()
    fun ownerUuid(channel: Channel) = channel.ownerUuid()
    fun userChannelUuid(state: UserState) = state.userChannelUuid()
    fun identityUuid(identity: UserIdentityAndState) = identity.identityUuid()
    fun locationUuid(location: Location) = location.locationUuid()
    fun messagingUuid(payload: MessagingPayload) = payload.messagingUuid()
    fun messageUuid(payload: NewMessagePayload) = payload.messageUuid()
    fun newMessageUserUuid(payload: NewMessagePayload) = payload.newMessageUserUuid()
    fun deliveryUserUuid(payload: DeliveryStatusContentPayload) = payload.deliveryUserUuid()
    fun typingUserUuid(payload: TypingInConversationContentPayload) = payload.typingUserUuid()
    fun toneFromUuid(tone: Tone) = tone.toneFromUuid()
    fun ttsFromUuid(message: TextToSpeechMessage) = message.ttsFromUuid()
    fun filePartUuid(payload: FilePartPayload) = payload.filePartUuid()
}
