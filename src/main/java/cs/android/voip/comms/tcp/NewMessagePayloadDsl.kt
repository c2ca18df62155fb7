package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString
import com.google.protobuf.Timestamp

/**
 * Builds a NewMessagePayload from the properties the block sets.
 */
fun newMessagePayload(block: NewMessagePayloadDsl.() -> Unit): Control.NewMessagePayload =
    NewMessagePayloadDsl.create(Control.NewMessagePayload.newBuilder()).apply(block).build()

/**
 * content (file content) and payload (text message) take ByteString? because encrypt() is declared
 * to return one; the builder rejects null as every protobuf setter does.
 */
class NewMessagePayloadDsl private constructor(
    private val builder: Control.NewMessagePayload.Builder
) {
    fun build(): Control.NewMessagePayload =
        builder.build()

    var messageId: ByteString
        get() = builder.buildPartial().messageUuidBytes
        set(value) {
            builder.setMessageUuidBytes(value)
        }

    var signature: ByteString
        get() = builder.buildPartial().userUuidBytes
        set(value) {
            builder.setUserUuidBytes(value)
        }

    var content: ByteString?
        get() = builder.buildPartial().fileContentData
        set(value) {
            builder.setFileContentData(value)
        }

    var payload: ByteString?
        get() = builder.buildPartial().messageData
        set(value) {
            builder.setMessageData(value)
        }

    var timestamp: Long
        get() = builder.buildPartial().encryptedFileSize
        set(value) {
            builder.setEncryptedFileSize(value)
        }

    var createdAt: Timestamp
        get() = builder.buildPartial().sentTime
        set(value) {
            builder.setSentTime(value)
        }

    companion object {
        fun create(builder: Control.NewMessagePayload.Builder) = NewMessagePayloadDsl(
            builder
        )
    }
}
