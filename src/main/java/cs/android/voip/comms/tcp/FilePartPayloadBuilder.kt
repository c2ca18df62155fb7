/*
 * Wraps a caller-supplied FilePartPayload builder and forwards each setter to one of its fields,
 * so build returns a message holding whatever was set so far.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

class FilePartPayloadBuilder private constructor(
    private val builder: Control.FilePartPayload.Builder
) {
    fun build(): Control.FilePartPayload =
        builder.build()

    fun setData(value: ByteString) {
        builder.setFilePartBytes(value)
    }

    fun setPartIndex(value: Int) {
        builder.setPartNumber(value)
    }

    fun setChecksum(value: ByteString) {
        // The checksum is stored in the payload's uuid bytes field.
        builder.setUuidBytes(value)
    }

    companion object {
        fun create(builder: Control.FilePartPayload.Builder) = FilePartPayloadBuilder(
            builder
        )
    }
}
