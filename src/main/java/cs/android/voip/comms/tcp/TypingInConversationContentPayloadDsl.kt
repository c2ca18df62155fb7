/*
 * Builds TypingInConversationContentPayload messages: typingInConversationContentPayload wraps a
 * new builder through create, runs the block and builds once. The single property writes to the
 * builder and reads back from a partial build, so it can be read before build.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * Builds a TypingInConversationContentPayload from the properties the block sets.
 */
fun typingInConversationContentPayload(block: TypingInConversationContentPayloadDsl.() -> Unit): Control.TypingInConversationContentPayload =
    TypingInConversationContentPayloadDsl.create(Control.TypingInConversationContentPayload.newBuilder()).apply(block).build()

class TypingInConversationContentPayloadDsl private constructor(
    private val builder: Control.TypingInConversationContentPayload.Builder
) {
    fun build(): Control.TypingInConversationContentPayload =
        builder.build()

    // userId is stored in, and read back from, the userUuidBytes field.
    var userId: ByteString
        get() = builder.buildPartial().userUuidBytes
        set(value) {
            builder.setUserUuidBytes(value)
        }

    companion object {
        fun create(builder: Control.TypingInConversationContentPayload.Builder) = TypingInConversationContentPayloadDsl(
            builder
        )
    }
}
