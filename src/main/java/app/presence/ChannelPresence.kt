package app.presence

import java.util.UUID

/** The conversation whose chat screen is open, if it is a private one. */
object ChannelPresence {
    var current: UUID? = null
        private set

    fun join(conversationUuid: UUID) {
        current = conversationUuid
    }

    fun clear() {
        current = null
    }
}
