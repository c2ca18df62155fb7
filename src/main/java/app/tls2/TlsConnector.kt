/*
 * Runs a TLS client session over TCP with a client certificate: it splits the incoming stream into
 * length-prefixed packets for a subclass, and after the stream ends it reconnects with growing
 * delays. connect builds the SSL context, opens and wraps the socket, opens the read and write
 * channels, and launches a read loop. When that loop ends, it leads to reconnectLoop, or to a
 * final disconnect if the server refused the client certificate. A watchdog started by each
 * connect checks progress at 10 and 20 seconds. Every state change passes through connectionState,
 * whose observer notifies listeners. Writes from send run on a separate scope, one at a time under
 * a mutex.
 */
package app.tls2

import android.content.Context
import android.util.Log
import app.tls2.ConnectionStatusText.isFatalError
import app.util.NetworkStatus
import io.ktor.network.selector.ActorSelectorManager
import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.isClosed
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import io.ktor.network.tls.tls
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.cancel as cancelChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.FileNotFoundException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.security.KeyStore
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import observable.ObservableState

abstract class TlsConnector : ObservableState() {

    /**
     * A supervisor job, so a failing read-loop coroutine does not cancel the scope or other
     * coroutines launched in it.
     */
    private var supervisorJob = SupervisorJob()
    private var scope = CoroutineScope(supervisorJob + Dispatchers.IO)
    private var ioScope = CoroutineScope(Dispatchers.IO)
    /**
     * Serializes writes from send so concurrent calls cannot interleave their bytes on the write
     * channel.
     */
    private val stateMutex = Mutex()
    private lateinit var connectWatchdogJob: Job
    private var socket: Socket? = null
    private var readChannel: ByteReadChannel? = null
    private var writeChannel: ByteWriteChannel? = null
    private var host: String? = null
    private var port: Int = 443
    /**
     * When false, disconnect returns early for a null or closed socket. Callers can set it through
     * getShutdownFlag, and disconnect resets it to false.
     */
    private val disconnecting: AtomicBoolean = AtomicBoolean(false)

    var reconnecting: Boolean = false

    /**
     * Every assignment, even one with an unchanged value, fires this observer. Only RECONNECTING
     * and CONNECTED change the reconnecting flag; other states leave it as it was.
     */
    var connectionState:ConnectionState by Delegates.observable(ConnectionState.STARTUP){ property, old, new ->
        notifyStateChange(property, old.toString(), new.toString())
        when(connectionState){
            ConnectionState.RECONNECTING -> reconnecting = true
            ConnectionState.CONNECTED -> reconnecting = false
            else -> {}
        }
    }

    var connectedHost: String? = null
        private set
    var bytesSent: Long = 0
    private var bytesReceived: Long = 0
    private var retryCount = 0
    /**
     * Read and written from the watchdog, read-loop and reconnect coroutines. Once set, it stops
     * reconnecting and makes the watchdog skip its checks.
     */
    var clientCertRefused = AtomicBoolean(false)
        private set
    var aborted = false

    abstract fun onConnected()
    open fun onClose() {}
    @Throws(FileNotFoundException::class)
    abstract fun handlePacket(packet: ByteReadPacket)

