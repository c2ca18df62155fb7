/*
 * Carries audio and keep-alives over UDP. connect opens a socket and starts a thread that receives
 * datagrams into one reused 4096-byte buffer. Keep-alives update latency and lastPacketTime, and
 * audio is decoded with the values from setSession and passed to audioController. sendAudio
 * encrypts frames with those same session values, and updateConnectionAvailable compares the time
 * since the last keep-alive with the server's secondary interval, telling listeners when
 * availability changes. close ends the thread by closing the socket.
 */
package app.voip.net

import android.os.SystemClock
import android.util.Log
import app.audio.AudioController
import app.crypto.AesGcmCipher
import app.voip.client.NetworkClient
import app.voip.packets.AudioPacket
import app.voip.packets.KeepAlivePacket
import app.voip.packets.NatNegotiationPacket
import app.voip.packets.UdpPacketBuilder
import app.voip.packets.UdpPacketFactory
import app.voip.state.ChannelState
import app.voip.state.PlatformCheck
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketException
import java.util.UUID
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

class UdpClient : NetworkClient() {

    companion object {

    }

    /**
     * Must be set before audio arrives; if it is not, the failure is caught and logged in
     * handleAudioPacket.
     */
    lateinit var audioController: AudioController

    private var remoteAddress: InetSocketAddress? = null
    private var socket: DatagramSocket? = null
    private var receiverThread: Thread? = null
    private var sessionId: UUID? = null
    private var password: String? = null
    /**
     * Stays at -1 until setSession is called.
     */
    private var channelNumber: Short = -1
    private var counter: Int = 0
    /**
     * elapsedRealtime of the last keep-alive, or of connect if none has arrived yet.
     */
    private var lastPacketTime: Long = 0

    /**
     * While null, sendBytes falls back to remoteAddress.
     */
    private var audioAddress: InetSocketAddress? = null

    var isRunning: Boolean = false
        private set

    private fun notifyListeners(property: KProperty<*>, oldValue: String, newValue: String) {
        for (listener in listeners()) {
            listener.onPropertyChanged(property, oldValue, newValue)
        }
    }

    /**
     * One DatagramPacket and buffer are reused for every receive, so a datagram longer than 4096
     * bytes is cut off. Any exception ends the loop, and an IOException after the socket is closed
     * is not logged, since close causes it.
     */
    private fun receiveLoop() {
        val buffer = ByteArray(4096)
        val packet = DatagramPacket(buffer, buffer.size)
        try {
            while (true) {
                socket!!.receive(packet)
                handleDatagram(packet)
            }
        } catch (e: IOException) {
            val socket = socket
            if (socket != null && !socket.isClosed) Log.e("UdpClient", "IO Error listening ", e)
        } catch (e: Exception) {
            Log.e("UdpClient", "Error listening ", e)
        }
    }

    /**
     * Process the incoming packet.
     */
    private fun handleDatagram(packet: DatagramPacket) {
        try {
            // Failures are caught per datagram, so one bad packet does not stop the receive loop.
            when (val udpPacket = UdpPacketFactory.parse(packet)) {
                is KeepAlivePacket -> {
                    SystemClock.uptimeMillis().also {
                        // Local uptimeMillis minus the packet's timestamp; for example, 5200 −
                        // 4000 = 1200 ms, which is logged because it exceeds 1000.
                        val currentLatency = (it - udpPacket.keepAlive.timestamp)
                        if (currentLatency > 1000) {
                            Log.i("UdpClient", "UDP KEEP_ALIVE Latency ${currentLatency}ms")
                        }
                        PlatformCheck.latency = currentLatency
                        // Uses elapsedRealtime, the same clock that updateConnectionAvailable
                        // compares against.
                        lastPacketTime = SystemClock.elapsedRealtime()
                    }
                }
                is AudioPacket -> handleAudioPacket(udpPacket)
                is NatNegotiationPacket -> {
                    Log.e("UdpClient", "NAT negotiation packet received - ${udpPacket.natNegotiation}")
                }
            }
        } catch (e: Exception) {
            Log.e("UdpClient", "Error processing UDP datagram", e)
        }
    }

