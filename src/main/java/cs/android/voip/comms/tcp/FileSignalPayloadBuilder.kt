/*
 * Wraps a caller-supplied FileSignalPayload builder, writing the status, offset and token through
 * to its fields, and build produces the message from them.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

class FileSignalPayloadBuilder private constructor(
    private val builder: Control.FileSignalPayload.Builder
) {
    fun build(): Control.FileSignalPayload =
        builder.build()

    fun setStatus(value: Int) {
        builder.setAction(value)
    }

    fun setOffset(value: Int) {
        // The offset is carried in the part number field.
        builder.setPartNumber(value)
    }

    fun setToken(value: ByteString) {
        builder.setUuidBytes(value)
    }

    companion object {
        fun create(builder: Control.FileSignalPayload.Builder) = FileSignalPayloadBuilder(
            builder
        )
    }
}
