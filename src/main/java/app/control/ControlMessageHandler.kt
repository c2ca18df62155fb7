/*
 * Turns control events from the TLS connector superclass into updates of the AudioFacade caches
 * and controllers and into app broadcasts. Channel lists and deltas go to userCache, and peer
 * lists, deltas and locations go to audioController. Messaging payloads are routed by their
 * numeric type, parsed with protobuf parseFrom and handed to the open handler methods. New
 * messages are decrypted, stored in talkStates and acknowledged. ChannelState is shared state: its
 * channelUuid decides whether a message is a channel or a direct message, and lastChannelJoined
 * and channelPassword drive the rejoin after a channel list arrives.
 */
package app.control

import app.audio.facade.AudioFacade
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.channel2.LocalChannel
import app.channel2.LocalIdentity
import app.channel2.LocalLocation
import app.model.PoiBundleMapper
import app.tcp.packet.DeliveryStatus
import app.tcp.packet.PacketBuilder
import app.tcp.packet.PointOfInterestUtils
import app.tcp.packet.ProtoUtils
import app.voip.net.TlsConnector
import app.voip.state.ChannelState
import app.voip.state.PlatformCheck
import android.content.Intent
import android.os.Bundle
import android.util.Log
import comms.filetransfer.FileMeta
import comms.filetransfer.FileReceiveHandler
import cs.android.imr.AppPreferences
import cs.android.imr.ImrApp
import cs.android.voip.comms.tcp.ChannelDeltaType
import cs.android.voip.comms.tcp.CommandType
import cs.android.voip.comms.tcp.Control.Command
import cs.android.voip.comms.tcp.Control.DeliveryStatusContentPayload
import cs.android.voip.comms.tcp.Control.FileContentPayload
import cs.android.voip.comms.tcp.Control.FileSignalPayload
import cs.android.voip.comms.tcp.Control.MessageContentPayload
import cs.android.voip.comms.tcp.Control.MessagingPayload
import cs.android.voip.comms.tcp.Control.NewMessagePayload
import cs.android.voip.comms.tcp.Control.PointOfInterest
import cs.android.voip.comms.tcp.Control.TextToSpeechMessage
import cs.android.voip.comms.tcp.Control.Tone
import cs.android.voip.comms.tcp.Control.TypingInConversationContentPayload
import java.time.Instant
import java.util.UUID

class ControlMessageHandler : TlsConnector() {
    override val variant: Int get() {
        return 0
    }

    /**
     * When channelUuid equals UUID(0, 0), joinChannel is called with no uuid, number -1, no
     * password and 0 iterations. Otherwise the channel is looked up in userCache, and an unknown
     * uuid leads to no join at all.
     */
    override fun onMovePeerChannel(channelUuid: UUID, originatorUuid: UUID) {
        if (UUID(0, 0) == channelUuid) {
            joinChannel(null, (-1).toShort(), null, 0)
        } else {
            val doJoin = AudioFacade.userCache.getChannel(channelUuid)
            if (doJoin != null) {
                joinChannel(
                    doJoin.uuid, doJoin.number.toShort(), doJoin.audioPassword, doJoin.additionalIterations
                )
            }
        }
        // Sent on every path, including when the lookup found no channel and nothing was joined.
        ImrApp.sendBroadcast("ACTION_ADMIN_CHANNEL_MOVE")
    }

    override fun onChannelList(channelList: ArrayList<LocalChannel>) {
        // The order matters: super first, then the cache replacement, then refreshChannelState
        // last, so the rejoin runs after the new list is in the cache.
        super.onChannelList(channelList)
        val userCache = AudioFacade.userCache
        userCache.replaceChannels(channelList)
        refreshChannelState()
    }

    override fun onChannelUpdate(deltaType: ChannelDeltaType, channel: LocalChannel?) {
        val userCache = AudioFacade.userCache
        // channel may be null; the delta type and value are passed through unchanged.
        userCache.handleDelta(deltaType, channel)
    }

    override fun onCommand(command: Command) {
        when (command.commandType) {
            CommandType.MUTE -> {
                // If getInstance() or its get() yields null, the mute broadcast is silently
                // dropped.
                ImrApp.getInstance()?.get()?.let {
                    val localBroadcastManager = LocalBroadcastManager.getInstance(it)
                    localBroadcastManager.sendBroadcast(Intent("ACTION_COMMAND_MUTED"))
                }

            }
            // Invalid, unrecognized and null command types are only logged, with the sender's uuid
            // bytes.
            CommandType.COMMAND_INVALID, CommandType.UNRECOGNIZED, null -> Log.e("TlsConnector", "Unknown command " + command.commandType + " from " + command.fromUuidBytes)
        }
    }

    override fun onUserList(identityList: ArrayList<LocalIdentity>) {
        AudioFacade.audioController.setPeers(identityList)
    }

    override fun onPeerUpdate(deltaType: ChannelDeltaType, uuid: UUID?, identity: LocalIdentity) {
        // A null uuid throws here, and the exception is not caught in this method.
        AudioFacade.audioController.applyDelta(deltaType, uuid!!, identity)
    }

