/*
 * Adapts a caller-supplied ManagementCommand builder so that a command type and a byte payload can
 * be set, and then build yields the message.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

class ManagementCommandBuilder private constructor(
    private val builder: Control.ManagementCommand.Builder
) {
    fun build(): Control.ManagementCommand =
        builder.build()

    fun setPayload(value: ByteString) {
        // The payload goes into the command's data field.
        builder.setData(value)
    }

    fun setCommandType(value: Int) {
        builder.setType(value)
    }

    companion object {
        fun create(builder: Control.ManagementCommand.Builder) = ManagementCommandBuilder(
            builder
        )
    }
}
