/*
 * Builds NewConversationPayload messages: newConversationPayload wraps a new builder through
 * create, runs the block and builds. Members are added in bulk through the member extension
 * addAll.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString
import dsl.UuidBytesList

/**
 * Builds a NewConversationPayload from the properties the block sets.
 */
fun newConversationPayload(block: NewConversationPayloadDsl.() -> Unit): Control.NewConversationPayload =
    NewConversationPayloadDsl.create(Control.NewConversationPayload.newBuilder()).apply(block).build()

class NewConversationPayloadDsl private constructor(
    private val builder: Control.NewConversationPayload.Builder
) {
    fun build(): Control.NewConversationPayload =
        builder.build()

    // Each read wraps the builder's current member list in a new UuidBytesList.
    val memberUuids: UuidBytesList
        get() = UuidBytesList(builder.memberUuidBytesList)

    // Declared inside the DSL, so memberUuids.addAll(...) resolves only within the block; the
    // receiver is not used, and the values are appended to this builder.
    fun UuidBytesList.addAll(values: Iterable<ByteString>) {
        builder.addAllMemberUuidBytes(values)
    }

    companion object {
        fun create(builder: Control.NewConversationPayload.Builder) = NewConversationPayloadDsl(
            builder
        )
    }
}
