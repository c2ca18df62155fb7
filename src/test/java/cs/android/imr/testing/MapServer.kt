package cs.android.imr.testing

import android.content.Context
import app.mapserver.WebServer
import cs.android.imr.testing.ServerHarness.Companion.await
import java.net.ServerSocket
import java.net.URL

/**
 * Moves the app's map web server to a free port: other test JVMs on this machine may hold the
 * default one, and off Android the server only moves on for an "EADDRINUSE" message. The server
 * that ImrApp started is let answer first: its thread reads the shared port when it runs, so a
 * thread that ran after the move would bind the new port and hold it without serving.
 */
fun moveMapServerToAFreePort(context: Context) {
    await("the app's map server") { mapServerAnswers() }
    WebServer.stop()
    WebServer.start(context, ServerSocket(0).use { it.localPort })
    await("the map server") { mapServerAnswers() }
}

private fun mapServerAnswers() = runCatching {
    URL("${WebServer.baseUrl}/ping.html").openConnection().apply { readTimeout = 2000 }.getInputStream().close(); true
}.getOrDefault(false)
