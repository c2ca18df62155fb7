/*
 * Handles control packets from the server on the TLS connection: each one is parsed by
 * TcpPacketFactory and dispatched by type to handshake checks, error states, channel and peer
 * bookkeeping, or abstract callbacks that subclasses implement. A session runs in this order:
 * onConnected sends a connect packet, server details are checked and copied into PlatformCheck,
 * then an identity is sent, and the first user list raises CONNECTED to COMPLETE. Channel state
 * lives in the shared ChannelState and PlatformCheck objects, and onClose resets PlatformCheck.
 * Endpoint packets refresh a timestamp that checkConnectionTimeout compares with the server's
 * keep-alive limit.
 */
package app.voip.net

import android.os.SystemClock
import android.util.Log
import app.audio.AudioController
import app.audio2.SoundEffects
import app.channel2.LocalChannel
import app.channel2.LocalIdentity
import app.channel2.LocalLocation
import app.crypto.LegacyAesCipher
import app.net.LocalKeepAliveOptions
import app.net.UuidUtils
import app.tcp.control.ChannelDeltaPacket
import app.tcp.control.ChannelInfoPacket
import app.tcp.control.ChannelListPacket
import app.tcp.control.EndpointPacket
import app.tcp.control.ErrorPacket
import app.tcp.control.LocationDeltaPacket
import app.tcp.control.PeerDeltaPacket
import app.tcp.control.PeerListPacket
import app.tcp.control.ServerDetailsPacket
import app.tcp.control.UserListPacket
import app.tcp.control.mapToPeerIdentity
import app.tcp.control.mapToPeerList
import app.tcp.control.mapToPeerLocation
import app.tcp.control.mapToUserList
import app.tcp.packet.MessagingPacket
import app.tcp.packet.PacketBuilder
import app.tcp.packet.ProxyChannelPacket
import app.tcp.packet.ProxyDirectPacket
import app.tcp.packet.ProxyInstancePacket
import app.tcp.packet.TcpPacketFactory
import app.tcp.packet.identityDeltaUuid
import app.tcp.packet.originatorUuid
import app.tcp.packet.targetChannelUuid
import app.tls2.ConnectionState
import app.util.toUtf8String
import app.voip.state.ChannelState
import app.voip.state.PlatformCheck
import comms.management.ManagementCommandPacket
import cs.android.voip.comms.tcp.ChannelDeltaType
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.Control.Command
import cs.android.voip.comms.tcp.Control.MessagingPayload
import cs.android.voip.comms.tcp.Control.MovePeerChannelPayload
import cs.android.voip.comms.tcp.Control.PointOfInterest
import cs.android.voip.comms.tcp.Control.TextToSpeechMessage
import cs.android.voip.comms.tcp.Control.Tone
import cs.android.voip.comms.tcp.ErrorCode
import java.util.UUID
import io.ktor.utils.io.core.ByteReadPacket
import kotlin.properties.Delegates

/**
 * Represent the connection to the server
 */
abstract class TlsConnector : app.tls2.TlsConnector() {

    companion object {

    }

    /**
     * Must be assigned before a ChannelInfoPacket arrives, because joinChannel reaches
     * playMessage, which reads it; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioController: AudioController

    /**
     * Counts channel entries that LocalChannel.fromChannel could not convert; each full channel
     * list resets it to 0, while deltas only add to it.
     */
    var unknownChannelCount: Int = 0
        private set

    /**
     * elapsedRealtime of the last endpoint packet; 0 means none has arrived since connecting,
     * which keeps checkConnectionTimeout from acting.
     */
    private var lastReceivedTime: Long = 0

    /**
     * Each assignment reports the old and new values as strings through notifyStateChange;
     * handlePacket assigns only when the payload differs, so a repeated identical endpoint sends
     * no notification.
     */
    var ownEndpoint: Control.PublicEndpoint? by Delegates.observable(null) { property, old, new ->
        notifyStateChange(property, old.toString(), new.toString())
    }

    /**
     * Sent in the connect packet from onConnected.
     */
    abstract val maxRetries: Int
    /**
     * Must equal the server's variant, or the connection is rejected as incompatible.
     */
    abstract val variant: Int