    /**
     * Returns true only after the socket is wrapped in TLS, the channels are open, onConnected has
     * run and the state is CONNECTED. Any failure is mapped to an error state by
     * handleConnectError and returns false.
     */
    suspend fun connect(
        host: String,
        port: Int,
        clientKeyStore: KeyStore,
        clientKeyPassword: String,
        trustStore: KeyStore,
        appContext: Context?,
    ): Boolean {
        clientCertRefused.set(false)
        aborted = false
        this.host = host
        this.port = port
        connectionState = ConnectionState.CONNECTING

        try {
            val connectExceptionHandler = ConnectExceptionHandler()
            val tlsExceptionHandler = TlsExceptionHandler()
            // Started before the socket work so that a connect or handshake that hangs is still
            // caught by the 10 and 20 second checks.
            startConnectWatchdog()
            var success = withContext(connectExceptionHandler + Dispatchers.IO) {
                try {
                    val sslContext = SslContextFactory.buildSslSocketFactory(
                        trustStore, clientKeyStore, clientKeyPassword
                    )
                    // An SSL context with no certificates ends the attempt with ERROR_OTHER
                    // through handleConnectError, before any socket is opened.
                    if(sslContext.certificates.isEmpty()){
                        handleConnectError(host, IllegalArgumentException("No certificate loaded"))
                        return@withContext false
                    }
                    // The TCP socket uses the shared selector from the companion object, with 8
                    // KiB send and receive buffers and keep-alive.
                    socket = aSocket(selector).tcp().connect(host, port) {
                        sendBufferSize = 8192
                        receiveBufferSize = 8192
                        keepAlive = true
                    }
                    connectionState = ConnectionState.HANDSHAKING
                    socket = socket!!.tls(tlsExceptionHandler + Dispatchers.IO, sslContext)

                    true
                } catch (e: Exception) {
                    handleConnectError(host, e)
                    false
                }
            }
            if (!success) return false

            writeChannel = socket!!.openWriteChannel(autoFlush = true)
            readChannel = socket!!.openReadChannel()

            // Checked before the counters are zeroed: if the previous session received any data,
            // the backoff restarts from zero. A session that received nothing keeps the grown
            // retryCount.
            if (bytesReceived > 0) {
                retryCount = 0
            }
            bytesSent = 0
            bytesReceived = 0

            // The read loop runs in the supervisor scope and outlives this call. Its end is what
            // triggers a reconnect, or a disconnect after a certificate refusal.
            scope.launch {
                try {
                    readLoop(this)
                    if (!clientCertRefused.get()) {
                        appContext?.let {
                            reconnectLoop(
                                it, host, clientKeyStore, clientKeyPassword, trustStore
                            )
                        }
                    } else {
                        disconnect()
                        connectionState = ConnectionState.DISCONNECTED
                    }
                } catch (e: Exception) {
                    handleConnectError(host, e)
                }
            }
            // The read loop runs concurrently and may already have marked the certificate as
            // refused. In that case onConnected is skipped.
            if (connectionState == ConnectionState.ERROR_CLIENT_CERTIFICATE_REFUSED) {
                return false
            }

            // onConnected runs before the state becomes CONNECTED, so at that moment
            // isSessionActive is still false.
            this.onConnected()
            connectionState = ConnectionState.CONNECTED
            connectedHost = host
            return true
        } catch (ex: Exception) {
            handleConnectError(host, ex)
        }
        return false
    }

    /**
     * After 10 seconds, a state still at CONNECTING becomes ERROR_NO_DATA. If no session is active
     * and connectedHost is not the current host, it waits another 10 seconds. Then, if still not
     * CONNECTED or COMPLETE, it sets aborted and closes the socket.
     */
    private fun startConnectWatchdog() {
        connectWatchdogJob = ioScope.async(Dispatchers.IO) {
            delay(10000)
            if (clientCertRefused.get()) return@async
            if(connectionState ==  ConnectionState.CONNECTED || connectionState == ConnectionState.COMPLETE) return@async // all good

            if(connectionState == ConnectionState.CONNECTING) connectionState = ConnectionState.ERROR_NO_DATA

            if ((connectedHost != null && connectedHost == host) || isSessionActive()) {
                return@async
            }

            delay(10000)
            if (clientCertRefused.get()) return@async

            if((connectionState != ConnectionState.CONNECTED && connectionState != ConnectionState.COMPLETE)){
                this@TlsConnector.aborted = true
                // Closes without writing DISCONNECTED, so the error state reached so far is kept.
                disconnect(false)
                // Assigning the same value fires the observer again, so listeners are notified of
                // the state after the abort.
                connectionState = connectionState
            }
            return@async
        }
    }

