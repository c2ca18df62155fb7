/*
 * Keeps a transfer's state and percentage progress and pushes each change to registered listeners.
 * The setters skip notification when the value is unchanged, so repeated calls with the same state
 * or progress are silent.
 */
package comms.filetransfer

import app.common.ListenerRegistry

abstract class TransferStateHolder : ListenerRegistry<TransferStateHolder.Listener>() {

    /**
     * Starts as UNKNOWN with progress 0 until a subclass calls setState or setProgress.
     */
    private var state: TransferState = TransferState.UNKNOWN
    private var progress: Int = 0

    /**
     * Helper method to inform listeners of the current state
     */
    private fun notifyCurrent() {
        notifyState(state)
        if (state == TransferState.TRANSFERRING) {
            notifyProgress(progress)
        }
    }

    private fun notifyProgress(progress: Int) {
        for (listener in listeners()) {
            listener.onProgressChanged(progress)
        }
    }

    private fun notifyState(state: TransferState) {
        for (listener in listeners()) {
            listener.onStateChanged(state)
        }
    }

    /**
     * After the base dispose runs, the current state is announced again, followed by progress only
     * while TRANSFERRING.
     */
    override fun dispose() {
        super.dispose()
        notifyCurrent()
    }

    protected fun getState(): TransferState {
        return state
    }

    protected fun setProgress(progress: Int) {
        if (this.progress != progress) {
            this.progress = progress
            notifyProgress(progress)
        }
    }

    protected fun setState(state: TransferState) {
        if (this.state != state) {
            this.state = state
            notifyState(state)
        }
    }

    interface Listener {

        fun onProgressChanged(progress: Int)

        fun onStateChanged(state: TransferState)
    }
}