    fun getConnectionState2() = connectionState

    /**
     * Packets that fail to parse return quietly, and packet types with no branch are ignored.
     */
    override fun handlePacket(byteReadPacket: ByteReadPacket) {
        val control = TcpPacketFactory.parse(byteReadPacket) ?: return
        when (control) {
            /**
             * Disconnect with any errors sent by the server.
             */
            is ServerDetailsPacket -> {
                val details = control.payload
                // Both rejections set the state, call disconnect(false) and return before any
                // PlatformCheck field is written or an identity is sent; for example, protocol
                // version 3 is refused and 4 or higher is accepted.
                if (details.variant != variant) {
                    Log.e("TlsConnector", "Server variant mismatch")
                    connectionState = ConnectionState.ERROR_INCOMPATIBLE_CLIENT_VERSION
                    disconnect(false)
                    return
                } else if (details.protocolVersionCode < 4) {
                    Log.e("TlsConnector", "Server presented protocol version '${details.protocolVersionCode}' requires '4'")
                    connectionState = ConnectionState.ERROR_INCOMPATIBLE_CLIENT_VERSION
                    disconnect(false)
                    return
                }
                // These values are cleared again by PlatformCheck.reset() in onClose.
                PlatformCheck.userPermissionFlags = details.userPermissionFlags
                PlatformCheck.versionCode = details.versionCode
                PlatformCheck.protocolVersionCode = details.protocolVersionCode
                PlatformCheck.variant = details.variant
                PlatformCheck.udpPort = details.udpPort
                PlatformCheck.configurationFlags = details.configurationFlags
                // The literal "NO" is replaced by a fixed warning text; any other message is kept
                // as sent.
                PlatformCheck.message = if (details.message == "NO") "Not for operational use" else details.message
                PlatformCheck.ready = true
                PlatformCheck.ftChunkSize = details.ftChunkSize
                PlatformCheck.ftAckInterval = details.ftAckInterval
                PlatformCheck.keepAliveOptions = LocalKeepAliveOptions.fromProto(details.keepAliveOptions)
                // The identity goes out only after the server details are accepted.
                send(PacketBuilder.identity())
            }
            is ErrorPacket -> {
                // Seven codes map to a matching ConnectionState and disconnect(false);
                // CHANNEL_NOT_EMPTY only shows a notification and keeps the connection; other
                // codes are ignored.
                when (control.code) {
                    ErrorCode.MAX_SERVER_USERS_EXCEEDED -> {
                        connectionState = ConnectionState.ERROR_MAX_SERVER_USERS_EXCEEDED
                        disconnect(false)
                    }
                    ErrorCode.INCOMPATIBLE_CLIENT_VERSION -> {
                        connectionState = ConnectionState.ERROR_INCOMPATIBLE_CLIENT_VERSION
                        disconnect(false)
                    }
                    ErrorCode.UNLICENSED_CLIENT_TYPE -> {
                        connectionState = ConnectionState.ERROR_UNLICENSED_CLIENT_TYPE
                        disconnect(false)
                    }
                    ErrorCode.MAX_PLAY_STORE_DEMO_USERS -> {
                        connectionState = ConnectionState.ERROR_MAX_GOOGLE_PLAY_MEMBERS
                        disconnect(false)
                    }
                    ErrorCode.ACTIVATION_INVALID -> {
                        connectionState = ConnectionState.ERROR_ACTIVATION_INVALID
                        disconnect(false)
                    }
                    ErrorCode.ACTIVATION_EXPIRED -> {
                        connectionState = ConnectionState.ERROR_ACTIVATION_EXPIRED
                        disconnect(false)
                    }
                    ErrorCode.ACTIVATION_TIME_SYNC_OUT -> {
                        connectionState = ConnectionState.ERROR_ACTIVATION_TIME_SYNC_OUT
                        disconnect(false)
                    }
                    ErrorCode.CHANNEL_NOT_EMPTY -> {
                        onShowNotification("Unable to Delete, Channel must be empty")
                    }
                    else -> Unit
                }
            }
            is UserListPacket -> {
                // Only the CONNECTED state is raised to COMPLETE, so later user lists leave the
                // state alone and are just forwarded.
                if (connectionState == ConnectionState.CONNECTED) {
                    connectionState = ConnectionState.COMPLETE
                }
                onUserList(control.mapToUserList())
            }
            is PeerDeltaPacket -> onPeerUpdate(control.payload.deltaType, control.payload.identityDeltaUuid(), control.mapToPeerIdentity())
            is ChannelInfoPacket -> {

                // A channel that cannot be converted is dropped without being counted.
                val channel = LocalChannel.fromChannel(control.payload) ?: return
                // A public channel uses its plain audioPassword. A private one decrypts
                // audioPasswordBytes with the server name, the local UUID and the channel UUID,
                // and stores the result in ChannelState.channelPassword. The !! operators throw if
                // the bytes or the server name are missing.
                val passwordString = if (!channel.isPrivate) {
                    channel.audioPassword
                } else {
                    val decoded = channel.audioPasswordBytes!!
                    val serverName = ChannelState.serverName!!
                    val password = LegacyAesCipher.decrypt(decoded,
                            serverName,
                            UuidUtils.toBytes(ChannelState.localUuid),
                            UuidUtils.toBytes(channel.uuid)).toUtf8String()
                    ChannelState.channelPassword = password
                    password
                }
                // joinChannel's type, text and value parameters carry the channel number, the
                // password and additionalIterations here.
                joinChannel(channel.uuid,
                        channel.number.toShort(),
                        passwordString,
                        channel.additionalIterations)
            }
            is ChannelListPacket -> {
                unknownChannelCount = 0
                onChannelList(parseChannelList(control))
            }
            is ChannelDeltaPacket -> {
                // The removed flag goes to fromChannel; a channel that cannot be resolved is
                // counted and forwarded as null.
                val removed = control.payload.deltaType == ChannelDeltaType.REMOVE
                onChannelUpdate(control.payload.deltaType, resolveChannel(control, removed))
            }
            is EndpointPacket -> {
                // Endpoint packets double as the liveness signal for checkConnectionTimeout.
                lastReceivedTime = SystemClock.elapsedRealtime()
                if (ownEndpoint != control.payload) {
                    Log.i("TlsConnector", "Endpoint ${control.payload.ipAddress}:${control.payload.port}")
                    ownEndpoint = control.payload
                }
            }
            is ProxyDirectPacket -> {
                // Each proxy packet kind accepts its own subset of payloads, and unlisted payloads
                // are ignored; only channel tones also play a local feedback sound.
                val payload = control.parsePayload()
                when (payload) {
                    is TextToSpeechMessage -> onTextToSpeech(payload)
                    is PointOfInterest -> onPointOfInterest(payload)
                    is Command -> onCommand(payload)
                }
            }
            is ProxyChannelPacket -> {
                val payload = control.parsePayload()
                when (payload) {
                    is Tone -> {
                        onTone(payload)
                        SoundEffects.playFeedback(payload.toneType)
                    }
                    is TextToSpeechMessage -> onTextToSpeech(payload)
                    is PointOfInterest -> onPointOfInterest(payload)
                }
            }
            is ProxyInstancePacket -> {
                val payload = control.parsePayload()
                when (payload) {
                    is PointOfInterest -> onPointOfInterest(payload)
                }
            }
            is PeerListPacket -> onPeerList(control.mapToPeerList())
            is LocationDeltaPacket -> {
                onStatusUpdate(control.payload.deltaType, control.mapToPeerLocation())
            }
            is MessagingPacket -> onMessage(control.parseMessagingPayload())
            is ManagementCommandPacket -> {
                // Only MovePeerChannelPayload is acted on.
                val payload = control.getPayload()
                when (payload) {
                    is MovePeerChannelPayload -> onMovePeerChannel(payload.targetChannelUuid(), payload.originatorUuid())
                }
            }
        }
    }

