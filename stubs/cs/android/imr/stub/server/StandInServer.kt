package cs.android.imr.stub.server

// Stand-in PTT server (not part of the app): a small working replacement for the PTT server the
// client talks to, written from what the client code sends and expects. TLS on loopback with the
// project's certificates (src/build/make-certs.sh), the frames of Wire.kt, the Control messages.
// It answers only from the state the connected clients built.

import com.google.protobuf.ByteString
import cs.android.voip.comms.tcp.ChannelDeltaType
import cs.android.voip.comms.tcp.ClientType
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.ErrorCode
import cs.android.voip.comms.tcp.MessageType
import cs.android.voip.comms.tcp.UdpMessageType
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import java.net.Socket
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLEngine
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.X509ExtendedTrustManager
import javax.net.ssl.X509TrustManager
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import kotlin.concurrent.thread

/** A channel of the list: details are kept clear and sealed with the instance key when sent. */
class ServerChannel(val uuid: UUID, val number: Int, val owner: UUID, val details: ByteString) {
    fun toProto(cipher: InstanceCipher): ByteString =
        Proto().bytes(1, uuid.toByteString()).int(2, number).bytes(3, cipher.seal(details.toByteArray()))
            .bytes(4, owner.toByteString()).toByteString()

    companion object {
        /** Reads "name;audio password[;uuid]" lines; blank lines and # comments are skipped. */
        fun readFile(file: File, owner: UUID): List<ServerChannel> =
            file.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
                .mapIndexed { index, line ->
                    val parts = line.split(";").map { it.trim() }
                    val uuid = parts.getOrNull(2)?.takeIf { it.isNotEmpty() }?.let(UUID::fromString)
                        ?: UUID.nameUUIDFromBytes(parts[0].toByteArray())
                    val details = Proto().string(1, parts[0]).bytes(2, ByteString.copyFromUtf8(parts.getOrElse(1) { "" }))
                        .toByteString()
                    ServerChannel(uuid, index + 1, owner, details)
                }
    }
}

