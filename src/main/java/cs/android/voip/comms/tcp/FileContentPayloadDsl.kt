/*
 * Builds FileContentPayload messages from a receiver block: fileContentPayload wraps a new builder
 * through create, applies the block and builds. Each setter writes one builder field. Each getter
 * makes a partial message and reads that field, so reads see the values set so far.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * Builds a FileContentPayload from the properties the block sets.
 */
fun fileContentPayload(block: FileContentPayloadDsl.() -> Unit): Control.FileContentPayload =
    FileContentPayloadDsl.create(Control.FileContentPayload.newBuilder()).apply(block).build()

/**
 * path is the file name, payload the hash, checksum the preview, offset the size.
 */
class FileContentPayloadDsl private constructor(
    private val builder: Control.FileContentPayload.Builder
) {
    fun build(): Control.FileContentPayload =
        builder.build()

    var path: String
        get() = builder.buildPartial().fileName
        set(value) {
            builder.setFileName(value)
        }

    var payload: ByteString
        get() = builder.buildPartial().hash
        set(value) {
            builder.setHash(value)
        }

    var checksum: ByteString
        get() = builder.buildPartial().preview
        set(value) {
            builder.setPreview(value)
        }

    // The setter widens to Long, so any Int round-trips; the getter narrows, so a size of
    // 5_000_000_000 already in the builder reads as 705_032_704.
    var offset: Int
        get() = builder.buildPartial().size.toInt()
        set(value) {
            builder.setSize(value.toLong())
        }

    companion object {
        fun create(builder: Control.FileContentPayload.Builder) = FileContentPayloadDsl(
            builder
        )
    }
}
