/*
 * Opens a dedicated TLS connection for one file, identifies the device to the server once
 * connected, and passes incoming file parts to the matching receive handler. connect must run
 * before onConnected, because the stored file UUID goes into the connect message. Only messaging
 * packets of type 30 are handled; everything else is logged and dropped.
 */
package comms.filetransfer

import android.util.Log
import app.audio.facade.AudioFacade
import app.comms.messages.ConnectMessage
import app.comms.messages.IdentityMessage
import app.security.CertificateHelper
import app.tcp.packet.MessagingPacket
import app.tcp.packet.TcpPacketFactory
import app.tcp.packet.filePartUuid
import app.tcp.packet.messagingUuid
import app.tls2.TlsConnector
import cs.android.imr.AppPreferences
import cs.android.voip.comms.tcp.Control.FilePartPayload
import java.io.FileNotFoundException
import java.util.UUID
import io.ktor.utils.io.core.ByteReadPacket

class FileTransferTlsConnector : TlsConnector() {

    private var fileUuid: UUID? = null

    companion object

    /**
     * Finds the receive handler for this sender and file in the device cache. A part for an
     * unknown sender or file is dropped without error.
     */
    @Throws(FileNotFoundException::class)
    private fun deliverPart(senderUUID: UUID, payload: FilePartPayload) {
        @Suppress("UNCHECKED_CAST")
        val receiveHandlers = AudioFacade.deviceCache.receiveHandlers[senderUUID] as HashMap<UUID, FileReceiveHandler>?
        receiveHandlers?.get(payload.filePartUuid())?.handleFilePart(senderUUID, payload)
    }

    @Throws(FileNotFoundException::class)
    public override fun handlePacket(byteReadPacket: ByteReadPacket) {
        // Packets that fail to parse are ignored.
        val packet = TcpPacketFactory.parse(byteReadPacket) ?: return
        when (packet) {
            is MessagingPacket -> {
                val message = packet.parseMessagingPayload()

                when (message.type) {
                    30 -> {
                        val senderUUID = message.messagingUuid()
                        val payload = FilePartPayload.parseFrom(message.data)
                        deliverPart(senderUUID, payload)
                    }
                    else -> Log.e("FileTransferTlsConnector", "Unexpected packet type. Only expecting files")
                }

                return
            }
            else -> Log.e("FileTransferTlsConnector", "Unexpected packet type. Only expecting files")
        }
    }

    /**
     * The inherited clientCertRefused flag is set before disconnecting, so it already holds when
     * disconnect runs.
     */
    fun cancelTransfer() {
        clientCertRefused.set(true)
        disconnect()
    }

    suspend fun connect(fileUuid: UUID?) {
        this.fileUuid = fileUuid

        // Key stores come from CertificateHelper, and the host and port come from app preferences.
        // A null key store or trust store throws here.
        val (password, clientKeyStore, trustStore) = CertificateHelper.loadKeyStores()
        val host = AppPreferences.getInstance().getServerAddress()
        val port = AppPreferences.getInstance().getServerPort()

        connect(host, port, clientKeyStore!!, password, trustStore!!, null)
    }

    override fun onConnected() {
        Log.d("FileTransferTlsConnector", "TLS socket connected for file $fileUuid")
        // The connect message goes out before the identity message.
        val msg = ConnectMessage.buildConnect(fileUuid!!, 0, true)
        send(ConnectMessage(msg).toBytes())

        val identity = IdentityMessage.buildDefaultIdentity(AppPreferences.getInstance().getDeviceUuid())
        send(IdentityMessage(identity).toBytes())
    }
}
