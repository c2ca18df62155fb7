/*
 * Builds MessageContentPayload messages: messageContentPayload wraps a new builder through create,
 * runs the block and builds. The single property writes through to the builder.
 */
package cs.android.voip.comms.tcp

/**
 * Builds a MessageContentPayload from the properties the block sets.
 */
fun messageContentPayload(block: MessageContentPayloadDsl.() -> Unit): Control.MessageContentPayload =
    MessageContentPayloadDsl.create(Control.MessageContentPayload.newBuilder()).apply(block).build()

class MessageContentPayloadDsl private constructor(
    private val builder: Control.MessageContentPayload.Builder
) {
    fun build(): Control.MessageContentPayload =
        builder.build()

    // content is written to, and read back from, the text field.
    var content: String
        get() = builder.buildPartial().text
        set(value) {
            builder.setText(value)
        }

    companion object {
        fun create(builder: Control.MessageContentPayload.Builder) = MessageContentPayloadDsl(
            builder
        )
    }
}
