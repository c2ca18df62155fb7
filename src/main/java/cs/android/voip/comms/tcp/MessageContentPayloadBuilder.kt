/*
 * Wraps a caller-supplied MessageContentPayload builder whose only exposed field is the text, set
 * through setContent before build.
 */
package cs.android.voip.comms.tcp

class MessageContentPayloadBuilder private constructor(
    private val builder: Control.MessageContentPayload.Builder
) {
    fun build(): Control.MessageContentPayload =
        builder.build()

    fun setContent(value: String) {
        builder.setText(value)
    }

    companion object {
        fun create(builder: Control.MessageContentPayload.Builder) = MessageContentPayloadBuilder(
            builder
        )
    }
}
