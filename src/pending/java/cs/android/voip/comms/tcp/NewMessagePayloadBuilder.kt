package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString
import com.google.protobuf.Timestamp

/**
 * Keeps a reference to the caller's builder rather than a copy, so anything else that modifies
 * that builder changes what build() produces.
 */
class NewMessagePayloadBuilder private constructor(
    private val builder: Control.NewMessagePayload.Builder
) {
    fun build(): Control.NewMessagePayload =
        builder.build()

    fun setTimestamp(value: Long) {
        builder.fileContentLength = value
    }

    fun setMessageId(value: ByteString) {
        builder.fileContentKey = value
    }

    fun setContent(value: ByteString) {
        builder.fileContentIv = value
    }

    fun setSenderId(value: ByteString) {
        builder.fileId = value
    }

    /**
     * Timestamp holds seconds plus nanos, unlike the plain Long that setTimestamp takes.
     */
    fun setCreatedAt(value: Timestamp) {
        builder.sentOn = value
    }

    fun setSignature(value: ByteString) {
        builder.signature = value
    }

    companion object {
        fun create(builder: Control.NewMessagePayload.Builder) = NewMessagePayloadBuilder(
            builder
        )
    }
}
