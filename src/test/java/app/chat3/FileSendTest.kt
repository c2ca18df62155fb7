package app.chat3

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.audio.facade.AudioFacade
import app.crypto.AesCbcCipher
import app.digest.StreamDigester
import app.tcp.packet.CommandPacket
import app.tcp.packet.PacketBuilder
import app.tcp.packet.ProtoUtils
import app.voip.state.PlatformCheck
import com.google.android.material.tabs.TabLayout
import comms.filetransfer.FilePartAction
import comms.filetransfer.TransferState
import comms.filetransfer.TransferStateHolder
import cs.android.imr.R
import cs.android.imr.stub.server.Frame
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.MainActivity
import cs.android.voip.comms.tcp.Control
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.DataInputStream
import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream
import javax.crypto.CipherInputStream
import kotlin.random.Random

/** Files sent from the chat: a second client receives them through the stand-in server, parts over file sockets. */
@RunWith(RobolectricTestRunner::class)
class FileSendTest : ChatServerTest() {
    private lateinit var activity: MainActivity

    /** The service goes too: its receivers would resume later tests' uploads a second time. */
    @After
    override fun stop() {
        service.destroy()
        super.stop()
    }

    /** Sends a file signal, again while NOT_READY comes back (the app's file socket isn't open yet). */
    private fun ServerHarness.Peer.signal(file: UUID, action: FilePartAction) {
        do send(PacketBuilder.fileSignal(alpha, file, action.value, 0))
        while (runCatching { nextMessaging(31, 1) }.isSuccess)
    }

    /** The file offer (message and its content) the peer receives. */
    private fun ServerHarness.Peer.offer() = Control.NewMessagePayload.parseFrom(nextMessaging(11).data).let {
        it to Control.FileContentPayload.parseFrom(ProtoUtils.decrypt(it.fileContentData))
    }

    /** [peer]'s file socket for [file] and the parts it receives. */
    private inner class FileSocket(peer: UUID, file: UUID) {
        val socket = fileSocket(peer, file, 30_000)
        val input = DataInputStream(socket.inputStream)

        val parts = sortedMapOf<Int, ByteArray>()

        /** Reads parts until [count] are in. */
        fun receive(count: Int) {
            while (parts.size < count) {
                val part = Control.FilePartPayload.parseFrom(Control.MessagingPayload.parseFrom(Frame.read(input).payload).data)
                parts[part.partNumber] = part.filePartBytes.toByteArray()
            }
        }

        /** The parts joined, opened (the IV at the end) and gunzipped: the file as the app read it. */
        fun opened(): ByteArray {
            val sealed = parts.values.fold(ByteArray(0)) { all, part -> all + part }
            val cipher = AesCbcCipher.createDecryptCipher(CommandPacket.encryptionKey(), sealed.copyOfRange(sealed.size - 16, sealed.size))
            return GZIPInputStream(CipherInputStream(sealed.copyOf(sealed.size - 16).inputStream(), cipher)).readBytes()
        }
    }

