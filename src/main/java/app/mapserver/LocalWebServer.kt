/*
 * Serves resources over plain HTTP/1.0 to clients on the loopback interface only, with subclasses
 * supplying the bytes through readResource. start2 launches run on a new thread, which binds the
 * socket, accepts connections one at a time and passes each to handleClient, so the next client
 * waits until the current one is answered and closed. The running flag is shared between that
 * thread and callers of stop. stop clears the flag and closes the socket so the blocked accept
 * fails and the loop ends. The port lives in the companion, so every instance reads and writes the
 * same value.
 */
package app.mapserver

import android.content.Context
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException

abstract class LocalWebServer(
    protected val context: Context,
    port: Int
) : Runnable {
    private var serverSocket: ServerSocket? = null
    private var running = false
    private var retryCount = 0

    init {
        // Each construction overwrites the shared port, so the most recently created server
        // decides the port that all instances bind to.
        Companion.port = port
    }

    val isRunning: Boolean
        get() = running

    /**
     * Picks the Content-Type from the file extension only; unknown extensions fall back to a
     * generic binary type.
     */
    private fun getMimeType(resource: String?): String? {
        return when {
            resource.isNullOrEmpty() -> {
                null
            }
            resource.endsWith(".html") -> {
                "text/html"
            }
            resource.endsWith(".js") -> {
                "application/javascript"
            }
            resource.endsWith(".css") -> {
                "text/css"
            }
            else -> {
                "application/octet-stream"
            }
        }
    }

    private fun handleClient(socket: Socket) {
        var body: PrintStream? = null
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader = BufferedReader(InputStreamReader(socket.getInputStream()))
            var line: String?
            var resource: String? = null
            // Skip header lines until the request line or the end of the headers
            do {
                line = bufferedReader.readLine()
            } while (!line.isNullOrEmpty() && !line.startsWith("GET /"))
            if (!line.isNullOrEmpty()) {
                // For a request line such as "GET /styles/a.json HTTP/1.1", i is 4 and j is the
                // space before HTTP, so resource becomes "styles/a.json", without the leading
                // slash and keeping any query string.
                val i = line.indexOf('/', 0)
                val j = line.indexOf(' ', i + 1)
                resource = line.substring(i + 1, j)
            }
            body = PrintStream(socket.getOutputStream())
            if (resource == null) {
                sendError(body)
                return
            }
            val bytes = readResource(resource)
            // An empty result is treated as not found and answered with the same 500 response as
            // an unparsable request.
            if (bytes.isEmpty()) {
                sendError(body)
                return
            }
            body.println("HTTP/1.0 200 OK")
            body.println("Content-Type: ${getMimeType(resource)}")
            body.println("Content-Length: ${bytes.size}")
            body.println()
            body.write(bytes)
            body.flush()
        } catch (e: Exception) {
            Log.e(TAG, "Error.", e)
        } finally {
            body?.close()
            bufferedReader?.close()
        }
    }

    private fun sendError(body: PrintStream) {
        body.println("HTTP/1.0 500 Internal Server Error")
        body.flush()
    }

    @Throws(IOException::class)
    protected abstract fun readResource(resource: String): ByteArray

    open fun start2() {
        if (!running) {
            running = true
            Thread(this).start()
        }
    }

    open fun stop() {
        try {
            running = false
            serverSocket?.close()
            serverSocket = null
        } catch (e: IOException) {
            Log.e(TAG, "Error closing the server socket.", e)
        }
    }

    override fun run() {
        try {
            Log.i(TAG, "Web server starting on '${port}'")
            serverSocket = ServerSocket()
            serverSocket!!.reuseAddress = true
            serverSocket!!.bind(InetSocketAddress("127.0.0.1", port))
            while (running) {
                try {
                    if (!serverSocket!!.isBound) {
                        Log.e(TAG, "ServerSocket is not bound!")
                    }
                    if (serverSocket!!.isClosed) {
                        Log.e(TAG, "ServerSocket is closed!")
                    }
                    val socket = serverSocket!!.accept()
                    handleClient(socket)
                    socket.close()
                } catch (e: SocketException) {
                    Log.w(TAG, "Error on socket", e)
                }
            }
        } catch (e: IOException) {
            // Only a bind failure mentioning EADDRINUSE is retried: the shared port is increased
            // and run recurses on the same thread. Starting at 8765 with five busy ports, the
            // server ends up trying 8770, and if that port is busy too the error is only logged.
            if (e.message?.contains("EADDRINUSE") == true) {
                Log.w(TAG, "Web server error: Port '${port}' in use", e)
                // Retry on the next port a limited number of times
                if (retryCount < 5 && running) {
                    port++
                    ++retryCount
                    run()
                }
            } else {
                Log.e(TAG, "Web server error.", e)
            }
        } catch (e: Throwable) {
            Log.e(TAG, "Web server error.", e)
        }
    }

    companion object {
        private val TAG = LocalWebServer::class.java.simpleName
        @JvmStatic
        var port = 8765
            private set
    }
}
