package app.data.model

import androidx.room.Embedded

/**
 * A message row with its file (if any) and the lowest delivery status over its recipients.
 */
class MessageDetail {
    @Embedded
    var message: Message? = null

    @Embedded
    var file: MessageFile? = null

    var minStatus: Int? = null

    val status: Int?
        get() = minStatus
}
