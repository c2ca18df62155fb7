/*
 * Builds FileSignalPayload messages: fileSignalPayload wraps a new builder through create, runs
 * the block, then builds. Property writes go straight to the builder, and each read makes a
 * partial message, so a value can be read back before the message is complete.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * Builds a FileSignalPayload from the properties the block sets.
 */
fun fileSignalPayload(block: FileSignalPayloadDsl.() -> Unit): Control.FileSignalPayload =
    FileSignalPayloadDsl.create(Control.FileSignalPayload.newBuilder()).apply(block).build()

class FileSignalPayloadDsl private constructor(
    private val builder: Control.FileSignalPayload.Builder
) {
    fun build(): Control.FileSignalPayload =
        builder.build()

    // checksum goes to uuidBytes, status to action and offset to partNumber.
    var checksum: ByteString
        get() = builder.buildPartial().uuidBytes
        set(value) {
            builder.setUuidBytes(value)
        }

    var status: Int
        get() = builder.buildPartial().action
        set(value) {
            builder.setAction(value)
        }

    var offset: Int
        get() = builder.buildPartial().partNumber
        set(value) {
            builder.setPartNumber(value)
        }

    companion object {
        fun create(builder: Control.FileSignalPayload.Builder) = FileSignalPayloadDsl(
            builder
        )
    }
}