    abstract fun onCommand(command: Command)
    abstract fun onTextToSpeech(message: TextToSpeechMessage)
    abstract fun onTone(tone: Tone)
    abstract fun onPointOfInterest(pointOfInterest: PointOfInterest)
    abstract fun onMessage(payload: MessagingPayload)
    abstract fun onMovePeerChannel(targetChannelUuid: UUID, originatorUuid: UUID)
    abstract fun onShowNotification(message: String, sticky: Boolean = false)
    abstract fun onUserList(users: ArrayList<LocalIdentity>)
    abstract fun onPeerUpdate(deltaType: ChannelDeltaType, identityDeltaUuid: UUID?, identity: LocalIdentity)

    /**
     * Default behaviour checks that the current channel still exists; an override has to call
     * super to keep that check.
     */
    open fun onChannelList(channelList: ArrayList<LocalChannel>) {
        if (ChannelState.channelUuid != null) {
            checkCurrentChannel(channelList)
        }
    }

    abstract fun onChannelUpdate(deltaType: ChannelDeltaType, channel: LocalChannel?)
    abstract fun onPeerList(localPeers: ArrayList<LocalLocation>)
    abstract fun onStatusUpdate(deltaType: ChannelDeltaType, peerLocation: LocalLocation)

    /**
     * The acknowledgement is sent with the same type before the event is handed to the audio
     * controller.
     */
    protected fun playMessage(uuid: UUID?, type: Short, text: String?, value: Int) {
        send(PacketBuilder.acknowledgement(type))
        audioController.sendEvent(type, uuid, text, value)
    }