    private fun handleAudioPacket(packet: AudioPacket) {
        try {
            // The sessionId!! throws if setSession supplied no session; that is caught below, and
            // a null decode result is dropped.
            val audioPayload = AudioPacket.decode(sessionId!!, packet, password, counter)
            audioPayload?.let {
                audioController.sendPayload(packet.uuid, it)
            }
        } catch (e: Exception) {
            Log.e("UdpClient", "Failed to decode", e)
        }
    }

    /**
     * Closing the socket makes the blocked receive throw, which ends receiveLoop; interrupting
     * alone does not unblock a DatagramSocket.
     */
    fun close() {
        isRunning = false
        Log.i("UdpClient", "Close UDP")
        receiverThread?.interrupt()
        socket?.close()
    }

    /**
     * Returns false only on SocketException. lastPacketTime is set here so availability starts as
     * true.
     */
    fun connect(address: String, port: Int): Boolean {
        return try {
            Log.i("UdpClient", "Connect UDP")
            remoteAddress = InetSocketAddress(address, port)
            socket = DatagramSocket()
            receiverThread = Thread { receiveLoop() }.apply { start() }
            isRunning = true
            lastPacketTime = SystemClock.elapsedRealtime()
            sendHandshake()
            true
        } catch (e: SocketException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Send encoded audio frames.
     */
    fun sendAudio(opusFrames: ByteArray) {
        // Without a password from setSession, the frames are dropped.
        if (password == null) {
            Log.e("UdpClient", "Attempting to send Audio without password")
            return
        }
        try {
            // Each packet gets a fresh nonce from AesGcmCipher.generateNonce.
            val packet = AudioPacket(ChannelState.sessionUuid, sessionId!!, channelNumber, opusFrames, password!!, counter, AesGcmCipher.generateNonce()).encode()
            sendBytes(packet, audioAddress)
        } catch (e: Exception) {
            Log.e("UdpClient", "Send failed", e)
        }
    }

    /**
     * Send data to an endpoint, by default the server.
     */
    fun sendBytes(bytes: ByteArray, address: InetSocketAddress? = null): Boolean {
        // Fails without throwing, returning false when there is no server address or no open
        // socket.
        if (remoteAddress == null) {
            Log.e("UdpClient", "Host not set in UDP client")
            return false
        } else if (socket == null || socket!!.isClosed) {
            Log.e("UdpClient", "Tried to send to closed socket")
            return false
        }

        try {
            val target = if (address != null) {
                DatagramPacket(bytes, bytes.size, address.address, address.port)
            } else {
                DatagramPacket(bytes, bytes.size, remoteAddress!!.address, remoteAddress!!.port)
            }
            socket!!.send(target)
            return true

        } catch (e: Exception) {
            Log.e("UdpClient", "send Bytes error", e)
            return false
        }
    }

    fun sendKeepAlive() {
        sendBytes(UdpPacketBuilder.buildKeepAlive())
    }

    fun sendHandshake() {
        sendBytes(UdpPacketBuilder.buildKeepAlive())
    }

    /**
     * A nonzero channel clears audioAddress, so audio is sent to the server address.
     */
    fun setSession(channel: Short, sessionId: UUID?, password: String?, counter: Int) {
        this.channelNumber = channel
        this.sessionId = sessionId
        this.password = password
        this.counter = counter
        if (channel.toInt() != 0) {
            audioAddress = null
        }

    }
    /**
     * Listeners hear only real changes, because equal values are filtered out.
     */
    var connectionAvailable: Boolean by Delegates.observable(true) { property, old, new ->
        if (old != new) {
            notifyListeners(property, old.toString(), new.toString())
        }
    }

    /**
     * Without keep-alive options the connection counts as available; for example, with
     * secondaryIntervalMillis 10000 and the last keep-alive 12000 ms ago, it becomes false.
     */
    fun updateConnectionAvailable() {
        var available = true
        if (PlatformCheck.keepAliveOptions != null) {
            val delta = SystemClock.elapsedRealtime() - lastPacketTime
            if (delta > PlatformCheck.keepAliveOptions!!.secondaryIntervalMillis) {
                available = false
            }
        }
        connectionAvailable = available
    }
}
