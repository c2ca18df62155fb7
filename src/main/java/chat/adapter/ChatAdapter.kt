package chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatViewModel
import app.chat.attendance.DateHeaderViewHolder
import app.chat.attendance.HistoryBubbleViewHolder
import app.chat2.AttendanceHistoryBubble
import app.chat2.ChatDiffCallback
import app.chat2.DateBubble
import app.chat2.ItemMatcher
import app.chat2.MessageBubble
import app.chat2.MessageType
import app.chat2.PlaceholderBubble
import app.control.ControlMessageHandler
import app.data.model.MessageDetail
import app.ui.binding.CardImageBinding
import app.ui.binding.CardInfoBinding
import app.ui.binding.CardProgressBinding
import app.ui.binding.CardTextBinding
import app.ui.binding.GridImagesBinding
import app.ui.binding.GridPhotoBinding
import app.ui.binding.ProgressButtonCardBinding
import app.ui.binding.ProgressCardBinding
import app.ui.binding.SpacerTextBinding
import app.ui.binding.TextPairSpaceBinding
import app.user.UserDetails
import chat.adapter2.ImageMessageViewHolder
import chat.adapter2.MultiImageViewHolder
import chat.adapter2.OutgoingMediaViewHolder
import chat.adapter2.TextMessageViewHolder
import cs.android.imr.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.chat.bubbles.FileBubbleViewHolder
import ui.chat.bubbles.ImageBubbleViewHolder
import ui.chat.bubbles.MultiImageViewHolder as BubbleMultiImageViewHolder
import ui.chat.bubbles.TextBubbleViewHolder
import ui.chat.bubbles.TypingViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ChatAdapter(
    private val context: Context,
    private val layoutInflater: LayoutInflater,
    private val compact: Boolean,
    private val chatViewModel: ChatViewModel,
    private val tlsConnector: ControlMessageHandler,
    private val bubbleClickListener: BubbleClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry is a date, attendance, message or placeholder bubble, in display order.
     */
    private val items: ArrayList<ItemMatcher> = arrayListOf()
    private var active = true
    /**
     * Guards pendingUsers and placeholder changes across the cleanup coroutine and callers.
     */
    private var lock: ReentrantLock = ReentrantLock()

    // UUID = device UUID of the typing party, String is their name, Long is the time of the last typing notification
    private val pendingUsers: HashMap<UUID, Pair<Long, String>> = hashMapOf()

    init { // Launch periodic cleanup after initialization
        // Polls once a second until active is cleared on detach. The loop can run one more tick
        // after that.
        CoroutineScope(Dispatchers.IO).launch { // This can be heavy, defer on the background
            while (active) {
                if (pendingUsers.size > 0) expireStale()
                delay(1000)
            }
        }
    }

    private fun buildItems(list: List<MessageDetail>): ArrayList<ItemMatcher> {
        var lastMessage: MessageDetail? = null
        val buiProcessed: ArrayList<ItemMatcher> = arrayListOf()
        for (nextMessage in list) {
            // Show a date bubble if it is the first instance or a different day
            if (lastMessage == null || !DateHeaderViewHolder.isSameDay(lastMessage.message!!.date, nextMessage.message!!.date)) {
                // The second argument is true only for the first date bubble of the list.
                buiProcessed.add(DateBubble(nextMessage.message!!.date, lastMessage == null))
            }

            var isAttendanceUpdate = false
            // Display a membership event
            if (nextMessage.message!!.text == "%%LEFT%%" || nextMessage.message!!.text == "%%JOINED%%") {
                isAttendanceUpdate = true
                // Membership markers produce an attendance bubble instead of a message bubble.
                // They still become lastMessage, so they count for the same-author check and the
                // day change.
                buiProcessed.add(AttendanceHistoryBubble(nextMessage.message!!.text, nextMessage.message!!.date))
            }

            // Flag consecutive messages of the same author, never for my own device or in compact mode
            val showName = !compact && lastMessage != null && nextMessage.message!!.authorId != AppPreferences.getInstance().getDeviceUuid() && lastMessage.message!!.authorId == nextMessage.message!!.authorId

            if (!isAttendanceUpdate) buiProcessed.add(MessageBubble(nextMessage, showName))

            lastMessage = nextMessage
        }

        // The placeholder is always appended last. removePending and onUserTyping rely on it being
        // the final item.
        if (hasPending()) buiProcessed.add(PlaceholderBubble())

        // Assign multi-image IDs only to runs long enough for a grid layout
        groupImageBubbles(buiProcessed)
        return buiProcessed
    }

    /**
     * Checks and removes expired typing/pending messages.
     * Evicts the first stale item found and returns immediately.
     * It catches up with stale items later.
     */
    private fun expireStale() {
        lock.lock()
        try {
            var remove: UUID? = null
            val now = System.currentTimeMillis()
            for ((key, value) in pendingUsers) {
                // An entry goes stale 8000 ms after its last typing notification. One stamped at
                // 10000 expires on the first tick where now exceeds 18000.
                if (value.first + 8000 < now) {
                    // Remember one item and act on it, then get out
                    remove = key
                    // At most one user expires per tick. With three stale users, the last one goes
                    // about two seconds after the first.
                    break
                }
            }
            if (remove != null) {
                val removeMe = remove
                // removePending changes items and notifies the adapter, so it is posted to Main.
                // It runs after this lock has been released and takes the lock again on Main.
                CoroutineScope(Dispatchers.Main).launch { // Runs on the Main thread
                    lock.withLock { removePending(removeMe) }
                }
            }
        } finally {
            lock.unlock()
        }
    }

    /** Removes the pending item of a user.
     * Assumes the pending bubble is at the end of the chat history.
     */
    private fun removePending(fromUser: UUID) {
        pendingUsers.remove(fromUser)

        // Remove the pending indicator from the recycler view
        val i = items.size-1 // From the end of the list
        val lastItem = items[i] // RecyclerView starts at 0
        if (lastItem is PlaceholderBubble) {
            // While others are still typing the placeholder stays and is rebound, so it shows
            // fewer names.
            if (pendingUsers.size == 0) {
                items.removeAt(i)
                // After removeAt the list is one shorter, so items.size equals the removed index i
                // and this reports the placeholder's old position.
                notifyItemRemoved(items.size)
            } else {
                notifyItemChanged(i)
            }
        }
    }

    private fun clearPendingFor(message: MessageDetail?) {
        if (message == null) return

        lock.lock()
        try {
            if (pendingUsers.size > 0) { // Speed up the common use case
                // Remove the pending bubble of the message's author
                message.message?.authorId?.let {
                    // removePending runs here on the caller's thread while the lock is held.
                    if (pendingUsers.containsKey(it)) removePending(it)
                }
            }
        } finally {
            lock.unlock()
        }
    }

    // Assigns a single multi-image ID to a group of image message bubbles
// and updates all corresponding entries in the full item list.
    private fun assignMultiImageId(group: List<ItemMatcher>, all: ArrayList<ItemMatcher>) {
        // One fresh UUID per run, shared by all its bubbles. Every rebuild produces different IDs.
        val newId = UUID.randomUUID()
        for (item in group) {
            val msg = item as MessageBubble
            // The bubble updated is the first entry in all whose messageId equals the run item's
            // messageId, looked up by that field rather than by the run item itself.
            val original = all.find { it is MessageBubble && it.messageId == msg.messageId }
            (original as MessageBubble).setMultiImage(newId)
        }
    }

    private fun hasPending() = pendingUsers.size > 0

    /**
     * Detects runs of image messages from the same sender and assigns
     * each run a unique multi-image ID to support grid rendering.
     */
    private fun groupImageBubbles(items: ArrayList<ItemMatcher>) {
        val imageRun = mutableListOf<ItemMatcher>() // All images of a single sender in a row
        var currentSender: UUID? = null

        for (item in items) {
            if (item is MessageBubble) {
                if (item.type == MessageType.IMAGE) {
                    // "Consecutive" image messages come after image messages only!
                    if (currentSender == null) {
                        currentSender = item.ownerId
                        imageRun.add(item)
                    } else if (item.ownerId == currentSender) {
                        imageRun.add(item)
                    } else {
                        // Runs shorter than four keep a null multi-image ID and render as single
                        // images. A run of three gets no ID; four or more share one.
                        if (imageRun.size >= 4) { // Set a multi-image ID
                            assignMultiImageId(imageRun, items)
                        }
                        imageRun.clear()
                        // This image starts the run of the next sender
                        currentSender = item.ownerId
                        imageRun.add(item)
                    }
                } else { // This is not an image message, then:
                    if (imageRun.size >= 4) { // Set an multi-image ID
                        assignMultiImageId(imageRun, items)
                    }
                    imageRun.clear()
                    currentSender = null
                }
            }
            // Other bubbles (e.g. date bubbles) do not interrupt a run
        }

        // Flush last group
        if (imageRun.size >= 4) assignMultiImageId(imageRun, items)
    }

    fun onUserTyping(userDetails: UserDetails) {
        lock.lock()
        try {
            var hasEntry = false
            if (pendingUsers.containsKey(userDetails.uuid)) {
                pendingUsers.remove(userDetails.uuid)
                hasEntry = true
            }
            // Refresh the timestamp; a new typing user needs a UI update
            pendingUsers[userDetails.uuid] = Pair(System.currentTimeMillis(), userDetails.name)
            // A repeat notification from a listed user only refreshes its timestamp and triggers
            // no redraw.
            if (!hasEntry) {
                // The first typing user appends the placeholder at the end. Later new users only
                // rebind the last row, which is assumed to be that placeholder.
                if (pendingUsers.size == 1) {
                    items.add(PlaceholderBubble())
                    notifyItemInserted(items.size-1)
                } else {
                    notifyItemChanged(items.size-1)
                }
            }
        } finally {
            lock.unlock()
        }
    }

    fun submitMessages(newPersistedItems: List<MessageDetail>) {
        // Only the newest (last) submitted message is checked. Clearing its author first lets
        // buildItems see whether a placeholder is still needed.
        clearPendingFor(newPersistedItems.lastOrNull())

        val newItems: ArrayList<ItemMatcher> = buildItems(newPersistedItems)

        // Old items lose their multi-image IDs before diffing. buildItems has just given the new
        // list fresh random IDs, so kept IDs would make every grouped bubble look changed.
        for (item in items)
            if (item is MessageBubble && item.multiImageId != null)
                item.multiImageId = null // Prevent interference on visual item comparison

        // The diff is computed and dispatched while items still holds the old list. The contents
        // are swapped in only afterwards.
        val diffResult = DiffUtil.calculateDiff(ChatDiffCallback(items, newItems))
        diffResult.dispatchUpdatesTo(this)

        items.clear()
        items.addAll(newItems)
    }

    override fun getItemCount(): Int = items.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        active = false
    }

    /**
     * These numbers must agree with onCreateViewHolder and onBindViewHolder. Own and incoming
     * messages use separate types.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is PlaceholderBubble -> 9
            items[position] is DateBubble -> 0
            items[position] is AttendanceHistoryBubble -> 10
            else -> {
                // Any item that is not a placeholder, date or attendance bubble must be a
                // MessageBubble, or this cast throws.
                val item = items[position] as MessageBubble
                if (item.isOwnMessage) {
                    when (item.type) {
                        MessageType.TEXT -> 1
                        MessageType.IMAGE -> 3
                        MessageType.MULTI_IMAGE -> 6
                        MessageType.DOC -> 7
                    }
                } else {
                    when (item.type) {
                        MessageType.TEXT -> 2
                        MessageType.IMAGE -> 4
                        MessageType.MULTI_IMAGE -> 5
                        MessageType.DOC -> 8
                    }
                }
            }
        }
    }

    interface BubbleClickListener {
        fun onBubbleClick(message: MessageBubble, anchor: View)

        fun onBubbleLongClick(message: MessageBubble)
    }

    /**
     * Handle creation of our different bubble types
     * Depending on the viewType argument
     * We create one of multiple type-specific classes, each defined/layed out in the XML
     **/
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        val currentViewHolder: RecyclerView.ViewHolder = when (viewType) {
            1 -> {
                val binding = CardTextBinding.inflate(layoutInflater, parent, false)
                TextMessageViewHolder(binding)
            }

            2 -> {
                val binding = CardInfoBinding.inflate(layoutInflater, parent, false)
                TextBubbleViewHolder(binding, chatViewModel)
            }
            3 -> {
                val binding = CardImageBinding.inflate(layoutInflater, parent, false)
                ImageMessageViewHolder(binding)
            }
            4 -> {
                val binding = ProgressButtonCardBinding.inflate(layoutInflater, parent, false)
                ImageBubbleViewHolder(binding, chatViewModel, tlsConnector)
            }
            5 -> {
                val binding = GridImagesBinding.inflate(layoutInflater, parent, false)
                BubbleMultiImageViewHolder(binding, chatViewModel)
            }
            6 -> {
                val binding = GridPhotoBinding.inflate(layoutInflater, parent, false)
                MultiImageViewHolder(binding, chatViewModel)
            }
            7 -> {
                val binding = CardProgressBinding.inflate(layoutInflater, parent, false)
                OutgoingMediaViewHolder(binding)
            }
            8 -> {
                val binding = ProgressCardBinding.inflate(layoutInflater, parent, false)
                FileBubbleViewHolder(binding, chatViewModel, tlsConnector)
            }
            9 -> {
                val binding = CardInfoBinding.inflate(layoutInflater, parent, false)
                TypingViewHolder(binding, chatViewModel, context)
            }
            10 -> {
                val binding = TextPairSpaceBinding.inflate(layoutInflater, parent, false)
                HistoryBubbleViewHolder(binding)
            }
            else -> { // Just a date bubble
                val binding = SpacerTextBinding.inflate(layoutInflater, parent, false)
                DateHeaderViewHolder(binding)
            }
        }

        return currentViewHolder
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (viewHolder.itemViewType) {
            0 -> { // Date bubble
                viewHolder as DateHeaderViewHolder
                viewHolder.bind(items[position] as DateBubble)
            }

            10 -> {
                viewHolder as HistoryBubbleViewHolder
                viewHolder.bind(items[position] as AttendanceHistoryBubble)
            }

            9 -> {  // Pending / typing
                viewHolder as TypingViewHolder
                // The typing holder is given the pendingUsers map itself rather than a snapshot of
                // names.
                viewHolder.bind(this@ChatAdapter.compact, pendingUsers)
            }

            else -> {
                val item = items[position] as MessageBubble
                when (viewHolder.itemViewType) {
                    1 -> (viewHolder as TextMessageViewHolder).bind(item, bubbleClickListener)
                    2 -> (viewHolder as TextBubbleViewHolder).bindTextMessage(item, compact, bubbleClickListener)
                    3 -> (viewHolder as ImageMessageViewHolder).bind(item, bubbleClickListener)
                    4 -> (viewHolder as ImageBubbleViewHolder).bindImageMessage(item, compact, bubbleClickListener)
                    5 -> { // Manage MULTI_IMAGE grid
                        // For RecyclerView, the last of the group will show the grid, others are invisible
                        // Find the last item with this gridId (max index)
                        val lastIndex = items.indexOf(items.lastOrNull { it is MessageBubble && it.multiImageId == item.multiImageId })

                        // Collect all items with this gridId (in order)
                        val group = items.filterIsInstance<MessageBubble>().filter { it.multiImageId == item.multiImageId }

                        if (lastIndex == position) {
                            // Real binding: show the grid and bind all
                            (viewHolder as BubbleMultiImageViewHolder).bindImages(context, layoutInflater, group)
                        } else {
                            // Invisible: just bind empty the state (not really necessary)
                            (viewHolder as BubbleMultiImageViewHolder).bindImages(context, layoutInflater, emptyList(), true)
                        }
                    }
                    // Same last-index rule as the incoming grid, applied to own messages.
                    6 -> {
                        val lastIndex = items.indexOf(items.lastOrNull { it is MessageBubble && it.multiImageId == item.multiImageId })

                        val group = items.filterIsInstance<MessageBubble>().filter { it.multiImageId == item.multiImageId }

                        if (lastIndex == position) {
                            // Real binding: show the grid and bind all
                            (viewHolder as MultiImageViewHolder).bindImages(context, layoutInflater, group)
                        } else {
                            // Invisible: just bind empty the state (not really necessary)
                            (viewHolder as MultiImageViewHolder).bindImages(context, layoutInflater, emptyList(), true)
                        }
                    }
                    7 -> (viewHolder as OutgoingMediaViewHolder).bind(context, item, bubbleClickListener)
                    8 -> (viewHolder as FileBubbleViewHolder).bindFileMessage(context, item, compact, bubbleClickListener)
                    else -> {
                    }
                }
            }
        }
    }

    // Partial updates are only handled for own image bubbles
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Non-empty payloads only update the delivery state of own image bubbles. Every other case
        // falls back to a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads)
        } else {
            // Any item that receives a payload must be a MessageBubble.
            val item = items[position] as MessageBubble
            if (item.isOwnMessage && item.type == MessageType.IMAGE) {
                (viewHolder as ImageMessageViewHolder).bindDeliveryState(item)
            } else {
                super.onBindViewHolder(viewHolder, position, payloads)
            }
        }
    }

    companion object {
        /**
         * 24-hour clock, formatted with a fixed English locale regardless of the device setting.
         */
        val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    }
}
