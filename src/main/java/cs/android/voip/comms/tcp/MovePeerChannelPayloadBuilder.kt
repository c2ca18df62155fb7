/*
 * Wraps a caller-supplied MovePeerChannelPayload builder that sets four UUIDs as raw bytes: the
 * peer, the originator, and the source and target channels. Each setter calls the builder's
 * matching Bytes2 method, and build returns the message.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

class MovePeerChannelPayloadBuilder private constructor(
    private val builder: Control.MovePeerChannelPayload.Builder
) {
    fun build(): Control.MovePeerChannelPayload {
        return builder.build()
    }

    fun setFromChannelUuid(value: ByteString) {
        builder.setFromChannelUuidBytes2(value)
    }

    fun setOriginatorUuid(value: ByteString) {
        builder.setOriginatorUuidBytes2(value)
    }

    fun setPeerUuid(value: ByteString) {
        builder.setPeerUuidBytes2(value)
    }

    fun setToChannelUuid(value: ByteString) {
        builder.setToChannelUuidBytes2(value)
    }

    companion object {
        fun create(builder: Control.MovePeerChannelPayload.Builder) = MovePeerChannelPayloadBuilder(
            builder
        )
    }
}
