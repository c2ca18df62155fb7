/*
 * Builds TextToSpeechMessage messages: textToSpeechMessage wraps a new builder through create,
 * applies the block's assignments and builds once. The properties write straight to builder
 * fields, and their getters read from a partial build.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * Builds a TextToSpeechMessage from the properties the block sets.
 */
fun textToSpeechMessage(block: TextToSpeechMessageDsl.() -> Unit): Control.TextToSpeechMessage =
    TextToSpeechMessageDsl.create(Control.TextToSpeechMessage.newBuilder()).apply(block).build()

class TextToSpeechMessageDsl private constructor(
    private val builder: Control.TextToSpeechMessage.Builder
) {
    fun build(): Control.TextToSpeechMessage =
        builder.build()

    // sourceId is stored in fromUuidBytes and text in the message field; both are copied as given.
    var sourceId: ByteString
        get() = builder.buildPartial().fromUuidBytes
        set(value) {
            builder.setFromUuidBytes(value)
        }

    var text: String
        get() = builder.buildPartial().message
        set(value) {
            builder.setMessage(value)
        }

    companion object {
        fun create(builder: Control.TextToSpeechMessage.Builder) = TextToSpeechMessageDsl(
            builder
        )
    }
}