    private fun handleConnectError(host: String?, e: Exception) {
        // The class is matched by name, and the connection counts as a client-certificate refusal
        // only when the message is exactly "Negotiation failed due to EOS".
        if (e.javaClass.canonicalName == "io.ktor.network.tls.TLSException" && e.message == "Negotiation failed due to EOS") {
            connectionState = ConnectionState.ERROR_CLIENT_CERTIFICATE_REFUSED
            clientCertRefused.set(true)
        } else {
            connectionState = when (e) {
                is NoRouteToHostException -> {

                    Log.e(
                        "TlsConnector",
                        "Failed to connect to $host - NoRoute ${e.message}",
                        e
                    )

                    ConnectionState.ERROR_NO_ROUTE
                }
                is ConnectException -> {
                    Log.e(
                        "TlsConnector",
                        "Failed to connect to $host - ${e.message}",
                        e
                    )
                    // Only these three exact messages get their own states. Any other
                    // ConnectException message maps to ERROR_OTHER.
                    when (e.message) {
                        "Network is unreachable" -> ConnectionState.ERROR_NO_NETWORK
                        "Connection timed out" -> ConnectionState.ERROR_CONNECTION_TIMED_OUT
                        "Connection refused" -> ConnectionState.ERROR_CONNECTION_REFUSED
                        else -> ConnectionState.ERROR_OTHER
                    }
                }
                is CertificateException -> {

                    Log.e(
                        "TlsConnector",
                        "Failed to connect to $host - CertificateException ${e.message}", e
                    )

                    // Only a certificate error caused by path validation counts as a server trust
                    // failure. For example, a plain CertificateException with no cause gives
                    // ERROR_CERTIFICATE_OTHER.
                    if (e.cause is CertPathValidatorException) {
                        ConnectionState.ERROR_SERVER_CERTIFICATE_TRUST_FAILURE
                    } else {
                        ConnectionState.ERROR_CERTIFICATE_OTHER
                    }
                }
                else -> {
                    Log.e(
                        "TlsConnector",
                        "Failed to connect to $host - ${e.message}",
                        e
                    )
                    ConnectionState.ERROR_OTHER
                }
            }
        }
    }

    /**
     * Runs until the socket closes or the coroutine is cancelled. Exceptions from reading are
     * caught inside the loop, so after one error the loop checks the socket again rather than
     * stopping.
     */
    private suspend fun readLoop(
        scope: CoroutineScope
    ) {
        while (!socket!!.isClosed && scope.isActive) {
            try {
                if (!readChannel!!.isClosedForRead) {
                    // Read packet length (integer-prefixed)
                    val length = readChannel!!.readInt()
                    // The length counts its own 4-byte prefix. For example, a value of 10 reads 6
                    // payload bytes and adds 10 to bytesReceived. Values below 4 close the
                    // connection.
                    if (length < 4) {
                        Log.e("TlsConnector", "Invalid packet length $length")
                        disconnect()
                        break
                    }
                    // Read packet data
                    val packet = readChannel!!.readPacket(length - 4)
                    bytesReceived += packet.remaining + 4
                    // An exception from handlePacket is only logged, and the loop goes on to the
                    // next packet. The finally block releases the packet in both cases.
                    try {
                        handlePacket(packet)
                    } catch (e: Exception) {
                        Log.e(
                            "TlsConnector",
                            "Error reading packet", e
                        )
                    } finally {
                        packet.release()
                    }
                } else {
                    disconnect()
                }
            } catch (e: Exception) {
                // Cancellation and IllegalStateException end the iteration without logging.
                if (e !is CancellationException && e !is IllegalStateException) {
                    Log.e("TlsConnector", "Read Task EX", e)
                    // The channel closing while the state is CONNECTED and before any byte has
                    // arrived is treated as the server refusing the client certificate.
                    if (e is ClosedReceiveChannelException && connectionState == ConnectionState.CONNECTED && bytesReceived == 0L) {
                        connectionState = ConnectionState.ERROR_CLIENT_CERTIFICATE_REFUSED
                        disconnect(false)
                    }
                }
            }
        }
    }

