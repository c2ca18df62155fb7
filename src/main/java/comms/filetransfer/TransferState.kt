/*
 * Stages of a file transfer, from unknown through completion or failure.
 */
package comms.filetransfer

enum class TransferState {
    UNKNOWN,
    INITIALISING,
    TRANSFERRING,
    COMPLETE,
    FAILED,
}
