/*
 * Builds DeliveryStatusContentPayload messages from a Kotlin receiver block.
 * deliveryStatusContentPayload makes a fresh builder, wraps it through create, runs the block's
 * assignments against it and then calls build once. Each property writes straight to one builder
 * field and reads it back from a partial build.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * Builds a DeliveryStatusContentPayload from the properties the block sets.
 */
fun deliveryStatusContentPayload(block: DeliveryStatusContentPayloadDsl.() -> Unit): Control.DeliveryStatusContentPayload =
    DeliveryStatusContentPayloadDsl.create(Control.DeliveryStatusContentPayload.newBuilder()).apply(block).build()

class DeliveryStatusContentPayloadDsl private constructor(
    private val builder: Control.DeliveryStatusContentPayload.Builder
) {
    fun build(): Control.DeliveryStatusContentPayload =
        builder.build()

    var status: Int
        get() = builder.buildPartial().deliveryStatus
        set(value) {
            builder.setDeliveryStatus(value)
        }

    // messageId is stored in, and read back from, the userUuidBytes field.
    var messageId: ByteString
        get() = builder.buildPartial().userUuidBytes
        set(value) {
            builder.setUserUuidBytes(value)
        }

    companion object {
        fun create(builder: Control.DeliveryStatusContentPayload.Builder) = DeliveryStatusContentPayloadDsl(
            builder
        )
    }
}
