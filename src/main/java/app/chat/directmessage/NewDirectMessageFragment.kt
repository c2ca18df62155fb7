/*
 * Shows the contacts a user can start a direct message with and opens the chat for the one tapped.
 * create2 stores the contact list in the shared companion field before it builds the fragment.
 * onCreateView then filters that list into the adapter. A tap runs onUserClicked and then
 * openChat, which looks up an existing chat on an IO coroutine and hands the result to
 * screensNavigator on the main thread. The menu provider is added and removed with the fragment's
 * view.
 */
package app.chat.directmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.facade.AudioFacade
import app.channel.ChannelManager
import app.channel2.LocalIdentity
import app.chat.FragmentNavigator
import app.dialog.DialogEventBus
import app.net.UuidUtils
import app.ui.binding.ListContainerBinding
import app.user.ThemeHelper
import cs.android.imr.AppPreferences
import cs.android.imr.ImrApp
import cs.android.imr.R
import cs.android.imr.ui.adapters.NewDirectMessageUserAdapter
import cs.android.imr.ui.common.fragments.FragmentContainerWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

class NewDirectMessageFragment(
    private val chatRepo: ThemeHelper
) : BaseChatFragment(){

    /** The system restores the fragment (e.g. after rotation) through a constructor without arguments. */
    constructor() : this(ImrApp.getInstance()!!.get()!!.networkController)

    /**
     * Must be assigned before the first tap, because openChat calls it from the main-thread
     * coroutine.
     */
    lateinit var screensNavigator: FragmentNavigator
    lateinit var navigator: DialogEventBus

    private lateinit var newDirectMessageUserAdapter: NewDirectMessageUserAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Kept as one instance per fragment, so the same provider that onViewCreated adds is the one
     * onDestroyView removes.
     */
    private var menuProvider: MenuProvider = DirectMessageMenuProvider()

    lateinit var binding: ListContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as FragmentContainerWrapper).run {
            this.setToolbarTitle(requireContext().getString(R.string.new_direct_message))
        }

        binding = ListContainerBinding.inflate(inflater)

        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager

        newDirectMessageUserAdapter = NewDirectMessageUserAdapter(
            onClick = { adapterView, view, position, id -> onUserClicked(adapterView, view, position, id) }
        )

        binding.recyclerView.adapter = newDirectMessageUserAdapter

        loadContacts()

        // loadContacts has already filled the adapter synchronously, so an empty filtered list
        // hides the RecyclerView; this happens, for example, when create2 never ran.
        binding.recyclerView.visibility = if(newDirectMessageUserAdapter.itemCount == 0) GONE else VISIBLE

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().removeMenuProvider(menuProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is bound to viewLifecycleOwner, so it also goes away when the view is
        // destroyed.
        requireActivity().addMenuProvider(menuProvider, this.viewLifecycleOwner)
    }

    private fun openChat(localIdentity: LocalIdentity) {
        // Identities without the permission flag open a chat, while flagged identities only show
        // the not-connected toast below.
        if (!localIdentity.hasPermissionFlag()) {
            getProgressDialog().show()

            val participants = ArrayList<UUID?>()
            participants.add(AppPreferences.getInstance().getDeviceUuid())
            participants.add(localIdentity.uuid)

            // The chat id is computed locally with UuidUtils.xor from the device UUID and the peer
            // UUID, and the repository is then asked whether a chat with that id exists.
            val chatUuid = UuidUtils.xor(
                AppPreferences.getInstance().getDeviceUuid(),
                localIdentity.uuid
            )

            // The repository lookup runs on Dispatchers.IO, and navigation is switched back to
            // Dispatchers.Main.
            CoroutineScope(Dispatchers.IO).launch {
                val foundChat = chatRepo.findChat(chatUuid)
                launch (Dispatchers.Main) {
                    // The id is passed only when a chat was found and is null otherwise; in both
                    // cases the participants list holds the device UUID and the peer UUID.
                    screensNavigator.openChat(
                        if (foundChat != null) chatUuid else null,
                        localIdentity.name,
                        localIdentity.uuid,
                        members = participants
                    )
                }
            }
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.user_not_connected),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onUserClicked(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
        // Only the position is used, and the item is read back from the adapter attached to the
        // RecyclerView.
        val adapter: NewDirectMessageUserAdapter = binding.recyclerView.adapter as NewDirectMessageUserAdapter
        openChat(adapter.getItem(i))
    }

    private fun loadContacts() {
        val localIdentities: MutableList<LocalIdentity> = ArrayList()

        // The contacts are copied into a new mutable list, so the removeIf filters below never
        // change the shared companion list.
        localIdentities.addAll(contacts)

        // Remove self user from list
        localIdentities.removeIf { localIdentity: LocalIdentity -> isSelfUser(localIdentity) }

        // This drops identities whose channelUuid equals ChannelManager.ZERO_UUID, as tested by
        // isDirectChat.
        localIdentities.removeIf { localIdentity: LocalIdentity -> isDirectChat(localIdentity) }
        newDirectMessageUserAdapter.setItems(localIdentities)
    }

    private fun isSelfUser(localIdentity: LocalIdentity): Boolean {
        return localIdentity.uuid == AppPreferences.getInstance().getDeviceUuid()
    }

    private fun isDirectChat(localIdentity: LocalIdentity): Boolean {
        return localIdentity.channelUuid == ChannelManager.ZERO_UUID
    }

    /**
     * Removes the new-channel item from the menu while this screen is shown and returns true for
     * every selected item.
     */
    class DirectMessageMenuProvider: MenuProvider {
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return true
        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menu.removeItem(R.id.menu_new_channel)
        }
    }

    companion object {
        /**
         * Shared by every instance; empty until create2 runs (a screen restored in a new process
         * lists nobody).
         */
        private var contacts: List<LocalIdentity> = emptyList()

        fun create2(
            chatRepo: ThemeHelper,
            contacts: List<LocalIdentity>
        ): NewDirectMessageFragment {
            // This overwrites the list that every instance reads, so the last call wins.
            this.contacts = contacts
            return NewDirectMessageFragment(chatRepo = chatRepo)
        }

        /**
         * Returns false when the audio controller has no peer for this UUID; otherwise it returns
         * that peer's permission flag.
         */
        fun isPeerOnline(peerUuid: UUID): Boolean {
            val peerAtomic = AudioFacade.audioController
                .getPeer(peerUuid)
            if (peerAtomic == null) return false

           return peerAtomic.hasPermissionFlag()
        }
    }
}
