/*
 * Uses ThemeHelper as a message store on ChatDatabase. A sent channel message and a received
 * direct message with an attachment are read back. The test then checks that the unread count
 * follows markRead, that deletion removes both message and file, and that an age limit purges old
 * messages. openDatabase gives each test a fresh database instance.
 */
package app.user

import app.chat.Attachment
import app.chat.Sender
import app.data.model.User
import cs.android.imr.persistence.ChatDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ThemeHelperTest {
    private lateinit var repo: ThemeHelper
    /**
     * me and peer are the two authors; peer's fields reappear below as a User in the participants
     * list.
     */
    private val me = UserDetails(UUID.randomUUID(), "Me", 1, 0)
    private val peer = Sender(UUID.randomUUID(), "Peer", 3, null)

    @Before
    fun openDatabase() {
        // each test gets its own application, so drop the instance cached by an earlier one
        ChatDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        repo = ThemeHelper(ChatDatabase.getDatabase(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun channelAndDirectMessagesAreStoredReadAndDeleted() = runBlocking(Dispatchers.IO) {
        val channel = UUID.randomUUID()
        val direct = UUID.randomUUID()
        val sent = UUID.randomUUID()
        val received = UUID.randomUUID()
        // The third argument becomes the conversation's isDirect flag, as the findConversation
        // asserts check: false here, true for the direct one.
        repo.sendMessage(channel, sent, false, me, Date(), "hello", MessageMeta.create(null, null))
        // The direct message has no text, only an attachment, whose previewFilePath is read back
        // from the file record.
        repo.addMessage(direct, received, true, peer, Date(), null, Attachment("a.jpg", "jpg", 10, "h", "/p.jpg"))

        // single() also asserts that each conversation holds exactly one message.
        val channelMessage = repo.getConversation(channel).single()
        assertEquals("hello", channelMessage.message!!.text)
        assertEquals(me.uuid, channelMessage.message!!.authorId)
        assertFalse(repo.findConversation(channel)!!.isDirect)
        val directMessage = repo.getConversation(direct).single()
        assertEquals(peer.user, directMessage.message!!.authorId)
        assertEquals("/p.jpg", directMessage.file!!.previewFilePath)
        assertTrue(repo.findConversation(direct)!!.isDirect)
        // The direct conversation lists only the peer as participant.
        assertEquals(listOf(User(peer.user, "Peer", 3)), repo.participants(direct))

        // Only the received message counts as unread: after markRead(received) the count drops
        // from 1 to 0.
        assertEquals(1, repo.unreadCount())
        repo.markRead(received)
        assertEquals(0, repo.unreadCount())

        // Deleting by message UUID removes the attached file record as well.
        repo.deleteMessage(received)
        assertNull(repo.findMessage(received))
        assertNull(repo.findFile(received))
    }

    @Test
    fun messagesOlderThanTheLimitAreDeleted() = runBlocking(Dispatchers.IO) {
        val channel = UUID.randomUUID()
        val old = UUID.randomUUID()
        val recent = UUID.randomUUID()
        // Eight days back, one day past the seven-day limit used below.
        val eightDaysAgo = Date(System.currentTimeMillis() - 8 * 24 * 3600_000L)
        repo.addMessage(channel, old, false, peer, eightDaysAgo, "old", null)
        repo.addMessage(channel, recent, false, peer, Date(), "recent", null)

        // The limit is given as an amount and a unit string.
        repo.deleteMessagesOlderThan(7, "days")

        assertNull(repo.findMessage(old))
        assertEquals("recent", repo.findMessage(recent)!!.text)
    }
}
