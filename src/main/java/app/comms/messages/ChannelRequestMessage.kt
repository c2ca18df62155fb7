/*
 * Builds the channel-creation request. A random printable key is made and sent either as plain
 * UTF-8 or, when a password is given, encrypted with that password using the instance and channel
 * UUID bytes. The key, title, random id and private flag go into ChannelDetails. The details are
 * serialized, wrapped through CodecUtils and UuidUtils, and placed in the request payload, next to
 * the channel UUID and the owner UUID.
 */
package app.comms.messages

import app.codec.CodecUtils
import app.comms.BytesMessage
import app.crypto.LegacyAesCipher
import app.crypto.KeyDerivation
import app.net.UuidUtils
import cs.android.voip.comms.tcp.ChannelDetailsDsl
import cs.android.voip.comms.tcp.ChannelRequestDsl
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import com.google.protobuf.ByteString
import java.security.SecureRandom
import java.util.UUID

/**
 * The constructor is internal, so other modules must go through buildRequest and pass its result
 * here.
 */
class ChannelRequestMessage internal constructor(request: Control.ChannelRequest) : BytesMessage(
    MessageType.CHANNEL_REQUEST,
    request.toByteArray()
) {
    companion object {
        fun buildRequest(
            channelUuid: UUID,
            channelName: String,
            ownerUuid: UUID,
            instanceUuid: UUID,
            password: String?,
        ): Control.ChannelRequest {
            val key = KeyDerivation.randomPrintable()
            // Without a password the key goes out as is, otherwise encrypted with the password.
            val secret = if (password == null) {
                ByteString.copyFromUtf8(key)
            } else {
                ByteString.copyFrom(
                    LegacyAesCipher.encrypt(
                        key.encodeToByteArray(),
                        password,
                        UuidUtils.toBytes(instanceUuid),
                        UuidUtils.toBytes(channelUuid)
                    )
                )
            }
            val details = ChannelDetailsDsl.create(Control.ChannelDetails.newBuilder())
            details.title = channelName
            details.payload = secret
            // nextInt(2000) yields a value from 0 to 1999 inclusive.
            details.channelId = SecureRandom().nextInt(2000)
            // The request is marked private exactly when a password was supplied, which matches
            // the encrypted branch above.
            details.private = password != null
            val detailsMessage = details.build()
            val request = ChannelRequestDsl.create(Control.ChannelRequest.newBuilder())
            request.options = UuidUtils.toProtoBytes(channelUuid)
            request.payload = UuidUtils.byteStringOf(CodecUtils.toByteBuffer(detailsMessage.toByteArray()))
            request.target = UuidUtils.toProtoBytes(ownerUuid)
            return request.build()
        }
    }
}
