package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * Builds a TcpKeepAlive from the properties the block sets.
 */
fun tcpKeepAlive(block: TcpKeepAliveDsl.() -> Unit): Control.TcpKeepAlive =
    TcpKeepAliveDsl.create(Control.TcpKeepAlive.newBuilder()).apply(block).build()

/**
 * interval goes into the message's only int field, udpLatency.
 */
class TcpKeepAliveDsl private constructor(
    private val builder: Control.TcpKeepAlive.TcpKeepAliveBuilder
) {
    fun build(): Control.TcpKeepAlive =
        builder.build()

    var interval: Int
        get() = builder.buildPartial().udpLatency
        set(value) {
            builder.setUdpLatency2(value)
        }

    var payload: ByteString
        get() = builder.buildPartial().padding
        set(value) {
            builder.setPadding2(value)
        }

    companion object {
        fun create(builder: Control.TcpKeepAlive.TcpKeepAliveBuilder) = TcpKeepAliveDsl(
            builder
        )
    }
}
