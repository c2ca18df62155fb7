/*
 * Shows a three-column grid of the image attachments belonging to the messages observed under the
 * UUID that newInstance puts in the arguments. onCreate reads that id, and onCreateView subscribes
 * to the view model's live message list, rebuilding the adapter's file and fileId pairs on every
 * emission. A tap opens an image gallery dialog over all grid items, starting at the tapped file.
 * A long press offers Save, which copies the file to Downloads and opens the copy, and Delete,
 * which asks for confirmation and then deletes through the view model on an IO coroutine. The menu
 * provider hides the chat menu item and treats any menu selection as Back.
 */
package app.chat3

import app.chat.directmessage.BaseFragment
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ChatViewModel
import app.chat.viewmodel.ChatViewModelFactory
import app.common.FileTransferUtils
import app.data.model.MessageDetail
import cs.android.imr.ui.common.fragments.FragmentContainerWrapper
import cs.android.imr.R
import dialogs.ChatImageDialogs
import app.ui.binding.ListItemBinding
import chat.adapter.GalleryAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class ChatGalleryFragment : BaseFragment() {
    private lateinit var binding: ListItemBinding

    /**
     * Created in onCreateView, so updateGallery and the click handlers may only run after the view
     * exists.
     */
    private lateinit var galleryAdapter: GalleryAdapter

    /**
     * IO-dispatcher scope whose only use is launching deleteMessage.
     */
    private var scope = CoroutineScope(Dispatchers.IO)

    /**
     * The lazy delegate reads the Hilt-injected factory only on first access in onCreateView, by
     * which time injection has already happened.
     */
    private val viewModel: ChatViewModel by viewModels { chatViewModelFactory }

    @Inject
    lateinit var chatViewModelFactory: ChatViewModelFactory

    private var uuid: UUID? = null

    private var menuProvider: MenuProvider = object : MenuProvider {
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Every menu selection, whatever its id, is routed to the activity's back handling and
            // reported as consumed.
            requireActivity().onBackPressed()
            return true
        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Drops the chat item that the activity's menu would otherwise show while this screen
            // is visible.
            menu.removeItem(R.id.menu_chat)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            if (args.containsKey("uuid")) {
                // Read the message id passed in by newInstance
                uuid = if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33 the typed overload is used; the older branch casts with as? so a
                    // value of another type yields null rather than throwing.
                    args.getSerializable("uuid", UUID::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable("uuid") as? UUID
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListItemBinding.inflate(inflater, container, false)

        (requireActivity() as FragmentContainerWrapper).setToolbarClickListener(this, null)

        // The uuid argument is required here: if newInstance got null, uuid stays null and the !!
        // throws.
        viewModel.observeMessage(uuid!!).observe(viewLifecycleOwner) {
            updateGallery(it)
        }

        galleryAdapter = GalleryAdapter (
            { parent, view, position, id -> onGalleryItemClick(inflater, parent, view, position, id) },
            { parent, view, position, id -> onGalleryItemLongClick(parent, view, position, id) }
        )

        // Three columns laid out vertically, not reversed.
        val layoutManager = GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)

        with (binding.recyclerView) {
            this.layoutManager = layoutManager
            adapter = galleryAdapter
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Removing before adding keeps one registration on each start, including the one already
        // added in onViewCreated.
        requireActivity().removeMenuProvider(menuProvider)
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add the menu provider
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
        // Sets the companion's shared flag, so the value is visible to all instances and callers
        // of fragmentIsVisible.
        isFragmentVisible = true
    }

    private fun updateGallery(chatMessages: List<MessageDetail?>) {
        val gallery =  ArrayList<Pair<File, UUID>>()

        // Null messages are skipped, as are messages without a file or whose file type is not an
        // image extension. For example, three messages holding a jpg, a pdf and no file produce
        // one pair.
        chatMessages.filterNotNull().forEach { message ->
            val mDetail = message.file
            if (mDetail != null) {
                if (FileTransferUtils.isImageExtension(mDetail.type)) {
                    val file = File(mDetail.filePath)
                    // Pairs the local file built from filePath with its fileId, which the
                    // long-press menu later reads back by position.
                    gallery.add(Pair(file, mDetail.fileId))
                }
            }
        }

        galleryAdapter.setItems(gallery)

        // The empty-state text is hidden once at least one image is present.
        if (galleryAdapter.itemCount != 0) {
            binding.textView.visibility = View.GONE
        }
    }

    private fun onGalleryItemClick(inflater: LayoutInflater, adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
        val rowId = i.toLong()
        // The adapter position is used directly as the item index; the row id argument is not
        // used.
        val file = (binding.recyclerView.adapter as GalleryAdapter).getFile(rowId.toInt())

        ChatImageDialogs.showImageGallery(inflater, requireContext(), (binding.recyclerView.adapter as GalleryAdapter).getItems(), file)
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    private fun onGalleryItemLongClick(adapterView: AdapterView<*>?, view: View, i: Int, l: Long):Boolean {
        val rowId = i.toLong()

        val file = (binding.recyclerView.adapter as GalleryAdapter).getFile(rowId.toInt())
        val messageId = (binding.recyclerView.adapter as GalleryAdapter).getMessageId(rowId.toInt())

        val options = PopupMenu(requireContext(), view)

        // Each popup listener returns true, marking the item click as handled.
        options.menu.add("Save")
            .setOnMenuItemClickListener { menuItem -> saveFile(file, menuItem) }

        options.menu.add("Delete")
            .setOnMenuItemClickListener { menuItem ->  confirmDelete(messageId, menuItem) }

        options.show()

        return true
    }

    private fun saveFile(file: File, menuItem: MenuItem): Boolean {

        // Save it to the Downloads folder
        val downloadedFile = FileTransferUtils.saveFileToDownloads(requireContext(), file.name, file.path)

        // Check the result
        if (downloadedFile != null) {
            // A null result from saveFileToDownloads is treated as failure; otherwise the saved
            // copy is opened.
            FileTransferUtils.openFile(requireContext(), downloadedFile)
        } else {
            Toast.makeText(context, "Failed to download file", Toast.LENGTH_SHORT).show()
        }

        return true
    }

    private fun confirmDelete(messageId: UUID, menuItem: MenuItem): Boolean {
        AlertDialog.Builder(requireContext()).apply {
            setTitle("Delete Message")
            setMessage("Are you sure?")
            // Deletion runs only from the positive button, and Cancel simply dismisses.
            setPositiveButton("Delete") { dialog, which -> deleteMessage(messageId, dialog, which) }
            setNegativeButton("Cancel") { dialog, which -> dismissDialog(dialog, which) }
            show()
        }

        return true
    }

    private fun deleteMessage(messageId: UUID, dialog: DialogInterface, which: Int ) {
        // The coroutine runs on the IO dispatcher (Room refuses the main thread). AlertDialog closes itself after the positive
        // button, so no dismiss is needed here.
        scope.launch {
            viewModel.deleteMessage(messageId)
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        /**
         * Held in the companion, so it is one flag shared across every instance of the fragment.
         */
        private var isFragmentVisible: Boolean = false

        fun fragmentIsVisible(): Boolean {
            return isFragmentVisible
        }

        fun newInstance(uuid: UUID?): ChatGalleryFragment {
            val fragment = ChatGalleryFragment()
            val args = Bundle()

            uuid?.let {
                // A null uuid leaves the bundle without the key, so onCreate leaves the field
                // null.
                args.putSerializable("uuid", it)
            }

            fragment.arguments = args
            return fragment
        }

        /**
         * Lets code outside the fragment reset the shared flag that onViewCreated sets to true.
         */
        fun setFragmentVisible(visible: Boolean) {
            isFragmentVisible = visible
        }

    }

}
