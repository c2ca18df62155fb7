/*
 * Gives chat screens a coroutine front to the ThemeHelper repository. Sends are fire-and-forget
 * launches in viewModelScope on Dispatchers.IO. Loads are suspend functions switched to
 * Dispatchers.IO, and observation returns the repository's LiveData as is. Channel sends and
 * direct sends both end in the same chatRepo.sendMessage call, differing in the boolean flag and
 * in the receivers passed.
 */
package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import app.audio.facade.AudioFacade
import app.data.model.MessageDetail
import app.data.model.MessageFile
import app.user.MessageMeta
import app.user.ThemeHelper
import app.user.UserDetails
import cs.android.imr.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.UUID

class ChatViewModel(
    private var chatRepo: ThemeHelper
) : ViewModel() {
    fun sendMessage(
        messageId: UUID,
        channelUuid: UUID,
        sentTime: Date,
        message: String?,
        editOfUuid: String? = null,
        imagePath: String? = null
    ) {
        val meta = MessageMeta.create(editOfUuid, imagePath)
        // Each extra receiver carries only a device UUID, with an empty name, -1 and 0 for the
        // other fields. If there is no current group, no extra receivers are added.
        val additionalReceivers: MutableList<UserDetails> = mutableListOf()
        // every known device except this one also receives the message
        AudioFacade.audioController.groupPeers?.let { devices ->
            devices.forEach { deviceUuid ->
                if (deviceUuid != AppPreferences.keys.getInstance().getDeviceUuid()) {
                    additionalReceivers.add(
                        UserDetails(deviceUuid, "", -1, 0)
                    )
                }
            }
        }
        // The receiver list is built on the calling thread before launch. The job belongs to
        // viewModelScope, so a send that has not started when the view model is cleared is
        // cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            // Passes false where sendDirectMessage passes true. The spread hands each extra
            // receiver over as its own vararg element, so an empty list adds none.
            chatRepo.sendMessage(
                channelUuid,
                messageId,
                false,
                UserDetails.getCurrent(),
                sentTime,
                message,
                meta,
                *additionalReceivers.toTypedArray()
            )
        }
    }

    suspend fun loadChannelMembers(channelUuid: UUID?):List<UserDetails> {
        return withContext(Dispatchers.IO) {
            chatRepo.getChannelMembers(channelUuid)
        }
    }

    fun sendDirectMessage(
        messageId: UUID,
        conversationId: UUID,
        userUuid: UUID,
        toName: String,
        receiverAvatarCode: Int,
        receiverColor: Int,
        sentTime: Date,
        message: String?,
        editOfUuid: String? = null,
        imagePath: String? = null
    ) {
        // The single receiver is built from the caller's name, avatar code and color, unlike the
        // placeholder receivers of the channel path.
        val receiverDetails = UserDetails(userUuid, toName, receiverAvatarCode, receiverColor)
        val meta = MessageMeta.create(editOfUuid, imagePath)
        viewModelScope.launch(Dispatchers.IO) {
            chatRepo.sendMessage(
                conversationId,
                messageId,
                true,
                UserDetails.getCurrent(),
                sentTime,
                message,
                meta,
                receiverDetails
            )
        }
    }

    fun deleteMessage(messageId: UUID) {
        // Runs on the caller's thread with no dispatcher switch, unlike the other repository calls
        // in this class.
        chatRepo.deleteMessage(messageId)
    }

    /**
     * The repository's LiveData is returned directly, with no caching or mapping here.
     */
    fun observeMessage(uuid: UUID):LiveData<List<MessageDetail>> {
        return chatRepo.observeMessage(uuid)
    }

    /** The file of a message, read on the IO dispatcher. */
    suspend fun loadFile(messageId: UUID): MessageFile? {
        return withContext(Dispatchers.IO) {
            chatRepo.findFile(messageId)
        }
    }

    /**
     * A null conversation UUID is passed through unchanged; the repository decides what it yields.
     */
    suspend fun loadConversation(conversationUuid: UUID?):List<MessageDetail> {
        return withContext(Dispatchers.IO) {
            chatRepo.getConversation(conversationUuid)
        }
    }
}