    override fun onPeerList(locationList: ArrayList<LocalLocation>) {
        AudioFacade.audioController.setLocations(locationList)
    }

    override fun onStatusUpdate(deltaType: ChannelDeltaType, location: LocalLocation) {
        AudioFacade.audioController.updateLocation(location)
    }

    override fun onPointOfInterest(poi: PointOfInterest) {
        val bundle = PoiBundleMapper.toBundle(poi)

        // Points of interest coming from this device are not broadcast
        if (PointOfInterestUtils.senderUuidOf(poi) == AppPreferences.getInstance().getDeviceUuid()) {
            return
        }

        ImrApp.getInstance()?.get()?.let {
            val localBroadcastManager = LocalBroadcastManager.getInstance(it)
            // replaceExtras makes the POI bundle the intent's entire set of extras.
            localBroadcastManager.sendBroadcast(Intent("POI_RECEIVED").replaceExtras(bundle))
        }
    }

    override fun onMessage(messagingPayload: MessagingPayload) {
        // Any parse, decrypt or handler exception below is caught here and logged by message only.
        // A failure partway through onNewMessage therefore skips its remaining steps, including
        // the delivery acknowledgement.
        try {
            // Checked before any parsing, so a disabled client does no work on the payload.
            if (PlatformCheck.isTextMessagingDisabled()) {
                Log.e("TlsConnector", "Text message received on client with text messaging disabled")
                return
            }

            // Unlisted type values fall through and are ignored without a log. The uuid from
            // messagingUuid is a message id for type 20 and a conversation id for types 10, 11 and
            // 31.
            when (messagingPayload.type) {
                1 -> onEmptyMessageTypeOne()
                2 -> onEmptyMessageTypeTwo()
                20 -> {
                    val messageId = ProtoUtils.messagingUuid(messagingPayload)
                    val payload: DeliveryStatusContentPayload = DeliveryStatusContentPayload.parseFrom(messagingPayload.data)
                    onDeliveryStatus(messageId, payload)
                }
                12 -> onEmptyMessageTypeTwelve()
                10 -> {
                    val conversationId = ProtoUtils.messagingUuid(messagingPayload)
                    val payload = TypingInConversationContentPayload.parseFrom(messagingPayload.data)
                    onTypingInConversation(conversationId, payload)
                }
                11 -> {
                    val conversationId = ProtoUtils.messagingUuid(messagingPayload)
                    val payload = NewMessagePayload.parseFrom(messagingPayload.data)
                    onNewMessage(conversationId, payload)
                }
                31 -> {
                    val conversationId = ProtoUtils.messagingUuid(messagingPayload)
                    val payload = FileSignalPayload.parseFrom(messagingPayload.data)
                    onFileSignal(conversationId, payload)
                }
            }
        } catch (e : Exception) {
            Log.e("TlsConnector", "Error processing TextMessagingPayload - " + e.message)
        }
    }

    override fun onTone(tone: Tone) {
        AudioFacade.audioController.notifyPeerState(ProtoUtils.toneFromUuid(tone), false, true, tone.toneType)
    }

    override fun onTextToSpeech(textToSpeechMessage: TextToSpeechMessage) {
        ImrApp.getInstance()?.get()?.let {
            Intent("TTS_RECEIVED").also { intent ->
                intent.putExtra("TTS_MESSAGE", textToSpeechMessage.message)
                // The sender uuid is resolved to a display name, so receivers get a name rather
                // than an id.
                intent.putExtra("TTS_SENDER", AudioFacade.getDisplayName(ProtoUtils.ttsFromUuid(textToSpeechMessage)))
                LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
            }
        }
    }

    override fun onShowNotification(message: String, isLongDuration: Boolean) {
        // Inside with, this is the new Bundle, which becomes the extras of the snackbar broadcast.
        with (Bundle()) {
            putString("EXTRA_MESSAGE", message)
            putBoolean("EXTRA_LONG_DURATION", isLongDuration)
            ImrApp.sendBroadcast("ACTION_SNACKBAR_MESSAGE", null, this)
        }
    }

    open fun onEmptyMessageTypeOne() {}

    open fun onEmptyMessageTypeTwo() {}

    /**
     * deliveryStatus is a raw int compared against enum ordinals, so the wire value must match the
     * DeliveryStatus declaration order. A conversation-not-found status calls sendMessageStatus
     * with this connector and the message id. Any other status updates the per-user message status
     * in talkStates.
     */
    open fun onDeliveryStatus(messageId: UUID, deliveryStatusContentPayload: DeliveryStatusContentPayload) {
        val userId = ProtoUtils.deliveryUserUuid(deliveryStatusContentPayload)
        // Inside with, this is the Boolean result of the comparison, not the handler. That is why
        // the outer handler is named as this@ControlMessageHandler.
        with (deliveryStatusContentPayload.deliveryStatus == DeliveryStatus.ERROR_CONVERSATION_NOT_FOUND.ordinal) {
            if (this) {
                AudioFacade.talkStates.sendMessageStatus(this@ControlMessageHandler, messageId)
            } else {
                with (deliveryStatusContentPayload.deliveryStatus == DeliveryStatus.READ.ordinal) {
                    // 4 marks the message as read, 3 otherwise
                    AudioFacade.talkStates.setMessageStatus(
                        messageId,
                        userId,
                        if (this) 4 else 3
                    )
                }
            }
        }
    }

