/*
 * Wraps a caller-supplied MessagingPayload builder, passing the body, kind and signature through
 * to its data, type and uuid bytes fields before build.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

class MessagingPayloadBuilder private constructor(
    private val builder: Control.MessagingPayload.Builder
) {
    fun build(): Control.MessagingPayload =
        builder.build()

    fun setBody(value: ByteString) {
        builder.setData(value)
    }

    fun setKind(value: Int) {
        builder.setType(value)
    }

    fun setSignature(value: ByteString) {
        builder.setUuidBytes(value)
    }

    companion object {
        /**
         * The wrapper keeps the given builder itself, so setter calls also appear on the caller's
         * reference.
         */
        fun create(builder: Control.MessagingPayload.Builder) = MessagingPayloadBuilder(
            builder
        )
    }
}
