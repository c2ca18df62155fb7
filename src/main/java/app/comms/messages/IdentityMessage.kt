/*
 * Builds and reads user identity messages. buildIdentity serializes a UserIdentity (id, name,
 * numeric id, flags) and a UserState (channel, online, muted, platform status). It encrypts each
 * one separately and puts them beside the UUID, which stays unencrypted in extra. The parse
 * helpers decrypt a single field and parse it as the matching protobuf type.
 */
package app.comms.messages

import app.comms.BytesMessage
import app.net.UuidUtils
import app.tcp.packet.decrypt
import app.tcp.packet.encrypt
import app.voip.state.PlatformCheck
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import cs.android.voip.comms.tcp.UserIdentityAndStateDsl
import cs.android.voip.comms.tcp.UserIdentityDsl
import cs.android.voip.comms.tcp.UserStateDsl
import com.google.protobuf.ByteString
import java.util.UUID

class IdentityMessage internal constructor(
    identity: Control.UserIdentityAndState
) : BytesMessage(
    MessageType.IDENTITY,
    identity.toByteArray()
) {
    companion object {
        fun buildDefaultIdentity(
            id: UUID,
        ) = buildIdentity(id, "", 0, 0, null, false)

        fun buildIdentity(
            id: UUID,
            name: String,
            userId: Int = 0,
            flags: Int = 0,
            channelUuid: UUID? = null,
            online: Boolean = false,
            muted: Boolean = false,
        ): Control.UserIdentityAndState {
            val identityDsl = UserIdentityDsl.create(Control.UserIdentity.newBuilder())
            identityDsl.key = UuidUtils.toProtoBytes(id)
            identityDsl.name = name
            identityDsl.id = userId
            identityDsl.flags = flags
            val identity = identityDsl.build()
            val stateDsl = UserStateDsl.create(Control.UserState.newBuilder())
            // With no channel the payload is left unset rather than filled with empty bytes.
            channelUuid?.let { stateDsl.payload = UuidUtils.toProtoBytes(it) }
            // online and muted are assigned only when true, so false leaves the builder's default
            // value.
            if (online) stateDsl.online = true
            if (muted) stateDsl.muted = true
            stateDsl.status = PlatformCheck.status()
            val state = stateDsl.build()
            val result = UserIdentityAndStateDsl.create(Control.UserIdentityAndState.newBuilder())
            // The UUID is copied in clear form, so a receiver can read it without decrypting
            // identity or state.
            result.extra = UuidUtils.toProtoBytes(id)
            result.identity = identity.toByteArray().encrypt()
            result.state = state.toByteArray().encrypt()
            return result.build()
        }

        fun parseUserIdentity(
            byteString: ByteString,
        ): Control.UserIdentity = Control.UserIdentity.parseFrom(byteString.decrypt())

        fun parseUserState(
            byteString: ByteString,
        ): Control.UserState = Control.UserState.parseFrom(byteString.decrypt())
    }
}
