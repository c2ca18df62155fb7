/*
 * Wraps a ProxiedPayloadBuilder so that type and payload can be set as properties. There is no
 * top-level builder function, so callers go through create and call build themselves.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

class ProxiedPayloadDsl private constructor(
    private val builder: Control.ProxiedPayload.ProxiedPayloadBuilder
) {
    fun build(): Control.ProxiedPayload =
        builder.build()

    /**
     * type maps to the type field and payload to data.
     */
    var type: Int
        get() = builder.buildPartial().type
        set(value) {
            builder.setType(value)
        }

    var payload: ByteString
        get() = builder.buildPartial().data
        set(value) {
            builder.setData(value)
        }

    companion object {
        fun create(builder: Control.ProxiedPayload.ProxiedPayloadBuilder) = ProxiedPayloadDsl(
            builder
        )
    }
}
