/*
 * Wraps a ChannelRequest builder so its options, payload and target bytes can be assigned as
 * Kotlin properties and then built. Getters read the current values through buildPartial, so
 * reading works before every field is set.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

class ChannelRequestDsl private constructor(
    private val builder: Control.ChannelRequest.Builder
) {
    fun build(): Control.ChannelRequest =
        builder.build()

    /**
     * Each property mirrors the builder field of the same name.
     */
    var options: ByteString
        get() = builder.buildPartial().options
        set(value) {
            builder.setOptions(value)
        }

    var payload: ByteString
        get() = builder.buildPartial().payload
        set(value) {
            builder.setPayload(value)
        }

    var target: ByteString
        get() = builder.buildPartial().target
        set(value) {
            builder.setTarget(value)
        }

    companion object {
        fun create(builder: Control.ChannelRequest.Builder) = ChannelRequestDsl(
            builder
        )
    }
}
