package comms.filetransfer

/** File signal actions; value is the status sent in FileSignalPayload. */
enum class FilePartAction(val value: Int) {
    START(0),
    ACK_PART(1),
    RESTART(2),
    COMPLETE(3),
    NOT_READY(4),
    INVALID_FILE(5);

    fun getCode(): Int = value
}
