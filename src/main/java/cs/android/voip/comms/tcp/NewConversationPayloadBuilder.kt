/*
 * Wraps a caller-supplied NewConversationPayload builder that holds a list of member UUIDs as
 * bytes. Values are appended through an extension on UuidBytesList and read back wrapped in a new
 * UuidBytesList.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString
import dsl.UuidBytesList

class NewConversationPayloadBuilder private constructor(
    private val builder: Control.NewConversationPayload.Builder
) {
    fun build(): Control.NewConversationPayload =
        builder.build()

    // Appends all given values to the member UUID list of the underlying builder.
    fun UuidBytesList.addAllMemberUuids(values: Iterable<ByteString>) {
        builder.addAllMemberUuidBytes(values)
    }

    fun getMemberUuids(): UuidBytesList =
        UuidBytesList(builder.memberUuidBytesList)

    companion object {
        fun create(builder: Control.NewConversationPayload.Builder) = NewConversationPayloadBuilder(
            builder
        )
    }
}