    /**
     * Returns at once. The write happens later on ioScope, and a write failure is only logged. A
     * null or closed write channel makes send call disconnect and drop the data.
     */
    fun send(data: ByteArray) {
        if (writeChannel?.isClosedForWrite != false) {
            disconnect()
            return
        }
        ioScope.launch {
            stateMutex.withLock {
                try {
                    writeChannel!!.writeFully(data)
                    bytesSent += data.size
                } catch (e: Exception) {
                    Log.d("TlsConnector", "Send write error: ${e.message}", e)
                }
            }
        }
    }

    /**
     * Each failed attempt increments retryCount and calls itself again. A success or a certificate
     * refusal ends the chain, and so does entry in a state that isFatalError flags.
     */
    private suspend fun reconnectLoop(
        appContext: Context, host: String, clientKeyStore: KeyStore, clientKeyPassword: String, trustStore: KeyStore
    ) {
        if (connectionState.isFatalError()) {
            return
        }
        // Retry wait grows by 3s per attempt, capped after 30 attempts
        delay((3000 * Math.min(retryCount, 30)).toLong() + 2000)
        connectionState = ConnectionState.RECONNECTING
        // Polls every second until a network transport is present, with no time limit.
        while (!NetworkStatus.hasNetworkTransport(appContext)) {
            delay(1000)
        }
        if (clientCertRefused.get()) return

        val ret = connect(host, port, clientKeyStore, clientKeyPassword, trustStore, appContext)
        if (ret) {
            onHandshakeComplete()
            return
        } else if (clientCertRefused.get()) {
            return
        }
        retryCount++
        reconnectLoop(appContext, host, clientKeyStore, clientKeyPassword, trustStore)
    }

    /**
     * Only logs exceptions that reach the coroutine context used for the connect step.
     */
    internal class ConnectExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("TlsConnector","Connect CoroutineExceptionHandler got $exception")
        }
    }

    internal class TlsExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("TlsConnector","TLS CoroutineExceptionHandler got $exception")
            if(exception is ClosedSendChannelException){
            }
        }
    }

    private fun onHandshakeComplete() {
    }

    /**
     * Hands out the shared flag itself, not a copy, so callers can make the next disconnect skip
     * its early return.
     */
    fun getShutdownFlag(): AtomicBoolean = disconnecting

    fun isSessionActive(): Boolean {
        return connectionState == ConnectionState.RECONNECTING || connectionState == ConnectionState.CONNECTED || connectionState == ConnectionState.COMPLETE
    }

    /**
     * Calls onClose only while both channels are still open. Errors while closing are logged and
     * not thrown. Pass false to keep the current state instead of writing DISCONNECTED.
     */
    fun disconnect(updateState: Boolean = true) {
        if (!disconnecting.get()) {
            if (socket == null || socket!!.isClosed) return
        }
        try {
            if (!readChannel!!.isClosedForRead && !writeChannel!!.isClosedForWrite) this.onClose()
            disconnecting.set(false)
            // Cancels the watchdog so it cannot change the state of a session that was closed on
            // purpose.
            connectWatchdogJob.cancel()
            writeChannel?.close()
            readChannel?.cancelChannel()
            socket?.close()
            if (updateState) connectionState = ConnectionState.DISCONNECTED
        } catch (e: Exception) {
            Log.e("TlsConnector", "Exception disconnecting", e)
        }
    }

    /**
     * The cached thread pool and the selector built on it are created lazily on first use and
     * shared by every connector instance.
     */
    companion object {
        private val socketHandler by lazy { Executors.newCachedThreadPool() }
        private val selector by lazy { ActorSelectorManager(socketHandler.asCoroutineDispatcher()) }
    }
}
