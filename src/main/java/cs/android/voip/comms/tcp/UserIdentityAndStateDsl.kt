package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * identity and state take ByteString? because encrypt() is declared to return one; the builder
 * rejects null as every protobuf setter does.
 */
class UserIdentityAndStateDsl private constructor(
    private val builder: Control.UserIdentityAndState.Builder
) {
    fun build(): Control.UserIdentityAndState =
        builder.build()

    var extra: ByteString
        get() = builder.buildPartial().uuidBytes
        set(value) {
            builder.setUuidBytes(value)
        }

    var identity: ByteString?
        get() = builder.buildPartial().identityBytes
        set(value) {
            builder.setIdentityBytes(value)
        }

    var state: ByteString?
        get() = builder.buildPartial().stateBytes
        set(value) {
            builder.setStateBytes(value)
        }

    companion object {
        fun create(builder: Control.UserIdentityAndState.Builder) = UserIdentityAndStateDsl(
            builder
        )
    }
}
