/*
 * Builds immutable user snapshots from a protobuf identity message paired with a state message,
 * keeping voice and tone transmission as the only mutable flags. fromProto parses the raw byte
 * fields and hands them to create, which maps identity fields and state fields into one record.
 * Both factories leave the transmitting flags at false, so callers set them later. Because those
 * flags are constructor properties, they take part in equals and copy.
 */
package app.channel2

import app.comms.messages.IdentityMessage
import app.tcp.packet.ProtoUtils
import app.voip.state.PlatformCheck
import cs.android.voip.comms.tcp.Control.UserIdentity
import cs.android.voip.comms.tcp.Control.UserIdentityAndState
import cs.android.voip.comms.tcp.Control.UserState
import java.util.UUID

data class LocalIdentity(
    val uuid: UUID,
    val name: String,
    val avatar: Int,
    val color: Int,
    val channelUuid: UUID?,
    val deafened: Boolean,
    val muted: Boolean,
    val userPermissionFlags: Int,
    var transmittingVoice: Boolean = false,
    var transmittingTone: Boolean = false,
) {
    // Checks permission flag value 16 in userPermissionFlags.
    fun hasPermissionFlag(): Boolean =
        PlatformCheck.flags.hasFlag(userPermissionFlags, 16)

    companion object {
        // The channel UUID comes from the state and may be null, for example when the user is in
        // no channel.
        fun create(uuid: UUID, identity: UserIdentity, state: UserState): LocalIdentity {
            return LocalIdentity(
                uuid = uuid,
                name = identity.name,
                avatar = identity.avatar,
                color = identity.color,
                channelUuid = ProtoUtils.userChannelUuid(state),
                deafened = state.deafened,
                muted = state.muted,
                userPermissionFlags = state.userPermissionFlags,
            )
        }

        fun fromProto(identityAndState: UserIdentityAndState): LocalIdentity? {
            // Null is returned only when both byte fields are empty; if just one is empty, parsing
            // still goes ahead for both.
            if (identityAndState.identityBytes.isEmpty() && identityAndState.stateBytes.isEmpty()) return null
            val identity = IdentityMessage.parseUserIdentity(identityAndState.identityBytes)
            val state = IdentityMessage.parseUserState(identityAndState.stateBytes)
            return create(ProtoUtils.identityUuid(identityAndState), identity, state)
        }
    }
}
