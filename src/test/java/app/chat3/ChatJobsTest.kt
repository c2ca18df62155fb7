package app.chat3

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.tcp.packet.DeliveryStatus
import app.tcp.packet.PacketBuilder
import app.tcp.packet.ProtoUtils
import com.google.android.material.tabs.TabLayout
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.MainActivity
import cs.android.voip.comms.tcp.Control
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.UUID
import cs.android.imr.testing.texts

/** The chat tab's jobs, the app and a second client through the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest : ChatServerTest() {
    private val repo get() = harness.app.networkController
    /**
     * Blocks the test thread until the read finishes on the IO dispatcher.
     */
    private fun <T> io(read: () -> T) = runBlocking(Dispatchers.IO) { read() }
    /**
     * This device's UUID, listed as a member when a peer announces a direct conversation with the
     * app.
     */
    private val self get() = AppPreferences.getInstance().getDeviceUuid()

    /**
     * Returns the controller, not the activity, so tests can deliver new intents or recreate the
     * activity.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun chatTab(activity: MainActivity): RecyclerView {
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the chat list fragment is missing or attached twice.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().single()
        return list.requireView().findViewById(R.id.recyclerView)
    }

    /** Opens the channel's chat from its row in the chat tab. */
    private fun openChannelChat(activity: MainActivity): ChatFragment {
        val rows = chatTab(activity)
        await("channel row") { rows.childCount >= 1 }
        rows.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
    }


    @Test
    fun chatTabListsConversationsWithLastMessageAndUnreadCountBadgeAndNotificationOpensTheChat() {
        val ann = joinedPeer("Ann")
        val direct = UUID.randomUUID()
        ann.send(PacketBuilder.message(alpha, UUID.randomUUID(), ann.uuid, "on channel"))
        ann.send(PacketBuilder.newConversation(direct, arrayOf(self, ann.uuid)))
        ann.send(PacketBuilder.message(direct, UUID.randomUUID(), ann.uuid, "hello you"))
        // Two unread messages: one on the channel and one in the direct conversation.
        await("both stored") { io { repo.unreadCount() } == 2 }
        val controller = launch()
        val activity = controller.get()

        val rows = chatTab(activity)
        // the database an earlier test's application opened stays the app's: newest first after the channel
        await("two rows") { rows.childCount >= 2 }
        // Reads the name, last message text and unread count shown by the row at index.
        fun row(index: Int) = listOf(R.id.chat_row_name, R.id.chat_row_text, R.id.chat_row_unread)
            .map { rows.getChildAt(index).findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Alpha", "on channel", "1"), row(0))
        assertEquals(listOf("Ann", "hello you", "1"), row(1))
        val tab = activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!
        // The tab badge shows the total unread count, 1 + 1 = 2.
        await("badge") { tab.badge?.number == 2 }

        val notifications = shadowOf(harness.app.getSystemService(NotificationManager::class.java)).allNotifications
        // Picks the notification for the direct message by its text and takes the intent saved in
        // its content PendingIntent.
        val opened = shadowOf(notifications.single { it.extras.getString("android.text") == "hello you" }.contentIntent).savedIntent
        // The intent goes to the running activity as a new intent, not to a new launch.
        controller.newIntent(opened)
        shadowOf(Looper.getMainLooper()).idle()
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        // The opened chat receives the direct conversation's id under the "uuid" argument.
        assertEquals(direct, chat.requireArguments().getSerializable("uuid"))
    }

    @Test
    fun aMessageFromAUserInNeitherPeerListIsStillStored() {
        val ann = joinedPeer("Ann")
        val stranger = UUID.randomUUID()
        // The author is a random UUID, unknown to the app, while the packet arrives over Ann's
        // connection.
        ann.send(PacketBuilder.message(alpha, UUID.randomUUID(), stranger, "who am I"))
        await("stored") { io { repo.getConversation(alpha) }.any { it.message!!.text == "who am I" && it.message!!.authorId == stranger } }
    }

    @Test
    fun textSentToTheChannelReachesThePeerAndItsReadStatusComesBack() {
        val bob = joinedPeer("Bob")
        val chat = openChannelChat(launch().get()).requireView()
        // text typed within 100 ms of the screen opening neither enables send nor signals typing
        await("send enabled") { chat.findViewById<EditText>(R.id.field).setText("over"); chat.findViewById<Button>(R.id.clear).isEnabled }
        // Type 10 is the typing signal, and it names channel alpha as its conversation.
        val typing = bob.nextMessaging(10)
        assertEquals(alpha, ProtoUtils.messagingUuid(typing))
        chat.findViewById<Button>(R.id.clear).performClick()

        // Type 11 carries the new message; its content is decrypted to read the text.
        val sent = Control.NewMessagePayload.parseFrom(bob.nextMessaging(11).data)
        val text = Control.MessageContentPayload.parseFrom(ProtoUtils.decrypt(sent.messageData)).text
        assertEquals("over", text)
        val messageId = ProtoUtils.messageUuid(sent)
        // The stored message starts with minStatus 1 until a delivery status arrives.
        await("stored pending") { io { repo.getConversation(alpha) }.singleOrNull()?.minStatus == 1 }
        bob.send(PacketBuilder.deliveryStatus(messageId, bob.uuid, DeliveryStatus.READ))
        // A READ status from Bob raises minStatus to 4.
        await("read status") { io { repo.getConversation(alpha) }.single().minStatus == 4 }
    }

    @Test
    fun aPeersTypingBubbleLastsWhenMySentMessageRefreshesTheChat() {
        val bob = joinedPeer("Bob")
        bob.send(PacketBuilder.message(alpha, UUID.randomUUID(), bob.uuid, "hi"))
        await("stored") { io { repo.getConversation(alpha) }.size == 1 }
        val fragment = openChannelChat(launch().get())
        val chat = fragment.requireView()
        // opening marks "hi" read, which refreshes the list; its read status reaches Bob 2 s later
        while (Control.DeliveryStatusContentPayload.parseFrom(bob.nextMessaging(20).data).deliveryStatus != DeliveryStatus.READ.ordinal) continue
        // Runs the list refresh that followed the read mark, so the typing bubble arrives after
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        bob.send(PacketBuilder.typingIndicator(alpha, bob.uuid))
        await("Bob typing") { "is typing…" in texts(chat) }
        // setText is repeated inside the await so it is typed again after the 100 ms delay has
        // passed.
        await("send enabled") { chat.findViewById<EditText>(R.id.field).setText("over"); chat.findViewById<Button>(R.id.clear).isEnabled }
        chat.findViewById<Button>(R.id.clear).performClick()
        // the list's view types: 1 my text bubble, 9 the typing bubble
        val list = fragment.recyclerView!!.adapter!!
        // The view type of every item in the list, in order.
        fun types() = (0 until list.itemCount).map { list.getItemViewType(it) }
        await("my message listed") { 1 in types() }
        // The typing bubble must still be last after my own message is listed.
        assertEquals(9, types().last())
    }

    @Test
    fun aPickedImageTheProviderGivesNoFilePathForToastsThatItFailedToSend() {
        val activity = launch().get()
        openChannelChat(activity).requireView().findViewById<View>(R.id.send).performClick()
        // The send button opens a dialog whose gallery button starts the image picker.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gallery_button).performClick()
        // a provider's image: a name and a size, but no file path (_data)
        val image = File(harness.app.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(64)) }
        // The authority must match the app's FileProvider, so the URI is a content URI with no
        // _data column.
        val uri = FileProvider.getUriForFile(harness.app, "cs.android.imr.provider", image)
        // Answers the picker's pending request with RESULT_OK and the content URI.
        shadowOf(activity).run { receiveResult(peekNextStartedActivityForResult().intent, Activity.RESULT_OK, Intent().setData(uri)) }
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.primary).performClick() // Send
        await("the failure toast") { ShadowToast.getTextOfLatestToast() == "Failed to send file" }
    }

    @Test
    fun theChannelChatOpensUnderTheChannelsNameAndBackLeavesIt() {
        val activity = launch().get()
        openChannelChat(activity)
        assertEquals("Alpha", activity.supportActionBar!!.title)
        // Back is dispatched as a down and then an up key event, like a hardware key press.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is ChatFragment })
    }

    @Test
    fun directMessageStartedFromTheChatTabAnnouncesTheConversationAndTheReplyIsStored() {
        val cy = joinedPeer("Cy")
        val controller = launch()
        chatTab(controller.get())
        shadowOf(controller.get()).clickMenuItem(R.id.menu_new_direct_message)
        shadowOf(Looper.getMainLooper()).idle()
        // the activity made anew while the picker is open (e.g. on rotation) comes back; the picker is opened again
        controller.recreate()
        // After recreate(), get() returns the new activity, so the menu is clicked on it.
        val activity = controller.get()
        shadowOf(activity).clickMenuItem(R.id.menu_new_direct_message)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<app.chat.directmessage.NewDirectMessageFragment>().single()
        val people = picker.binding.recyclerView
        await("Cy listed") { people.childCount == 1 }
        people.getChildAt(0).performClick()
        await("chat open") { activity.supportFragmentManager.fragments.any { it is ChatFragment && it.view != null } }
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single().requireView()
        chat.findViewById<EditText>(R.id.field).setText("hi Cy")
        chat.findViewById<Button>(R.id.clear).performClick()

        // The first type 1 message is the new conversation announcement, sent before the text.
        val announced = cy.nextMessaging(1)
        val conversation = ProtoUtils.messagingUuid(announced)
        val members = Control.NewConversationPayload.parseFrom(announced.data).memberUuidBytesList
        // The announced members are the two sides of the direct conversation.
        assertEquals(2, members.size)
        val sent = Control.NewMessagePayload.parseFrom(cy.nextMessaging(11).data)
        assertEquals("hi Cy", Control.MessageContentPayload.parseFrom(ProtoUtils.decrypt(sent.messageData)).text)
        cy.send(PacketBuilder.message(conversation, UUID.randomUUID(), cy.uuid, "hi back"))
        // Both the text sent and the peer's reply are stored under the announced conversation's
        // UUID.
        await("reply stored") { io { repo.getConversation(conversation) }.map { it.message!!.text }.toSet() == setOf("hi Cy", "hi back") }
    }
}
