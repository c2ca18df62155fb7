package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * The properties fill the Connect fields in field order: payload the instance uuid, peer the client
 * type, port the version code, sessionId the time sync, version the client version code.
 */
class ConnectDsl private constructor(
    private val builder: Control.Connect.ConnectBuilder
) {
    fun build(): Control.Connect =
        builder.build()

    var payload: ByteString
        get() = builder.buildPartial().instanceUuidBytes
        set(value) {
            builder.setInstanceUuidBytes2(value)
        }

    var peer: ClientType
        get() = builder.buildPartial().clientType
        set(value) {
            builder.setClientType2(value)
        }

    var port: Int
        get() = builder.buildPartial().versionCode
        set(value) {
            builder.setVersionCode2(value)
        }

    var sessionId: Long
        get() = builder.buildPartial().timeSync
        set(value) {
            builder.setTimeSync2(value)
        }

    var version: Int
        get() = builder.buildPartial().clientVersionCode
        set(value) {
            builder.setClientVersionCode2(value)
        }

    companion object {
        fun create(builder: Control.Connect.ConnectBuilder) = ConnectDsl(
            builder
        )
    }
}
