package app.chat3

import android.app.AlertDialog
import android.content.ClipboardManager
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.crypto.AesCbcCipher
import app.digest.StreamDigester
import app.tcp.packet.CommandPacket
import app.tcp.packet.PacketBuilder
import app.tcp.packet.ProtoUtils
import comms.filetransfer.FilePartAction
import comms.management.ManagementCommandPacket
import com.google.android.material.tabs.TabLayout
import cs.android.imr.R
import cs.android.imr.stub.server.Frame
import cs.android.imr.stub.server.StandInServer
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.MainActivity
import cs.android.voip.comms.tcp.Control
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.util.UUID
import java.util.zip.GZIPOutputStream
import javax.crypto.CipherOutputStream
import kotlin.random.Random

/** Message actions from the chat's bubbles, the chat's gallery, retrying a failed file, resending to a forgotten conversation. */
@RunWith(RobolectricTestRunner::class)
class ChatActionsTest : ChatServerTest() {
    /**
     * A getter, so the controller is read from the current harness each time it is used.
     */
    private val repo get() = harness.app.networkController
    /**
     * Blocks the test thread while channel alpha's stored conversation is read on the IO
     * dispatcher.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { repo.getConversation(alpha) }
    /**
     * Set by openChannelChat or directly by a test, and must be set before fragment() or the
     * clipboard and started-activity checks run.
     */
    private lateinit var activity: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * single() fails the test if no fragment of that type is attached, or if more than one is.
     */
    private fun <T> fragment(type: Class<T>) = activity.supportFragmentManager.fragments.filterIsInstance(type).single()

    /** MainActivity, chat tab, the channel's row. */
    private fun openChannelChat(): ChatFragment {
        // Tab index 1 is the chat tab, and the first row is taken as the channel's row.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idle()
        val rows = fragment(ChatListFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        await("channel row") { rows.childCount >= 1 }
        rows.getChildAt(0).performClick()
        idle()
        return fragment(ChatFragment::class.java)
    }

    /** The view [id] of the row that shows [text] (rows of earlier tests' database may show too). */
    private fun RecyclerView.find(id: Int, text: String): View {
        // Polls the visible rows until one of them contains the text and has a view with the id;
        // the last match found is returned.
        var view: View? = null
        await("$text in the list") {
            view = (0 until childCount).map { getChildAt(it) }.firstOrNull { row -> row.hasText(text) }?.findViewById(id)
            view != null
        }
        return view!!
    }

    private fun View.hasText(text: String): Boolean =
        this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }

    /** Picks [title] in the popup menu shown last. */
    private fun choose(title: String) {
        // The popup is read from the application's shadow, and its ListView's adapter holds
        // MenuItem entries.
        val list = shadowOf(harness.app).latestPopupWindow.contentView as ListView
        // first() throws if no item has the title; the click uses the item's position with no row
        // view.
        list.performItemClick(null, (0 until list.count).first { (list.adapter.getItem(it) as MenuItem).title == title }, 0)
        idle()
    }

