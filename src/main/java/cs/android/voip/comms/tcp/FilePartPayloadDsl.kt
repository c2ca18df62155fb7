/*
 * Builds FilePartPayload messages: filePartPayload creates a builder, hands it to create, runs the
 * block's assignments on it and then builds. The properties write through to builder fields and
 * read back via buildPartial, which skips the initialization check that build() makes.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * Builds a FilePartPayload from the properties the block sets.
 */
fun filePartPayload(block: FilePartPayloadDsl.() -> Unit): Control.FilePartPayload =
    FilePartPayloadDsl.create(Control.FilePartPayload.newBuilder()).apply(block).build()

class FilePartPayloadDsl private constructor(
    private val builder: Control.FilePartPayload.Builder
) {
    fun build(): Control.FilePartPayload =
        builder.build()

    // checksum is kept in uuidBytes, data in filePartBytes and partIndex in partNumber.
    var checksum: ByteString
        get() = builder.buildPartial().uuidBytes
        set(value) {
            builder.setUuidBytes(value)
        }

    var data: ByteString
        get() = builder.buildPartial().filePartBytes
        set(value) {
            builder.setFilePartBytes(value)
        }

    var partIndex: Int
        get() = builder.buildPartial().partNumber
        set(value) {
            builder.setPartNumber(value)
        }

    companion object {
        fun create(builder: Control.FilePartPayload.Builder) = FilePartPayloadDsl(
            builder
        )
    }
}
