/*
 * Wraps a ResetInstancePayload builder with a single setter; callers go through create and call
 * build after setting it.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

class ResetInstancePayloadDsl private constructor(
    private val builder: Control.ResetInstancePayload.Builder
) {
    fun build(): Control.ResetInstancePayload =
        builder.build()

    /**
     * Fills instanceUuidBytes.
     */
    fun setPayload(value: ByteString) {
        builder.setInstanceUuidBytes(value)
    }

    companion object {
        fun create(builder: Control.ResetInstancePayload.Builder) = ResetInstancePayloadDsl(
            builder
        )
    }
}