    private fun confirm() {
        // Acts only on the newest dialog, so it must be called right after the dialog has been
        // shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** Gzipped and encrypted with the instance key, the IV after it: as FileTransferUtils prepares an upload. */
    private fun sealed(data: ByteArray): ByteArray {
        val iv = AesCbcCipher.generateIv()
        val out = ByteArrayOutputStream()
        // Data flows through gzip, then the cipher, into out; use() closes the gzip stream, which
        // finishes it and closes the cipher stream so the last padded block is written before
        // toByteArray.
        GZIPOutputStream(CipherOutputStream(out, AesCbcCipher.createEncryptCipher(CommandPacket.encryptionKey(), iv))).use { it.write(data) }
        // The IV goes after the ciphertext, so the result is the ciphertext length plus the IV
        // length.
        return out.toByteArray() + iv
    }

    /** Waits for the app's START for [file], then sends [bytes] in parts over [socket]. */
    private fun ServerHarness.Peer.upload(socket: DataOutputStream, file: UUID, bytes: ByteArray) {
        // Skips type 31 messaging signals until one carries the START action; only after that are
        // the parts sent.
        while (Control.FileSignalPayload.parseFrom(nextMessaging(31).data).action != FilePartAction.START.value) Unit
        // A payload of three chunk sizes plus one byte goes as four parts with indexes 0 to 3;
        // each part is built as a packet, read back as a Frame and written on the file socket.
        bytes.toList().chunked(StandInServer.FT_CHUNK_SIZE).forEachIndexed { index, part ->
            Frame.write(socket, Frame.read(DataInputStream(PacketBuilder.filePart(alpha, file, part.toByteArray(), index).inputStream())))
        }
    }

    /** [peer] offers [name] ([data]) in the channel and uploads [sent] (its sealed bytes unless given). */
    private fun offer(peer: ServerHarness.Peer, name: String, data: ByteArray, sealed: ByteArray, sent: ByteArray = sealed): Pair<UUID, DataOutputStream> {
        val file = UUID.randomUUID()
        val socket = DataOutputStream(fileSocket(peer.uuid, file).outputStream)
        // The announcement gives the plain size, the digest of the plain data and the size of the
        // sealed bytes, not of the sent bytes, which lets a test send bytes that do not match it.
        peer.send(PacketBuilder.fileContent(alpha, file, peer.uuid, name, data.size, StreamDigester.digestStream(data.inputStream()), byteArrayOf(), sealed.size.toLong()))
        peer.upload(socket, file, sent)
        // The socket is returned so a test can upload again on the same connection after a retry.
        return file to socket
    }

    /**
     * Null while the message is not stored, or if more than one stored message has this file id; a
     * failed transfer stores the path "error".
     */
    private fun storedPath(file: UUID) = stored().singleOrNull { it.message!!.messageId == file }?.file?.filePath

    @Test
    fun textBubbleCopiesItsTextAndIsDeletedAfterConfirm() {
        val ann = joinedPeer("Ann")
        ann.send(PacketBuilder.message(alpha, UUID.randomUUID(), ann.uuid, "copy me"))
        // The bubble can only be found after the message is stored, so the test waits for it
        // before opening the chat.
        await("stored") { stored().any { it.message!!.text == "copy me" } }
        val bubbles = openChannelChat().recyclerView!!
        bubbles.find(R.id.card, "copy me").performLongClick()
        choose("Copy Text")
        assertEquals("copy me", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        // The bubble is looked up again because the list may have rebound its rows since the copy.
        bubbles.find(R.id.card, "copy me").performLongClick()
        choose("Delete")
        confirm()
        await("deleted") { (0 until bubbles.childCount).none { bubbles.getChildAt(it).hasText("copy me") } }
    }

    @Test
    fun imageFromAPeerIsSavedToDownloadsFromItsBubbleAndDeletedFromTheChatGallery() {
        // A seeded Random gives the same 20,000 bytes on every run.
        val data = Random(5).nextBytes(20_000)
        val (file) = offer(joinedPeer("Ivy"), "photo.jpg", data, sealed(data))
        await("received") { storedPath(file)?.let { File(it).exists() } == true }
        // Registers an external storage dir so externalMediaDirs has a first entry for the saved
        // download.
        ShadowEnvironment.addExternalDir("storage")
        // The image bubble is found by the sender's name "Ivy", because it has no message text.
        openChannelChat().recyclerView!!.find(R.id.card, "Ivy").performLongClick()
        choose("Save")
        val saved = File(activity.externalMediaDirs.first(), "Downloads/photo.jpg")
        assertArrayEquals(data, saved.readBytes())
        // Saving starts an activity whose data URI ends with the saved file's name.
        assertEquals(saved.name, shadowOf(activity).nextStartedActivity.data!!.lastPathSegment)

        // The action_add_people item opens the chat gallery, as the next lines check.
        shadowOf(activity).clickMenuItem(R.id.action_add_people)
        idle()
        val gallery = fragment(ChatGalleryFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        await("one image") { gallery.childCount == 1 }
        gallery.getChildAt(0).performLongClick()
        choose("Delete")
        confirm()
        await("deleted") { gallery.childCount == 0 }
    }

    @Test
    fun chatGalleryOpensAgainAfterGoingBackFromIt() {
        openChannelChat()
        shadowOf(activity).clickMenuItem(R.id.action_add_people)
        idle()
        fragment(ChatGalleryFragment::class.java)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Going back must remove the gallery fragment from the fragment manager, not just hide it.
        assertEquals(0, activity.supportFragmentManager.fragments.filterIsInstance<ChatGalleryFragment>().size)
        // the item reaches the chat again, not the menu of the gallery just left
        shadowOf(activity).clickMenuItem(R.id.action_add_people)
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<ChatGalleryFragment>().size)
    }

    @Test
    fun fileThatFailedItsChecksumIsRetriedFromItsBubbleAndCompletes() {
        val eve = joinedPeer("Fay")
        val data = Random(6).nextBytes(40_000)
        val sealed = sealed(data)
        // Byte 100 of the uploaded copy is raised by one, while the announced digest and size
        // describe the real data, so the received file fails its check.
        val (file, socket) = offer(eve, "data.bin", data, sealed, sealed.copyOf().also { it[100] = (it[100] + 1).toByte() })
        // "error" is the stored path for the failed transfer.
        await("failed") { storedPath(file) == "error" }
        val bubbles = openChannelChat().recyclerView!!
        // In Fay's row, R.id.button is the retry button, which is shown once the failure is known.
        val retry = bubbles.find(R.id.button, "Fay")
        await("retry offered") { retry.visibility == View.VISIBLE }
        retry.performClick()
        // the row bound again (a list refresh) follows the download with one listener, not one more each time
        val download = app.audio.facade.AudioFacade.deviceCache.receiveHandlers[alpha]!![file]!!
        val followers = download.listeners().size
        // Rebinds every row, as a list refresh would, so the follower count below shows whether
        // binding added a listener.
        bubbles.adapter!!.notifyDataSetChanged()
        idle()
        assertEquals(followers, download.listeners().size)
        // The intact sealed bytes go over the same socket after the retry, and upload() first
        // waits for the new START.
        eve.upload(socket, file, sealed)
        // 40,000 is the plain size, so a file of that length shows that the download was decrypted
        // and decompressed.
        await("received") { storedPath(file)?.let { File(it).length() == 40_000L } == true }
        assertArrayEquals(data, File(storedPath(file)!!).readBytes())
    }

    @Test
    fun messageToAConversationTheServerForgotIsAnnouncedAgainAndResent() {
        val cy = joinedPeer("Cy")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idle()
        shadowOf(activity).clickMenuItem(R.id.menu_new_direct_message)
        idle()
        // The peer picker is reached from the chat tab's new direct message menu item.
        val people = fragment(app.chat.directmessage.NewDirectMessageFragment::class.java).binding.recyclerView
        await("Cy listed") { people.childCount == 1 }
        people.getChildAt(0).performClick()
        await("chat open") { activity.supportFragmentManager.fragments.any { it is ChatFragment && it.view != null } }
        val chat = fragment(ChatFragment::class.java).requireView()
        // Fills the input field and clicks R.id.clear, which sends the text in these tests.
        fun say(text: String) {
            chat.findViewById<EditText>(R.id.field).setText(text)
            chat.findViewById<Button>(R.id.clear).performClick()
        }
        say("first")
        // Type 1 is the new conversation announcement; its messaging UUID is the id of the direct
        // conversation.
        val conversation = ProtoUtils.messagingUuid(cy.nextMessaging(1))
        // Consumes the type 11 packet of "first", so the next type 11 read belongs to "second".
        cy.nextMessaging(11)
        // the server forgets its conversations
        cy.send(ManagementCommandPacket(ManagementCommandPacket.createResetInstanceCommand(UUID.randomUUID())).toBytes())
        say("second")

        // After the reset the same conversation UUID is announced again, not a new one.
        assertEquals(conversation, ProtoUtils.messagingUuid(cy.nextMessaging(1)))
        val resent = Control.NewMessagePayload.parseFrom(cy.nextMessaging(11).data)
        // The resent payload decrypts to the second text, so the message was sent after the new
        // announcement.
        assertEquals("second", Control.MessageContentPayload.parseFrom(ProtoUtils.decrypt(resent.messageData)).text)
    }
}
