/*
 * Lists the chat tab's conversations. Each onResume calls refresh, which builds the rows on the IO
 * dispatcher and hands them to RowAdapter on the main thread. A tapped row goes through open to
 * the FragmentNavigator; the menu entry opens a new direct message. The injected fields are filled
 * by BaseFragment.onAttach before any of this runs.
 */
package app.chat3

import app.chat.directmessage.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.facade.AudioFacade
import app.chat.FragmentNavigator
import app.control.ControlMessageHandler
import app.dialog.DialogManager
import app.ui.binding.ListItemBinding
import app.user.ThemeHelper
import app.voip.state.ChannelState
import cs.android.imr.AppPreferences
import cs.android.imr.R
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The chat tab: the current channel's chat and each direct conversation, with its last message
 * and unread count. A row opens its chat; the menu starts a new direct message.
 */
class ChatListFragment : BaseFragment() {
    @Inject lateinit var dialogsManager: DialogManager
    @Inject lateinit var tlsConnector: ControlMessageHandler
    /**
     * The ThemeHelper supplies the chat data here: last messages, unread counts, conversations and
     * participants.
     */
    @Inject lateinit var chatRepo: ThemeHelper
    @Inject lateinit var screensNavigator: FragmentNavigator

    private lateinit var binding: ListItemBinding
    private val adapter = RowAdapter()

    /** A conversation row; [peer] is null for the channel's chat. */
    class Row(val conversationId: UUID, val name: String, val peer: UUID?, val lastText: String, val unread: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListItemBinding.inflate(inflater, container, false)
        // An empty title is shown when the arguments have none.
        binding.textView.text = arguments?.getString("title").orEmpty()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu item is shown only while the view is at least RESUMED, and it is removed when
        // the view is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onResume() {
        super.onResume()
        // Rows are rebuilt each time the tab resumes, for example after returning from an opened
        // chat.
        refresh()
    }

    fun refresh() {
        // This needs a view: viewLifecycleOwner throws before onCreateView or after onDestroyView.
        // The load is cancelled if the view goes away first.
        viewLifecycleOwner.lifecycleScope.launch {
            val rows = withContext(Dispatchers.IO) { loadRows() }
            // Runs back on the main thread, so the adapter is only touched there.
            adapter.rows = rows
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadRows(): List<Row> {
        val rows = ArrayList<Row>()
        // The channel row comes first and exists only while a channel is set. Its name is empty if
        // the user cache lacks the channel, and its text is empty if the channel has no message.
        ChannelState.channelUuid?.let { channel ->
            val last = chatRepo.lastChannelMessage(channel)
            rows.add(Row(channel, AudioFacade.userCache.getChannel(channel)?.name ?: "", null, last?.messageText.orEmpty(), chatRepo.unreadCount(channel)))
        }
        val self = AppPreferences.getInstance().getDeviceUuid()
        // Newest first: conversations dated 10 and 20 are listed as 20, then 10.
        chatRepo.directConversations().sortedByDescending { it.messageDate }.forEach { last ->
            val peer = chatRepo.participants(last.conversationId)?.firstOrNull { it.userId != self }
            rows.add(Row(last.conversationId, peer?.name ?: "", peer?.userId, last.messageText, chatRepo.unreadCount(last.conversationId)))
        }
        return rows
    }

    private fun open(row: Row) {
        // A null peer marks the channel row, which opens as a group chat.
        if (row.peer == null) {
            screensNavigator.openChat(row.conversationId, row.name, groupChat = true)
        } else {
            // A direct chat is opened with two members, this device and the peer.
            screensNavigator.openChat(row.conversationId, row.name, row.peer, members = arrayListOf(AppPreferences.getInstance().getDeviceUuid(), row.peer))
        }
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menu.add(Menu.NONE, R.id.menu_new_direct_message, Menu.NONE, R.string.new_direct_message)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Returning false lets other menu providers handle items that are not this one.
            if (menuItem.itemId != R.id.menu_new_direct_message) return false
            // The currently active peers are offered as candidates for the new message.
            screensNavigator.openNewDirectMessage(chatRepo, AudioFacade.audioController.getActivePeers())
            return true
        }
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rows: List<Row> = emptyList()

        override fun getItemCount() = rows.size

        /**
         * The holder keeps no view references; each bind looks its views up by id.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.chat_list_row, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            holder.itemView.findViewById<TextView>(R.id.chat_row_name).text = row.name
            holder.itemView.findViewById<TextView>(R.id.chat_row_text).text = row.lastText
            holder.itemView.findViewById<TextView>(R.id.chat_row_unread).apply {
                text = row.unread.toString()
                // The unread badge is hidden when the count is 0.
                visibility = if (row.unread > 0) View.VISIBLE else View.GONE
            }
            // The listener holds the row from this bind and is replaced each time the holder is
            // rebound.
            holder.itemView.setOnClickListener { open(row) }
        }
    }

    companion object {
        /**
         * Stores the four values as fragment arguments so they survive the fragment being
         * recreated.
         */
        fun newInstance(title: String?, withAppsText: String?, filter: String?, showAll: Boolean) =
            ChatListFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("withAppsText", withAppsText)
                    putString("filter", filter)
                    putBoolean("showAll", showAll)
                }
            }
    }
}
