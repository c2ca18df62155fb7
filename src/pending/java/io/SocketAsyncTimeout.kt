package io

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketAsyncTimeout(private val socket: Socket) : Timeout() {
    /**
     * Any underlying IOException is kept as the cause of the SocketTimeoutException so the
     * original failure stays visible.
     */
    override fun newTimeoutException(cause: IOException?) = SocketTimeoutException("timeout").apply {
        if (cause != null) {
            initCause(cause)
        }
    }

    /**
     * Closing the socket makes any thread blocked on its streams fail, which is how the timeout
     * takes effect.
     */
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            Platform.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Only the AssertionError matched by isAndroidGetsocketnameError is logged and
            // swallowed; any other AssertionError is rethrown.
            if (isAndroidGetsocketnameError(e)) {
                Platform.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
