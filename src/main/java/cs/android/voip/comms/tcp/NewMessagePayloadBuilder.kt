/*
 * Wraps a caller-supplied NewMessagePayload builder. Each setter writes one field of the message,
 * such as the message UUID, sent time, file content or message data, and build returns the result.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString
import com.google.protobuf.Timestamp

class NewMessagePayloadBuilder private constructor(
    private val builder: Control.NewMessagePayload.Builder
) {
    fun build(): Control.NewMessagePayload =
        builder.build()

    fun setTimestamp(value: Long) {
        // The timestamp value is stored in the encrypted file size field.
        builder.setEncryptedFileSize(value)
    }

    fun setMessageId(value: ByteString) {
        builder.setMessageUuidBytes(value)
    }

    fun setContent(value: ByteString) {
        builder.setFileContentData(value)
    }

    fun setSenderId(value: ByteString) {
        // The sender id goes into the message data field.
        builder.setMessageData(value)
    }

    fun setCreatedAt(value: Timestamp) {
        builder.setSentTime(value)
    }

    fun setSignature(value: ByteString) {
        builder.setUserUuidBytes(value)
    }

    companion object {
        fun create(builder: Control.NewMessagePayload.Builder) = NewMessagePayloadBuilder(
            builder
        )
    }
}