    /**
     * Sets ChannelState.channelUuid first, then sends an identity, then acknowledges and forwards
     * the event through playMessage.
     */
    protected fun joinChannel(uuid: UUID?, type: Short, text: String?, value: Int) {
        ChannelState.channelUuid = uuid
        send(PacketBuilder.identity())
        playMessage(uuid, type, text, value)
    }

    /**
     * Returns null and increments unknownChannelCount when the delta's channel cannot be
     * converted.
     */
    private fun resolveChannel(control: ChannelDeltaPacket, removed: Boolean): LocalChannel? {
        return LocalChannel.fromChannel(control.payload.channel, removed) ?: kotlin.run {
            ++unknownChannelCount
            null
        }
    }

    /**
     * A null payload yields an empty list, and entries that cannot be converted are skipped and
     * counted. For example, 5 entries with 2 bad ones give a list of 3 and a count of 2, since
     * handlePacket has just reset the count.
     */
    private fun parseChannelList(control: ChannelListPacket): java.util.ArrayList<LocalChannel> {
        return java.util.ArrayList<LocalChannel>().apply {
            control.payload?.let { payload ->
                payload.channelList.forEach { protoChannel ->
                    LocalChannel.fromChannel(protoChannel)?.let {
                        add(it)
                    } ?: kotlin.run {
                        ++unknownChannelCount
                    }
                }
            }
        }
    }

    /**
     * Clear the current channel if it is no longer in the channel list.
     */
    private fun checkCurrentChannel(channelList: java.util.ArrayList<LocalChannel>) {
        // Returns at the first UUID match; if nothing matches, an empty list included, the channel
        // is cleared and a new identity is sent.
        channelList.forEach {
            if (it.uuid == ChannelState.channelUuid) {
                return
            }
        }
        ChannelState.channelUuid = null
        send(PacketBuilder.identity())
    }

    /**
     * Acts only once keep-alive options are known and at least one endpoint packet has arrived.
     * For example, with maxIntervalMillis 30000 and the last endpoint 31000 ms ago, it
     * disconnects. This calls disconnect() with its default argument, whereas the error paths pass
     * false.
     */
    fun checkConnectionTimeout() {
        if (PlatformCheck.keepAliveOptions != null && lastReceivedTime > 0) {
            val delta = SystemClock.elapsedRealtime() - lastReceivedTime
            if (delta > PlatformCheck.keepAliveOptions!!.maxIntervalMillis) {
                Log.d("TlsConnector", "TCP connection appears to be dead - disconnecting")
                disconnect()
            }
        }
    }

    override fun onClose() {
        super.onClose()
        // Runs after the base close handling and clears the server details stored by handlePacket.
        PlatformCheck.reset()
    }

    override fun onConnected() {
        // Zeroing the timestamp keeps the timeout check off until the new connection's first
        // endpoint packet.
        lastReceivedTime = 0
        send(PacketBuilder.connect(maxRetries))
    }
}