class StandInServer(
    password: String,
    salt: ByteArray,
    private val channelFile: File,
    private val keyStore: File = File(DIR, "server.p12"),
    private val trustStore: File = File(DIR, "server-trust.p12"),
    private val storePassword: String = "stand-in-server",
    private val banner: String = "",
    private val userPermissionFlags: Int = 0,
    private val configurationFlags: Int = 0,
    /** An activation fault of this server: CONNECT is then answered with this SERVER_MESSAGE. */
    private val activationError: ErrorCode? = null,
) {
    private val cipher = InstanceCipher(password, salt)
    private val serverUuid = UUID.randomUUID()
    private val lock = Any()
    private val sessions = CopyOnWriteArrayList<Session>()
    private val channels = ArrayList<ServerChannel>()
    private val conversations = HashMap<UUID, Set<UUID>>()
    private val messageSenders = HashMap<UUID, UUID>()
    private val udpAddresses = HashMap<UUID, SocketAddress>()
    private var serverSocket: SSLServerSocket? = null
    /** Connections whose client certificate this server does not trust. */
    private val refused = ConcurrentHashMap.newKeySet<Socket>()
    private var udpSocket: DatagramSocket? = null

    /** TCP port, readable after start. */
    var port = 0
        private set

    /** UDP port announced in SERVER_DETAILS, readable after start. */
    var udpPort = 0
        private set

    /** Listens on loopback; port 0 takes a free port. Returns the TCP port. */
    fun start(port: Int = 0): Int {
        val pass = storePassword.toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply { FileInputStream(keyStore).use { load(it, pass) } }
        val trusted = KeyStore.getInstance("PKCS12").apply { FileInputStream(trustStore).use { load(it, pass) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, pass) }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
        val trust = LateRefusal(tmf.trustManagers.first() as X509TrustManager)
        val context = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, arrayOf(trust), null) }
        synchronized(lock) { channels.clear(); channels.addAll(ServerChannel.readFile(channelFile, serverUuid)) }
        val loopback = InetAddress.getLoopbackAddress()
        val server = context.serverSocketFactory.createServerSocket(port, 50, loopback) as SSLServerSocket
        server.needClientAuth = true
        server.enabledProtocols = arrayOf("TLSv1.2") // what the client's TLS stack speaks
        serverSocket = server
        this.port = server.localPort
        val udp = DatagramSocket(InetSocketAddress(loopback, 0))
        udpSocket = udp
        udpPort = udp.localPort
        thread(name = "stand-in-accept", isDaemon = true) { acceptLoop(server) }
        thread(name = "stand-in-udp", isDaemon = true) { udpLoop(udp) }
        return this.port
    }

    fun stop() {
        serverSocket?.close()
        udpSocket?.close()
        sessions.forEach { it.close() }
        sessions.clear()
    }

    /**
     * Checks client certificates with [trust] but lets the TLS handshake finish: a connection whose
     * certificate is refused is closed, unanswered, once its first frame comes (the client reads the
     * end of the stream before any byte: its "refused" case).
     */
    private inner class LateRefusal(private val trust: X509TrustManager) : X509ExtendedTrustManager() {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String, socket: Socket) = try {
            trust.checkClientTrusted(chain, authType)
        } catch (e: CertificateException) {
            refused.add(socket)
            Unit
        }
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String, engine: SSLEngine) = trust.checkClientTrusted(chain, authType)
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = trust.checkClientTrusted(chain, authType)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, socket: Socket) = trust.checkServerTrusted(chain, authType)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, engine: SSLEngine) = trust.checkServerTrusted(chain, authType)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = trust.checkServerTrusted(chain, authType)
        // Names no issuers: a client then sends its certificate whoever issued it, and is judged on it.
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    private fun acceptLoop(server: SSLServerSocket) {
        while (!server.isClosed) {
            val socket = try {
                server.accept() as SSLSocket
            } catch (e: Exception) {
                break
            }
            thread(name = "stand-in-client", isDaemon = true) { Session(socket).run() }
        }
    }

    inner class Session(private val socket: SSLSocket) {
        private val output = DataOutputStream(BufferedOutputStream(socket.outputStream))
        var uuid: UUID? = null
        var identity: ByteString? = null
        var channel: UUID? = null
        var location: ByteString? = null
        /** Set on a file-transfer socket: the file (message) it carries parts of. */
        var fileUuid: UUID? = null

        fun run() {
            try {
                socket.startHandshake()
                val input = DataInputStream(BufferedInputStream(socket.inputStream))
                if (refused.remove(socket)) return Frame.read(input).let { }
                sessions.add(this)
                while (true) {
                    val frame = Frame.read(input)
                    synchronized(lock) { handle(this, frame) }
                }
            } catch (e: Exception) {
                // handshake refused, client gone or server stopped
            } finally {
                close()
                synchronized(lock) { if (sessions.remove(this)) left(this) }
            }
        }

        fun send(frame: Frame) {
            try {
                synchronized(output) { Frame.write(output, frame) }
            } catch (e: Exception) {
                close()
            }
        }

        fun close() {
            try {
                socket.close()
            } catch (e: Exception) {
            }
        }

        val address: InetAddress get() = socket.inetAddress
        val remotePort: Int get() = socket.port
    }

    private fun identified() = sessions.filter { it.identity != null }

    private fun handle(session: Session, frame: Frame) {
        if (!frame.crcValid) return
        if (session.fileUuid != null) return onFileSocket(session, frame)
        when (MessageType.forNumber(frame.type)) {
            MessageType.CONNECT -> onConnect(session, Control.Connect.parseFrom(frame.payload))
            MessageType.IDENTITY -> onIdentity(session, frame.payload)
            MessageType.KEEP_ALIVE -> session.send(
                Frame(MessageType.ENDPOINT.number, Proto().bytes(1, session.uuid?.toByteString())
                    .string(2, session.address.hostAddress).int(3, session.remotePort).toByteArray())
            )
            MessageType.CHANNEL_REQUEST -> onChannelRequest(Control.ChannelRequest.parseFrom(frame.payload))
            MessageType.CHANNEL_DELETE_REQUEST ->
                onChannelDelete(session, Control.ChannelDeleteRequest.parseFrom(frame.payload).uuidBytes.toUuid())
            MessageType.LOCATION -> onLocation(session, frame)
            MessageType.PROXY_DIRECT -> identified().filter { it.uuid == frame.uuid }.forEach { it.send(frame) }
            MessageType.PROXY_CHANNEL ->
                identified().filter { it !== session && it.channel == frame.uuid }.forEach { it.send(frame) }
            MessageType.PROXY_INSTANCE -> identified().filter { it !== session }.forEach { it.send(frame) }
            MessageType.CONVERSATION -> onConversation(session, frame)
            MessageType.MANAGEMENT_COMMAND -> onManagement(frame)
            // CHANNEL_CHANGE is the client's acknowledgement of a join: nothing to answer.
            else -> Unit
        }
    }

    /** A file-transfer socket: its file parts go to the other sockets of the same file. */
    private fun onFileSocket(session: Session, frame: Frame) {
        when (MessageType.forNumber(frame.type)) {
            MessageType.IDENTITY -> session.uuid = Control.UserIdentityAndState.parseFrom(frame.payload).uuidBytes.toUuid()
            MessageType.CONVERSATION -> if (Control.MessagingPayload.parseFrom(frame.payload).type == FILE_PART) {
                sessions.filter { it !== session && it.fileUuid == session.fileUuid }.forEach { it.send(frame) }
            }
            else -> Unit
        }
    }

    private fun onConnect(session: Session, connect: Control.Connect) {
        activationError?.let { return session.send(Frame(MessageType.SERVER_MESSAGE.number, Proto().int(1, it.number).toByteArray())) }
        val keepAlive = Proto().bool(1, true).uint(2, 5).uint(3, 15).uint(4, 10).uint(5, 20).toByteString()
        val details = Proto().uint(1, 1).uint(2, 0).uint(3, 4).string(4, banner).uint(5, udpPort)
            .uint(6, configurationFlags).uint(7, userPermissionFlags).uint(8, FT_CHUNK_SIZE).uint(9, FT_ACK_INTERVAL)
            .message(10, keepAlive)
        if (connect.clientType == ClientType.FILE_TRANSFER_SOCKET) session.fileUuid = connect.instanceUuidBytes.toUuid()
        session.send(Frame(MessageType.SERVER_DETAILS.number, details.toByteArray()))
    }

    private fun onIdentity(session: Session, body: ByteArray) {
        val identity = Control.UserIdentityAndState.parseFrom(body)
        val uuid = identity.uuidBytes.toUuid() ?: return
        val state = try {
            Control.UserState.parseFrom(cipher.open(identity.stateBytes))
        } catch (e: Exception) {
            null
        }
        val first = session.identity == null
        if (first) {
            // A client that reconnects leaves its old session behind: drop it without a REMOVE.
            sessions.filter { it !== session && it.fileUuid == null && it.uuid == uuid }.forEach { sessions.remove(it); it.close() }
        }
        session.uuid = uuid
        session.identity = ByteString.copyFrom(body)
        val wanted = state?.channelUuidBytes?.toUuid()
        val joined = channels.firstOrNull { it.uuid == wanted }
        val changed = session.channel != joined?.uuid
        session.channel = joined?.uuid
        val delta = peerDelta(if (first) ChannelDeltaType.ADD else ChannelDeltaType.UPDATE, session.identity!!)
        // The client rebuilds its channel's group from its own record: a change goes back to it too.
        identified().filter { it !== session || !first }.forEach { it.send(delta) }
        if (first) {
            session.send(channelList())
            val list = Proto()
            identified().forEach { list.message(1, it.identity!!) }
            session.send(Frame(MessageType.PEER_IDENTITY_LIST.number, list.toByteArray()))
            val locations = Proto()
            identified().mapNotNull { it.location }.forEach { locations.bytes(1, it) }
            session.send(Frame(MessageType.PEER_LOCATION_LIST.number, locations.toByteArray()))
        }
        if (changed && joined != null) {
            session.send(Frame(MessageType.CHANNEL_ACKNOWLEDGEMENT.number, joined.toProto(cipher).toByteArray()))
        }
    }

    private fun left(session: Session) {
        val identity = session.identity ?: return
        val others = identified().filter { it !== session }
        others.forEach { it.send(peerDelta(ChannelDeltaType.REMOVE, identity)) }
        session.location?.let { location -> others.forEach { it.send(locationDelta(ChannelDeltaType.REMOVE, location)) } }
        session.uuid?.let { udpAddresses.remove(it) }
    }

    private fun peerDelta(type: ChannelDeltaType, identity: ByteString) = Frame(
        MessageType.PEER_IDENTITY_LIST_DELTA.number, Proto().int(1, type.number).message(2, identity).toByteArray()
    )

    private fun locationDelta(type: ChannelDeltaType, location: ByteString) = Frame(
        MessageType.PEER_LOCATION_LIST_DELTA.number, Proto().int(1, type.number).bytes(2, location).toByteArray()
    )

    private fun channelList(): Frame {
        val list = Proto()
        channels.forEach { list.message(1, it.toProto(cipher)) }
        return Frame(MessageType.CHANNEL_LIST.number, list.toByteArray())
    }

    private fun channelDelta(type: ChannelDeltaType, channel: ServerChannel) = Frame(
        MessageType.CHANNEL_LIST_DELTA.number, Proto().int(1, type.number).message(2, channel.toProto(cipher)).toByteArray()
    )

    private fun onChannelRequest(request: Control.ChannelRequest) {
        val uuid = request.options.toUuid() ?: return
        if (channels.any { it.uuid == uuid }) return
        val channel = ServerChannel(uuid, (channels.maxOfOrNull { it.number } ?: 0) + 1,
            request.target.toUuid() ?: serverUuid, request.payload)
        channels.add(channel)
        identified().forEach { it.send(channelDelta(ChannelDeltaType.ADD, channel)) }
    }

    private fun onChannelDelete(session: Session, uuid: UUID?) {
        val channel = channels.firstOrNull { it.uuid == uuid } ?: return
        if (identified().any { it.channel == uuid }) {
            val error = Proto().int(1, ErrorCode.CHANNEL_NOT_EMPTY.number).toByteArray()
            session.send(Frame(MessageType.SERVER_MESSAGE.number, error))
            return
        }
        channels.remove(channel)
        identified().forEach { it.send(channelDelta(ChannelDeltaType.REMOVE, channel)) }
    }

    private fun onLocation(session: Session, frame: Frame) {
        // Peers read locations sealed with the instance key: the client's own sealing is kept.
        val sealed = if (frame.encrypted) ByteString.copyFrom(frame.payload) else cipher.seal(frame.payload)
        val type = if (session.location == null) ChannelDeltaType.ADD else ChannelDeltaType.UPDATE
        session.location = sealed
        identified().filter { it !== session }.forEach { it.send(locationDelta(type, sealed)) }
    }

    private fun onConversation(session: Session, frame: Frame) {
        val payload = Control.MessagingPayload.parseFrom(frame.payload)
        val target = payload.uuidBytes.toUuid() ?: return
        val sender = session.uuid ?: return
        val recipients: Collection<UUID> = when (payload.type) {
            NEW_CONVERSATION -> {
                val members = Control.NewConversationPayload.parseFrom(payload.data).memberUuidBytesList
                    .mapNotNull { it.toUuid() }.toSet() + sender
                conversations[target] = members
                members
            }
            // A delivery status names the message: it goes back to the message's sender.
            DELIVERY_STATUS -> listOfNotNull(messageSenders[target])
            // A file signal names the file: it goes to the file's sender, or, while the sender has
            // no file socket open for it, NOT_READY comes back.
            FILE_SIGNAL -> {
                val signal = Control.FileSignalPayload.parseFrom(payload.data)
                val file = signal.uuidBytes.toUuid()
                val owner = messageSenders[file]
                if (sessions.any { it.fileUuid == file && it.uuid == owner }) listOfNotNull(owner) else {
                    val notReady = signal.toBuilder().setAction(FILE_NOT_READY).setPartNumber(0).build().toByteString()
                    session.send(Frame(frame.type, payload.toBuilder().setData(notReady).build().toByteArray()))
                    emptyList()
                }
            }
            else -> {
                val message = if (payload.type == NEW_MESSAGE) Control.NewMessagePayload.parseFrom(payload.data).messageUuidBytes else null
                message?.toUuid()?.let { messageSenders[it] = sender }
                conversations[target]
                    ?: if (channels.any { it.uuid == target }) identified().filter { it.channel == target }.mapNotNull { it.uuid }
                    // neither a conversation nor a channel: a message gets ERROR_CONVERSATION_NOT_FOUND back, nothing is relayed
                    else emptyList<UUID>().also { if (message != null) session.send(Frame(frame.type, payload.toBuilder().setType(DELIVERY_STATUS).setUuidBytes(message).setData(
                        Control.DeliveryStatusContentPayload.newBuilder().setDeliveryStatus(CONVERSATION_NOT_FOUND).setUserUuidBytes(sender.toByteString()).build().toByteString()).build().toByteArray())) }
            }
        }
        identified().filter { it !== session && it.uuid in recipients }.forEach { it.send(frame) }
    }

    private fun onManagement(frame: Frame) {
        val command = Control.ManagementCommand.parseFrom(frame.payload)
        when (command.type) {
            RESET_INSTANCE -> {
                channels.clear()
                channels.addAll(ServerChannel.readFile(channelFile, serverUuid))
                conversations.clear()
                messageSenders.clear()
                identified().forEach { it.location = null }
                val emptyLocations = Frame(MessageType.PEER_LOCATION_LIST.number, ByteArray(0))
                identified().forEach { it.send(channelList()); it.send(emptyLocations) }
            }
            MOVE_PEER -> {
                val peer = Control.MovePeerChannelPayload.parseFrom(command.data).peerUuidBytes.toUuid()
                identified().filter { it.uuid == peer }.forEach { it.send(frame) }
            }
        }
    }

    private fun udpLoop(udp: DatagramSocket) {
        val buffer = ByteArray(4096)
        while (!udp.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                udp.receive(packet)
            } catch (e: Exception) {
                break
            }
            if (packet.length < 30) continue
            val bytes = packet.data.copyOf(packet.length)
            val sender = ByteString.copyFrom(bytes, 6, 16).toUuid() ?: continue
            val from = packet.socketAddress
            synchronized(lock) {
                udpAddresses[sender] = from
                when (UdpMessageType.forNumber(bytes[4].toInt())) {
                    UdpMessageType.KEEP_ALIVE_UDP -> udp.send(DatagramPacket(bytes, bytes.size, from))
                    UdpMessageType.OPUS_FRAME -> {
                        val channel = identified().firstOrNull { it.uuid == sender }?.channel ?: return@synchronized
                        identified().filter { it.uuid != sender && it.channel == channel }
                            .mapNotNull { udpAddresses[it.uuid] }
                            .forEach { udp.send(DatagramPacket(bytes, bytes.size, it)) }
                    }
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /** Where make-certs.sh writes the server's stores, relative to the project root. */
        const val DIR = "stubs/cs/android/imr/stub/server"
        const val FT_CHUNK_SIZE = 16384
        const val FT_ACK_INTERVAL = 16
        const val NEW_CONVERSATION = 1
        const val NEW_MESSAGE = 11
        const val DELIVERY_STATUS = 20
        const val CONVERSATION_NOT_FOUND = 2
        const val FILE_PART = 30
        const val FILE_SIGNAL = 31
        const val FILE_NOT_READY = 4
        const val RESET_INSTANCE = 0
        const val MOVE_PEER = 1

        /**
         * Arguments: --password P --salt S [--port N] [--channels FILE] [--banner TEXT] [--permissions N];
         * run from the project root (the stores and the channel file are found relative to it).
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val options = args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }
            val password = options["password"] ?: error("--password (the instance password) is required")
            val salt = options["salt"] ?: error("--salt (the salt the client's AesCbcCipher uses) is required")
            val server = StandInServer(
                password, salt.toByteArray(), File(options["channels"] ?: "$DIR/channels.txt"),
                banner = options["banner"] ?: "", userPermissionFlags = options["permissions"]?.toInt() ?: 0,
            )
            server.start(options["port"]?.toInt() ?: 0)
            println("stand-in PTT server on 127.0.0.1:${server.port} (TLS), UDP ${server.udpPort}")
            Thread.currentThread().join()
        }
    }
}