    /** Opens the channel's chat from the chat tab, the attachment sheet there, and taps [button] in it. */
    private fun attach(button: Int) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        await("channel row") { rows.childCount >= 1 }
        rows.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single().requireView().findViewById<View>(R.id.send).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    }

    /** The picker the sheet started returns [uri]. */
    private fun pick(uri: Uri) = shadowOf(activity).run { receiveResult(peekNextStartedActivityForResult().intent, Activity.RESULT_OK, Intent().setData(uri)) }

    /** Chooses [data] as a file in the channel's chat and confirms "Send". */
    private fun sendFile(data: ByteArray) {
        val source = File(harness.app.cacheDir, "notes.bin").apply { writeBytes(data) }
        attach(R.id.file_button)
        val uri = FileProvider.getUriForFile(harness.app, "cs.android.imr.provider", source)
        // the provider names and sizes the file; its stream comes from here (closing a provider's
        // descriptor needs java.io opened to Robolectric on this JVM)
        shadowOf(harness.app.contentResolver).registerInputStreamSupplier(uri) { data.inputStream() }
        pick(uri)
        await("send confirm") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the dialog hands the click to its listener through the main looper
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The peer tells the app the file arrived; the app drops its upload. */
    private fun ServerHarness.Peer.complete(file: UUID) {
        signal(file, FilePartAction.COMPLETE)
        await("upload done") { AudioFacade.deviceCache.sendHandlers.isEmpty() }
    }

    @Test
    fun fileChosenInTheChatGoesEncryptedInPartsOverTheFileSocket() {
        val dee = joinedPeer("Dee")
        val data = Random(1).nextBytes(40_000)
        sendFile(data)
        val (offer, content) = dee.offer()
        assertEquals("notes.bin", content.fileName)
        val file = ProtoUtils.messageUuid(offer)
        val socket = FileSocket(dee.uuid, file)
        dee.signal(file, FilePartAction.START)
        socket.receive(3)
        assertArrayEquals(data, socket.opened())
        assertArrayEquals(StreamDigester.digestStream(data.inputStream()), content.hash.toByteArray())
        dee.complete(file)
        socket.socket.close()
    }

    /** Picks an image of random pixels from the gallery and taps its send button; the image file. */
    private fun sendImage(width: Int, height: Int): File {
        val pixels = Random(4).let { r -> IntArray(width * height) { r.nextInt() or (0xff shl 24) } }
        val image = File(harness.app.cacheDir, "photo.png")
        image.outputStream().use { Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        attach(R.id.gallery_button)
        pick(Uri.fromFile(image))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.primary).performClick()
        return image
    }

    @Test
    fun imagePickedFromTheGalleryIsOfferedWithAThumbnail() {
        val dee = joinedPeer("Dee")
        sendImage(800, 600)
        val (offer, content) = dee.offer()
        assertEquals("photo.png", content.fileName)
        val thumbnail = content.preview.toByteArray().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertTrue(thumbnail.width <= 192 && thumbnail.height <= 192)
        dee.complete(ProtoUtils.messageUuid(offer))
    }

    @Test
    fun smallImageSentInTheChatCompletesWithItsOnlyPart() {
        val dee = joinedPeer("Dee")
        val data = sendImage(8, 8).readBytes()
        val (offer, _) = dee.offer()
        val file = ProtoUtils.messageUuid(offer)
        // what the chat bubble's upload indicator is told
        val seen = CopyOnWriteArrayList<Any>()
        AudioFacade.deviceCache.sendHandlers[file]!!.addListener(object : TransferStateHolder.Listener {
            override fun onProgressChanged(progress: Int) { seen += progress }
            override fun onStateChanged(newState: TransferState) { seen += newState }
        })
        val socket = FileSocket(dee.uuid, file)
        dee.signal(file, FilePartAction.START)
        socket.receive(1)
        assertArrayEquals(data, socket.opened())
        await("upload complete at 100") { seen.containsAll(listOf(TransferState.COMPLETE, 100)) }
        dee.complete(file)
        socket.socket.close()
    }

    @Test
    fun uploadInterruptedByAReconnectResumesWithTheNextPart() {
        val dee = joinedPeer("Dee")
        val data = sendImage(320, 320).readBytes()
        val (offer, _) = dee.offer()
        val file = ProtoUtils.messageUuid(offer)
        val socket = FileSocket(dee.uuid, file)
        dee.signal(file, FilePartAction.START)
        // one burst, then the app waits for an acknowledgement that never comes
        val burst = PlatformCheck.maxPartsPerBurst()
        socket.receive(burst)
        // the control connection drops; the app reconnects on its own and resumes the upload
        harness.client.disconnect()
        await("resumed", 30) { AudioFacade.deviceCache.sendHandlers[file]!!.partNumber > burst }
        val chunk = PlatformCheck.bufferSize()
        socket.receive(((offer.encryptedFileSize + chunk - 1) / chunk).toInt())
        assertArrayEquals(data, socket.opened())
        dee.complete(file)
        socket.socket.close()
    }
}
