package app.chat

import java.util.UUID

/**
 * The author of a received message, as the chat store records it.
 */
data class Sender(val user: UUID, val name: String, val avatar: Int, val title: String?)
