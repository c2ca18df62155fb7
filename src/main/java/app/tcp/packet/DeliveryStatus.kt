package app.tcp.packet

/** The ordinal goes on the wire. */
enum class DeliveryStatus {
    DELIVERED,
    READ,
    ERROR_CONVERSATION_NOT_FOUND,
}
