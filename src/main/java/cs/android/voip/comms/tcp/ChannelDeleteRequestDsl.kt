/*
 * Wraps a ChannelDeleteRequest builder so Kotlin code can set its uuid bytes as the payload
 * property. create is the only way to obtain one.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

class ChannelDeleteRequestDsl private constructor(
    private val builder: Control.ChannelDeleteRequest.Builder
) {
    fun build(): Control.ChannelDeleteRequest =
        builder.build()

    /**
     * Read back through buildPartial, which skips the completeness check that build makes.
     */
    var payload: ByteString
        get() = builder.buildPartial().uuidBytes
        set(value) {
            builder.setUuidBytes2(value)
        }

    companion object {
        fun create(builder: Control.ChannelDeleteRequest.Builder) = ChannelDeleteRequestDsl(
            builder
        )
    }
}
