package app.voip.state

import app.net.LocalKeepAliveOptions

/** What the server reported in SERVER_DETAILS for the current connection, cleared on disconnect. */
class PlatformCheck private constructor() {

    object flags {
        fun hasFlag(flags: Int, bit: Int): Boolean = flags and bit == bit
    }

    companion object {
        val instance get() = this

        var userPermissionFlags = 0
        var versionCode = 0
        var protocolVersionCode = 0
        var variant = 0
        var udpPort = 0
        var configurationFlags = 0
        var message: String? = null
        var ready = false
        var ftChunkSize = 0
        var ftAckInterval = 0
        var keepAliveOptions: LocalKeepAliveOptions? = null
        var latency = 0L

        fun reset() {
            userPermissionFlags = 0
            versionCode = 0
            protocolVersionCode = 0
            variant = 0
            udpPort = 0
            configurationFlags = 0
            message = null
            ready = false
            ftChunkSize = 0
            ftAckInterval = 0
            keepAliveOptions = null
            latency = 0L
        }

        /** Sent back in the user state of every identity. */
        fun status(): Int = userPermissionFlags

        fun isEnabled(): Boolean = ready

        /** The server turns the map off for this client with configuration flag MAP_RESTRICTED. */
        fun isMapRestricted(): Boolean = flags.hasFlag(configurationFlags, MAP_RESTRICTED)

        const val MAP_RESTRICTED = 1

        fun keepAliveOptions(): LocalKeepAliveOptions = keepAliveOptions ?: LocalKeepAliveOptions()

        /** Milliseconds the server may stay silent before the link counts as dead. */
        fun getKeepAliveInterval(): Long = keepAliveOptions().maxIntervalMillis.toLong()

        fun getProtocolVersion(): Int = protocolVersionCode

        fun getPingMillis(): Long = latency

        /** File-transfer part size in bytes. */
        fun bufferSize(): Int = ftChunkSize

        /** Parts sent before waiting for an acknowledgement; 0 means no limit. */
        fun maxPartsPerBurst(): Int = ftAckInterval

        /** Parts received between two acknowledgements. */
        fun windowSize(): Int = ftAckInterval

        /** The server version, packed one byte a part (major, minor, patch). */
        fun getServerVersion(): Int = versionCode

        /** The server's UDP port, handed to UdpClient.connect. */
        fun getServerUdpPort(): Int = udpPort

        // userPermissionFlags: what the server lets this user do. Bit 16 is also read on peers.
        fun isAdmin() = flags.hasFlag(userPermissionFlags, 1)
        fun isMuted() = flags.hasFlag(userPermissionFlags, 2)
        fun isPttActive() = flags.hasFlag(userPermissionFlags, 4)
        fun isLimited() = flags.hasFlag(userPermissionFlags, 8)
        fun isChatDisabled() = flags.hasFlag(userPermissionFlags, 16)
        fun isRestricted() = flags.hasFlag(userPermissionFlags, 32)
        fun isResetAvailable() = flags.hasFlag(userPermissionFlags, 64)

        // configurationFlags: server-wide settings; a set bit takes a feature away.
        fun isTextMessagingDisabled() = flags.hasFlag(configurationFlags, 2)
        fun isLocationDisabledByServer() = flags.hasFlag(configurationFlags, 4)
        fun isTrackingSupported() = !flags.hasFlag(configurationFlags, 8)
        fun isBackgroundLocationUnsupported() = flags.hasFlag(configurationFlags, 16)

        /** Locations and tracking follow the channel the user is in. */
        fun isSupported() = !flags.hasFlag(configurationFlags, 32)
    }
}