    open fun onEmptyMessageTypeTwelve() {}

    open fun onTypingInConversation(conversationId: UUID, typingInConversationContentPayload: TypingInConversationContentPayload) {
        val userId = ProtoUtils.typingUserUuid(typingInConversationContentPayload)

        // Both ids are sent as strings, so receivers must parse them back into UUIDs.
        val intent = Intent("TYPING_IN_CONVERSATION").also {
            it.putExtra("EXTRA_CONVERSATION_UUID", conversationId.toString())
            it.putExtra("EXTRA_USER_UUID", userId.toString())
        }

        ImrApp.getInstance()?.get()?.let {
            // Unlike the POI and TTS events, this goes through the app instance and not through
            // LocalBroadcastManager.
            it.sendBroadcast(intent)
        }
    }

    open fun onFileSignal(conversationId: UUID, fileSignalPayload: FileSignalPayload) {
        // This connector is handed to deviceCache together with the signal.
        AudioFacade.deviceCache.handleSignal(conversationId, this, fileSignalPayload)
    }

    /**
     * A payload can carry text, file content, both or neither. Each part is handled by its own
     * independent check.
     */
    open fun onNewMessage(conversationId: UUID, newMessagePayload: NewMessagePayload) {
        val messageId = ProtoUtils.messageUuid(newMessagePayload)
        val userId = ProtoUtils.newMessageUserUuid(newMessagePayload)

        if (!newMessagePayload.messageData.isEmpty) {
            val decrypted = ProtoUtils.decrypt(newMessagePayload.messageData)
            val messageContent = MessageContentPayload.parseFrom(decrypted)
            // The first argument is true when the conversation is not the current channel, and the
            // broadcast is chosen by the same comparison. Example: with channelUuid X and
            // conversationId X, false is passed and ACTION_CHANNEL_MESSAGE_RECEIVED is sent. With
            // conversationId Y, true is passed and DIRECT_MESSAGE_RECEIVED is sent.
            AudioFacade.talkStates.receiveMessage(ChannelState.channelUuid != conversationId, conversationId, messageId, userId, newMessagePayload.sentTime, messageContent.text)
            ImrApp.sendBroadcast(if (conversationId == ChannelState.channelUuid) "ACTION_CHANNEL_MESSAGE_RECEIVED" else "DIRECT_MESSAGE_RECEIVED")
        }

        if (!newMessagePayload.fileContentData.isEmpty) {
            val decrypted = ProtoUtils.decrypt(newMessagePayload.fileContentData)
            val fileContentPayload = FileContentPayload.parseFrom(decrypted)
            // The receive handler is created per conversation and message, and this connector is
            // passed to it.
            val receiveHandler: FileReceiveHandler = AudioFacade.deviceCache.createReceiveHandler(conversationId, messageId, this)
            val fileMeta: FileMeta = FileMeta(
                userId,
                Instant.ofEpochSecond(newMessagePayload.sentTime.seconds),
                messageId,
                fileContentPayload.fileName,
                newMessagePayload.encryptedFileSize,
                fileContentPayload.hash.toByteArray(),
                fileContentPayload.preview.toByteArray()
            )

            // The same direct-message flag as in the text path is passed, together with the full
            // sentTime.
            receiveHandler.prepareReceive(
                fileMeta,
                ChannelState.channelUuid != conversationId,
                conversationId,
                messageId,
                newMessagePayload.sentTime)
        }


        // The delivery acknowledgement is sent only when there is no file content, including when
        // both parts are empty. Messages with a file get no acknowledgement here. The
        // acknowledgement carries this device's uuid.
        if (newMessagePayload.fileContentData.isEmpty()) {
            send(PacketBuilder.deliveryStatus(
                    messageId, AppPreferences.getInstance().getDeviceUuid()))
        }
    }

    // Rejoins the last joined channel; private channels use the conversation name as password
    fun refreshChannelState() {
        val channelState = ChannelState
        // With no channel joined so far there is nothing to restore.
        if (channelState.lastChannelJoined == null) {
            return
        }

        // If the last channel is no longer known to AudioFacade, the rejoin is skipped.
        val user = AudioFacade.getUser(channelState.lastChannelJoined!!) ?: return
        var password: String? = null
        if (user.isPrivate) {
            // A private channel is never joined with its audioPassword; without a cached
            // password the rejoin is skipped.
            if (ChannelState.channelPassword == null)
                return
            password = ChannelState.channelPassword!!

        }

        // For a private channel, password holds the cached ChannelState password. For any other
        // channel it stays null, so the channel's own audioPassword is used.
        joinChannel(
            user.uuid,
            user.number.toShort(),
            password ?: user.audioPassword,
            user.additionalIterations
        )
    }

    /**
     * Overrides the connector's retry limit with a fixed value of 4.
     */
    override val maxRetries: Int get() {
        return 4
    }
}
