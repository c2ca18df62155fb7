/*
 * Builds Tone messages: tone wraps a new builder through create, runs the block and builds. The
 * properties write straight to builder fields and read back via buildPartial.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * Builds a Tone from the properties the block sets.
 */
fun tone(block: ToneDsl.() -> Unit): Control.Tone =
    ToneDsl.create(Control.Tone.newBuilder()).apply(block).build()

class ToneDsl private constructor(
    private val builder: Control.Tone.Builder
) {
    fun build(): Control.Tone =
        builder.build()

    // sourceId is stored in the fromUuidBytes field.
    var sourceId: ByteString
        get() = builder.buildPartial().fromUuidBytes
        set(value) {
            builder.setFromUuidBytes(value)
        }

    var toneType: Int
        get() = builder.buildPartial().toneType
        set(value) {
            builder.setToneType(value)
        }

    companion object {
        fun create(builder: Control.Tone.Builder) = ToneDsl(
            builder
        )
    }
}
