/*
 * Wraps a UserIdentity builder so that its four fields can be set as properties. Callers get an
 * instance through create and call build themselves. Each getter reads from a partial build, so
 * reads work before every field is set.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * The properties fill the UserIdentity fields in field order: key, name, id (avatar), flags (color), as IdentityMessage.buildIdentity passes them.
 */
class UserIdentityDsl private constructor(
    private val builder: Control.UserIdentity.Builder
) {
    fun build(): Control.UserIdentity =
        builder.build()

    var key: ByteString
        get() = builder.buildPartial().uuidBytes
        set(value) {
            builder.setUuidBytes(value)
        }

    var name: String
        get() = builder.buildPartial().name
        set(value) {
            builder.setName(value)
        }

    /**
     * id is written into, and read back from, the avatar field as given, with no range check.
     */
    var id: Int
        get() = builder.buildPartial().avatar
        set(value) {
            builder.setAvatar(value)
        }

    var flags: Int
        get() = builder.buildPartial().color
        set(value) {
            builder.setColor(value)
        }

    companion object {
        fun create(builder: Control.UserIdentity.Builder) = UserIdentityDsl(
            builder
        )
    }
}
