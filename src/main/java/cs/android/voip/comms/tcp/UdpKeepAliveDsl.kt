/*
 * Wraps a UdpKeepAlive builder so timestamp and padding can be set as properties. Callers build
 * the message themselves.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

class UdpKeepAliveDsl private constructor(
    private val builder: Control.UdpKeepAlive.Builder
) {
    fun build(): Control.UdpKeepAlive =
        builder.build()

    var timestamp: Long
        get() = builder.buildPartial().timestamp
        set(value) {
            builder.setTimestamp(value)
        }

    var payload: ByteString
        get() = builder.buildPartial().padding
        set(value) {
            builder.setPadding(value)
        }

    companion object {
        /**
         * The factory here is named new, not create.
         */
        fun new(builder: Control.UdpKeepAlive.Builder) = UdpKeepAliveDsl(
            builder
        )
    }
}
