/*
 * Enforces socket I/O deadlines through okio's AsyncTimeout. When a timeout fires, timedOut closes
 * the socket so that blocked reads or writes fail. newTimeoutException then reports the failure as
 * a SocketTimeoutException carrying any underlying cause. The suppression lets this file reach
 * okio's internal isAndroidGetsocknameError check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import java.util.logging.Logger
import okio.AsyncTimeout
import okio.isAndroidGetsocknameError

internal class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
    /**
     * The cause is attached only when present; a null cause leaves a bare "timeout" exception.
     */
    override fun newTimeoutException(cause: IOException?) = SocketTimeoutException("timeout").apply {
        if (cause != null) {
            initCause(cause)
        }
    }

    override fun timedOut() {
        try {
            // Closing from the watchdog thread is what unblocks the thread stuck in I/O; failures
            // are logged rather than propagated.
            socket.close()
        } catch (e: Exception) {
            Logger.getLogger("okio.Okio").log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Only the AssertionError matched by isAndroidGetsocknameError is logged and
            // swallowed; any other AssertionError is rethrown.
            if (e.isAndroidGetsocknameError) {
                Logger.getLogger("okio.Okio").log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
