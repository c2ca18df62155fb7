/*
 * Builds MessagingPayload messages from a receiver block: messagingPayload wraps a new builder
 * through create, applies the block and then builds. Each property reads back from a partial build
 * of the same builder.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * Builds a MessagingPayload from the properties the block sets.
 */
fun messagingPayload(block: MessagingPayloadDsl.() -> Unit): Control.MessagingPayload =
    MessagingPayloadDsl.create(Control.MessagingPayload.newBuilder()).apply(block).build()

class MessagingPayloadDsl private constructor(
    private val builder: Control.MessagingPayload.Builder
) {
    fun build(): Control.MessagingPayload =
        builder.build()

    // kind sets type, signature sets uuidBytes and body sets data; none of the values are checked
    // before being stored.
    var kind: Int
        get() = builder.buildPartial().type
        set(value) {
            builder.setType(value)
        }

    var signature: ByteString
        get() = builder.buildPartial().uuidBytes
        set(value) {
            builder.setUuidBytes(value)
        }

    var body: ByteString
        get() = builder.buildPartial().data
        set(value) {
            builder.setData(value)
        }

    companion object {
        fun create(builder: Control.MessagingPayload.Builder) = MessagingPayloadDsl(
            builder
        )
    }
}
