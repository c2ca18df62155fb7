/*
 * Wraps a UserState builder so the channel, the two flags and the permission flags can be set as
 * properties. Callers get an instance through create and call build after setting them. Reads come
 * from a partial build of the same builder.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * payload is the channel uuid, online the deafened flag, status the permission flags.
 */
class UserStateDsl private constructor(
    private val builder: Control.UserState.Builder
) {
    fun build(): Control.UserState =
        builder.build()

    var payload: ByteString
        get() = builder.buildPartial().channelUuidBytes
        set(value) {
            builder.setChannelUuidBytes(value)
        }

    /**
     * The Boolean passes through unchanged: online = true stores deafened as true.
     */
    var online: Boolean
        get() = builder.buildPartial().deafened
        set(value) {
            builder.setDeafened2(value)
        }

    var muted: Boolean
        get() = builder.buildPartial().muted
        set(value) {
            builder.setMuted2(value)
        }

    var status: Int
        get() = builder.buildPartial().userPermissionFlags
        set(value) {
            builder.setUserPermissionFlags(value)
        }

    companion object {
        fun create(builder: Control.UserState.Builder) = UserStateDsl(
            builder
        )
    }
}
