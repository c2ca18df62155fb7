/*
 * command starts a fresh Command builder, runs the block against the wrapper to assign properties,
 * then builds the message. Fields the block leaves unset keep their builder defaults.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * Builds a Command from the properties the block sets.
 */
fun command(block: CommandDsl.() -> Unit): Control.Command =
    CommandDsl.create(Control.Command.newBuilder()).apply(block).build()

class CommandDsl private constructor(
    private val builder: Control.Command.CommandBuilder
) {
    fun build(): Control.Command =
        builder.build()

    // Stored in, and read back from, the message's fromUuidBytes field.
    var payload: ByteString
        get() = builder.buildPartial().fromUuidBytes
        set(value) {
            builder.setFromUuidBytes2(value)
        }

    // Maps to the commandType field through setCommandType2.
    var type: CommandType
        get() = builder.buildPartial().commandType
        set(value) {
            builder.setCommandType2(value)
        }

    companion object {
        fun create(builder: Control.Command.CommandBuilder) = CommandDsl(
            builder
        )
    }
}
