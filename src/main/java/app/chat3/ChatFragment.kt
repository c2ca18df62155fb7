/*
 * Shows one private conversation or channel, sends text and attachments into it, and shows the
 * messages the view model emits for it. onCreate reads the arguments and fixes conversationUuid,
 * which later code dereferences with !!, so the fragment needs either a "uuid" or a "peerUserUuid"
 * argument. A new outgoing message is sent as a packet through tlsConnector and then also stored
 * through the view model. The view model's message stream feeds the adapter, and scrollObserver
 * with isFirstLoad decides when the list follows new items. Broadcast receivers registered in
 * onResume and unregistered in onPause deliver back-press, back-space and typing events, while
 * needsNewConversation makes the first send announce the conversation once.
 */
package app.chat3

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.facade.AudioFacade
import app.chat.ChatViewModel
import app.chat.FragmentNavigator
import app.chat.viewmodel.ChatViewModelFactory
import app.chat2.MessageBubble
import app.chat2.MessageType
import app.common.AndroidUtils
import app.common.FileTransferUtils
import app.common.setOnSafeClickListener
import dialogs.ChatImageDialogs
import app.di.DocumentPicker
import app.di.VisualMediaListener
import app.di.StorageAccessListener
import app.di.VisualMediaPicker
import comms.filetransfer.SelectedFile
import app.input.CameraHandler
import app.net.UuidUtils
import app.onboarding.CameraPages
import app.presence.ChannelPresence
import app.tcp.packet.PacketBuilder
import app.control.ControlMessageHandler
import app.data.model.MessageDetail
import app.ui.binding.AttachmentSheetBinding
import app.ui.binding.SearchListBinding
import app.user.ThemeHelper
import app.user.UserDetails
import app.viewmodel.ChannelSession
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.ui.activities.OnboardActivity
import chat.adapter.ChatAdapter as ConversationAdapter
import cs.android.imr.ui.common.fragments.FragmentContainerWrapper
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.UUID
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatFragment : BaseInputDialogFragment() {

    /**
     * Used only by the bubble menu's Delete action, which deletes a message by id.
     */
    @Inject lateinit var chatRepo: ThemeHelper
    @Inject lateinit var chatViewModelFactory: ChatViewModelFactory
    @Inject lateinit var screensNavigator: FragmentNavigator
    /**
     * Every outgoing packet goes through this; it is also handed to the adapter, the camera
     * handler, the image preview, file transfer and the talk-state processing.
     */
    @Inject lateinit var tlsConnector: ControlMessageHandler

    /**
     * Set in onCreateView to the binding's list; the public getter lets callers reach the list.
     */
    var recyclerView : RecyclerView? = null
        private set
    private lateinit var binding: SearchListBinding
    /**
     * If the "name" argument is missing, getString returns null and toString() turns it into the
     * text "null".
     */
    private lateinit var name: String
    private var conversationUuid: UUID? = null
    private var peerUserUuid: UUID? = null
    private lateinit var conversationAdapter: ConversationAdapter
    private var isChannel = false
    /**
     * True only when the conversation id was derived from the peer id; cleared by
     * checkIsNewConversation after the announcement packet goes out.
     */
    private var needsNewConversation = false
    private lateinit var cameraHandler: CameraHandler
    /**
     * Holds the file built in the background, and the Send button of the confirm dialog consumes
     * it.
     */
    private var pendingFile: SelectedFile? = null
    private var job = Job()
    /**
     * Background scope on the IO dispatcher, used for the unread-count refresh and message
     * deletion.
     */
    private var scope = CoroutineScope(job + Dispatchers.IO)
    private val viewModel: ChatViewModel by viewModels { chatViewModelFactory }
    private val members = ArrayList<UUID>()
    /**
     * Long.MIN_VALUE means no typing indicator has been sent since the last message, so the next
     * keystroke sends one at once.
     */
    private var lastTypingTime = Long.MIN_VALUE
    /**
     * True until the first message list arrives; it makes the first load jump to the bottom and
     * keeps scrollObserver from scrolling during that load.
     */
    private var isFirstLoad = true
    private var imagePicker = VisualMediaPicker()
    private var permissionHelper = DocumentPicker()
    /**
     * Time of the last back-space broadcast, compared against the next one to drop repeats.
     */
    var lastBackPressTime = Date()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            name = bundle.getString("name").toString()
            if (bundle.containsKey("uuid")) {
                // From Android 13 the typed getSerializable overload is used; on older versions
                // the untyped call is cast, and as? gives null for a value of another type.
                conversationUuid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable("uuid", UUID::class.java)
                else bundle.getSerializable("uuid") as? UUID
            }
            if (bundle.containsKey("peerUserUuid")) {
                peerUserUuid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  bundle.getSerializable("peerUserUuid", UUID::class.java)
                else bundle.getSerializable("peerUserUuid") as? UUID
            }
            // Without a conversation id, one is derived from the peer id and this device's id,
            // so the same pair always yields the same UUID.
            // The conversation is then announced only once, before the first thing sent.
            if (conversationUuid == null && peerUserUuid != null) {
                val namespace = AppPreferences.getInstance().getDeviceUuid()
                conversationUuid =
                    UuidUtils.xor(namespace, peerUserUuid!!)
                needsNewConversation = true
            }
            // getBoolean returns false when the key is absent, so a missing flag means a private
            // chat.
            isChannel = bundle.getBoolean("isChannel")
            val membersStr = bundle.getStringArrayList("members") ?: arrayListOf()
            if (membersStr.size != 0) {
                for (member in membersStr) {
                    // UUID.fromString throws IllegalArgumentException on a malformed member
                    // string.
                    members.add(UUID.fromString(member))
                }
            }
        }
        // Both launchers register here because activity-result registration has to happen before
        // the fragment is started.
        imagePicker.registerVisualMediaLauncher(this)
        permissionHelper.registerDocumentLauncherWithUri(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if the hosting activity is not a FragmentContainerWrapper.
        val host = requireActivity() as FragmentContainerWrapper
        host.setToolbarTitle(name)

        // ADJUST_RESIZE makes the list shrink when the keyboard opens, which is what the layout
        // listener below reacts to.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        binding = SearchListBinding.inflate(inflater, container, false)
        recyclerView = binding.resultsList
        // The third argument is true only for private chats, and bubble clicks go to
        // messageListener.
        conversationAdapter = ConversationAdapter(requireContext(), layoutInflater, !isChannel, viewModel, tlsConnector, messageListener.bubbleClickListener())
        // Registered here and unregistered in onDestroyView, so it lives exactly as long as the
        // view.
        conversationAdapter.registerAdapterDataObserver(scrollObserver!!)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = conversationAdapter
        // Observed with the view's lifecycle, so updates stop when the view is destroyed.
        viewModel.observeMessage(conversationUuid!!).observe(viewLifecycleOwner) { messages ->
            onConversationMessages(messages)
        }
        recyclerView?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            // The list got shorter (keyboard shown): keep the last message visible
            if (bottom < oldBottom) {
                // The 100 ms delay lets the resize finish before the list scrolls to its last
                // item.
                recyclerView?.postDelayed({ scrollToLastItem() }, 100L)
            }
        }
        setupInputListeners()

        cameraHandler = CameraHandler(requireContext(), viewLifecycleOwner, layoutInflater, conversationUuid!!, peerUserUuid, tlsConnector, viewModel)

        // The text watcher ignores edits until 100 ms after this stamp; for example, with the view
        // created at t=1000, an edit at t=1050 fails 1100 < 1050 and is skipped.
        lastSyncTime = System.currentTimeMillis()
        return binding.root
    }

    override fun onDestroy() {
        val host = requireActivity() as FragmentContainerWrapper
        // Detaches this fragment's toolbar click listener from the host activity.
        host.setToolbarClickListener(this, null)
       super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addMenuProvider in onViewCreated and with the observer registration in
        // onCreateView.
        requireActivity().removeMenuProvider(menuProvider!!)
        conversationAdapter.unregisterAdapterDataObserver(scrollObserver!!)
    }

    override fun onPause() {
        super.onPause()
        // These unregisters match the registrations in onResume; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(navReceiver)
        requireActivity().unregisterReceiver(typingReceiver)
        scope.launch {
            AudioFacade.talkStates.refreshUnreadCount()
        }
        // Nothing is marked as the open conversation while this screen is paused.
        AudioFacade.talkStates.setCurrentConversationId(null)
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter("chat_fragment_action_back_press")
        intentFilter.addAction("chat_fragment_action_back_space")
        // The receivers are not exported, so only broadcasts from inside the app reach them; older
        // versions get the flag through ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(navReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            requireActivity().registerReceiver(typingReceiver, IntentFilter("TYPING_IN_CONVERSATION"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(requireActivity(), navReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
            ContextCompat.registerReceiver(requireActivity(), typingReceiver, IntentFilter("TYPING_IN_CONVERSATION"), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // A channel clears presence, and a private chat joins presence for its conversation id.
        if (isChannel) ChannelPresence.clear() else ChannelPresence.join(conversationUuid!!)
        AudioFacade.talkStates.setCurrentConversationId(conversationUuid)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removed again in onDestroyView, in addition to being tied to the view lifecycle.
        requireActivity().addMenuProvider(menuProvider!!, viewLifecycleOwner)
    }

    // Sends a typing indicator at most once every 6 seconds
    private fun sendTypingSignal() {
        // Nothing goes out until the conversation has been announced.
        if (needsNewConversation) return
        val now = System.currentTimeMillis()
        // For example, with the last indicator sent at 10000 ms, a keystroke at 15000 is skipped
        // because 16000 < 15000 is false, while one at 16001 sends again.
        if (lastTypingTime == Long.MIN_VALUE || (lastTypingTime + 6000L) < now) {
            lastTypingTime = now
            val typing = PacketBuilder.typingIndicator(conversationUuid!!, AppPreferences.getInstance().getDeviceUuid())
            tlsConnector.send(typing)
        }
    }

    private fun sendChannelMessage(uuid: UUID, msg:String) {
        val state = ChannelSession
        // Without a channel scope, nothing is sent and nothing is stored.
        if (state.getScope() == null) return
        val packet = PacketBuilder.message(state.getScope()!!, uuid, AppPreferences.getInstance().getDeviceUuid(), msg)
        tlsConnector.send(packet)
        // The local copy reuses the packet's message id and scope, so the sent and stored message
        // share an id.
        viewModel.sendMessage(uuid, state.getScope()!!, Date(), msg)
    }
    private fun sendPrivateMessage(uuid: UUID, msg: String) {
        // The announcement has to precede the first message packet so the peer learns the
        // conversation before receiving content in it.
        checkIsNewConversation()
        val packet = PacketBuilder.message(conversationUuid!!, uuid, AppPreferences.getInstance().getDeviceUuid(), msg)
        tlsConnector.send(packet)
        // The !! requires a peer id; a private chat opened with only "uuid" throws here.
        viewModel.sendDirectMessage(uuid, conversationUuid!!, peerUserUuid!!, name, 0,
            AudioFacade.getUserColor(peerUserUuid!!), Date(), msg)
    }

    private fun sendMessage(){
        // Each message gets a fresh random id, used both in the packet and in the stored copy.
        val uuid = UUID.randomUUID()
        val msg = binding.searchField.text.toString().trim()
        if (isChannel) {
            sendChannelMessage(uuid, msg)
        } else {
            sendPrivateMessage(uuid, msg)
        }
        // Clearing the field fires the text watcher, which normally disables clearButton because
        // the text is now empty.
        binding.searchField.text.clear()
        lastTypingTime = Long.MIN_VALUE
    }

    private fun setupInputListeners() {
        // sendButton opens the attachment sheet, while clearButton sends the typed text.
        binding.sendButton.setOnSafeClickListener { showAttachmentSheet() }
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val now = System.currentTimeMillis()
                // The button state and typing signal update only after the 100 ms startup window
                // and for a non-null text.
                if (lastSyncTime+100 < now && s != null) {
                    binding.clearButton.isEnabled = s.isNotEmpty()
                    sendTypingSignal()
                }
            }
        })
        binding.searchField.setOnEditorActionListener { _, actionId, _ ->
            val clearButton = binding.clearButton
            // The keyboard's Send key reuses clearButton, so it obeys the same enabled state;
            // returning false leaves other actions to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND && clearButton.isEnabled) {
                clearButton.performClick()
                true
            } else false
        }
        binding.clearButton.setOnClickListener { sendMessage() }
    }

    /**
     * Each option starts its flow and then dismisses the sheet; the sheet opens fully expanded.
     */
    private fun showAttachmentSheet() {
        val sheetBinding = AttachmentSheetBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        sheetBinding.galleryButton.setOnClickListener {
            pickImageFromGallery()
            dialog.dismiss()
        }
        sheetBinding.cameraButton.setOnClickListener {
            requestCameraCapture()
            dialog.dismiss()
        }
        sheetBinding.fileButton.setOnClickListener {
            pickFileAndSend()
            dialog.dismiss()
        }
        dialog.setContentView(sheetBinding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    private fun requestCameraCapture() {
        if (CameraPages.isCameraPermissionDenied(requireContext())) {
            // When camera permission is denied, the onboarding camera screen opens with a callback
            // that retries this method.
            startActivity(OnboardActivity.createCameraIntent(requireContext()) { requestCameraCapture() })
        } else {
            ChatImageDialogs.showCameraDialog(
                layoutInflater,
                requireContext(),
                cameraHandler,
                checkIsNewConversation = this::checkIsNewConversation
            )
        }
    }

    private fun pickImageFromGallery() {
        // The listener is set before launching because the picker delivers its result to whatever
        // listener is current.
        imagePicker.setVisualMediaListener(object : VisualMediaListener {
            override fun onMediaPicked(uri: Uri) {
                // The conversation is announced as soon as an image is picked, before the preview
                // is shown.
                checkIsNewConversation()
                ChatImageDialogs.showImagePreview(
                    uri = uri,
                    layoutInflater = layoutInflater,
                    context = requireContext(),
                    conversationUuid = conversationUuid!!,
                    friendId = peerUserUuid,
                    tlsConnector = tlsConnector,
                    chatViewModel = viewModel,
                    checkIsNewConversation = this@ChatFragment::checkIsNewConversation
                )
            }
        })
        imagePicker.launchVisualMedia(ActivityResultContracts.PickVisualMedia.ImageOnly)
    }

    private fun pickFileAndSend() {
        permissionHelper.launchPicker(listener = object : StorageAccessListener {
            override fun onPersistedUriSelected(uri: Uri) {
                // Name and size are queried on the IO dispatcher, and the dialog is later shown on
                // Main through a child coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    val documentFile = DocumentFile.fromSingleUri(requireContext(), uri)
                    val (fileName, fileSize) = FileTransferUtils.queryFileNameAndSize(requireContext(), uri)
                    var displayName = fileName
                    if (documentFile != null) {
                        // The DocumentFile name takes precedence over the queried name, and the !!
                        // throws if the provider reports none.
                        displayName = documentFile.name!!
                    }
                    pendingFile = FileTransferUtils.buildSelectedFile(
                        conversationUuid!!,
                        uri,
                        displayName!!,
                        null,
                        fileSize.toInt()
                    )
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle("Send File")
                    builder.setMessage("Do you want to send " + displayName + "? (" + AndroidUtils.formatFileSize(fileSize.toLong()) + ")")
                    // Send consumes pendingFile and clears it, so the file goes out only while a
                    // selection is pending.
                    builder.setPositiveButton("Send") { _, _ ->
                        if (pendingFile != null) {
                            FileTransferUtils.sendFileMessage(tlsConnector, viewModel, conversationUuid!!, peerUserUuid, pendingFile!!)
                            pendingFile = null
                        }
                    }
                    builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                    launch(Dispatchers.Main) {
                        builder.show()
                    }
                }
            }
        })
    }

    /**
     * Created with the fragment, and its bubble listener is handed to the adapter in onCreateView.
     */
    private var messageListener = MessageActionListener(this)

    /**
     * Reaches the fragment's context, isChannel, scope and chatRepo through owner.
     */
    private class MessageActionListener(val owner: ChatFragment) {
        fun bubbleClickListener(): ConversationAdapter.BubbleClickListener {
            return object : ConversationAdapter.BubbleClickListener {
                /**
                 * The popup always has Delete, plus a disabled status line for own messages in
                 * private chats, Copy Text for text messages, and Save for images from others.
                 */
                override fun onBubbleClick(message: MessageBubble, anchor: View) {
                    val popup = PopupMenu(owner.requireContext(), anchor)
                    if (message.isOwnMessage && !owner.isChannel) {
                        popup.menu.add(message.getStatusText()).isEnabled = false
                    }
                    if (message.type == MessageType.TEXT) {
                        popup.menu.add("Copy Text").setOnMenuItemClickListener {
                            val clipboard =
                                owner.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("message", message.text)
                            clipboard.setPrimaryClip(clip)
                            // From Android 13 the system shows its own clipboard confirmation, so
                            // the toast is added only on older versions.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                Toast.makeText(owner.requireContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show()
                            }
                            true
                        }
                    }

                    if (!message.isOwnMessage && message.type == MessageType.IMAGE) {
                        popup.menu.add("Save").setOnMenuItemClickListener {
                            // A null result means the save failed; otherwise the saved file is
                            // opened.
                            val file = FileTransferUtils.saveMessageToDownloads(
                                owner.requireContext(),
                                message
                            )
                            if (file != null) {
                                FileTransferUtils.openFile(owner.requireContext(), file)
                            } else {
                                Toast.makeText(
                                    owner.context,
                                    "Failed to download file",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            true
                        }
                    }

                    // Deletion runs only after confirmation, on the fragment's IO scope.
                    popup.menu.add("Delete").setOnMenuItemClickListener {
                        val builder = AlertDialog.Builder(owner.requireContext())
                        builder.setTitle("Delete Message")
                        builder.setMessage("Are you sure?")
                        builder.setPositiveButton("Delete") { _, _ ->
                            owner.scope.launch {
                                owner.chatRepo.delete(message.messageId)
                            }
                        }
                        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                        builder.show()
                        true
                    }
                    popup.show()
                }

                override fun onBubbleLongClick(message: MessageBubble) {
                    when (message.type) {
                        MessageType.TEXT,MessageType.MULTI_IMAGE -> {
                            // ignore
                        }

                        // Images flagged isMultiImageHidden ignore long presses. Other images must
                        // carry a filePath, or the !! throws.
                        MessageType.IMAGE -> if (!message.isMultiImageHidden) {
                            if (File(message.filePath!!).exists()) {
                                ChatImageDialogs.showFullScreenImage(
                                    layoutInflater = owner.layoutInflater,
                                    context = owner.requireContext(),
                                    selectedImageUrl = message.filePath
                                )
                            } else {
                                Toast.makeText(owner.context, "File not found", Toast.LENGTH_SHORT).show()
                            }
                        }

                        // Documents use the same save-then-open path as the Save menu item.
                        MessageType.DOC -> if (!message.isMultiImageHidden) {
                            val file = FileTransferUtils.saveMessageToDownloads(owner.requireContext(), message)
                            if (file != null) {
                                FileTransferUtils.openFile(owner.requireContext(), file)
                            } else {
                                Toast.makeText(
                                    owner.context,
                                    "Failed to download file",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * granted stops changing at the first true entry, so any granted permission counts; for
     * example {A:false, B:true} shows one toast and then reopens the attachment sheet through
     * sendButton.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()){ permissions ->
        var granted = false
        for (entry in permissions.entries) {
            if (!granted) {
                granted = entry.value
                if (!granted) {
                    Toast.makeText(context, "Storage permission is not granted.", Toast.LENGTH_SHORT).show()
                }
            }
        }
        if (granted) {
            binding.sendButton.callOnClick()
        }
    }

    private var scrollObserver: RecyclerView.AdapterDataObserver? = object : RecyclerView.AdapterDataObserver(){
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Index of the last inserted row; for example, one item inserted at position 10 gives
            // 10.
            val last = positionStart + itemCount - 1
            // Insertions during the first load, and those ending at index 1 or below, do not
            // scroll.
            if (!isFirstLoad && last > 1) {
                // scrollInstantly is a one-shot flag: when set, the list jumps once and the flag
                // is reset, and otherwise it scrolls smoothly.
                if (DefaultsHolder.scrollInstantly) {
                    recyclerView?.scrollToPosition(max(last, conversationAdapter.itemCount))
                    DefaultsHolder.scrollInstantly = false
                } else {
                    recyclerView?.smoothScrollToPosition(max(last, conversationAdapter.itemCount))
                }
            }
        }
    }

    private fun onConversationMessages(messages: List<MessageDetail>?) {
        // The !! throws if the stream emits null.
        conversationAdapter.submitMessages(messages!!)
        AudioFacade.talkStates.processMessages(messages, tlsConnector)
        if (isFirstLoad) {
            // Posting defers the scroll until the list has laid out the submitted items.
            recyclerView?.post { scrollToBottom() }
            isFirstLoad = false
        }
    }

    private fun scrollToBottom() {
        val recyclerView = this.recyclerView ?: return
        recyclerView.scrollToPosition(conversationAdapter.itemCount - 1)
    }

    private fun scrollToLastItem() {
        val recyclerView = this.recyclerView
        // Reads the count from the list's own adapter; the smooth scroll happens only when there
        // is at least one item.
        val rvAdapter = recyclerView?.adapter as ConversationAdapter
        val itemCount = rvAdapter.itemCount
        if (itemCount > 0) {
            recyclerView?.smoothScrollToPosition(itemCount - 1)
        }
    }

    private var menuProvider: MenuProvider? = object : MenuProvider{
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == R.id.action_add_people) {
                // Only action_add_people opens the chat's media gallery. Every other item, including
                // the up arrow, acts as back.
                screensNavigator.openChatMedia(conversationUuid)
            } else {
                requireActivity().onBackPressed()
            }
            return true
        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.chat_actions, menu)
            // The close-conversation action is removed from this screen's menu.
            menu.removeItem(R.id.action_close_conversation)
        }
    }

    /**
     * Passes typing broadcasts to addConversationFromIntent.
     */
    private var typingReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == null) return
            val action = intent.action
            when (action) {
                "TYPING_IN_CONVERSATION" -> addConversationFromIntent(intent)
            }
        }
    }

    private var navReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == null) return
            when (intent.action) {
                "chat_fragment_action_back_press" -> {
                    val curView = requireView()
                    // While the keyboard is open, back only closes it. Otherwise the screen resets
                    // the action bar and pops itself.
                    val open = !AndroidUtils.isKeyboardHidden(curView)
                    if (!open) {
                        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                        (activity as AppCompatActivity?)?.supportActionBar?.title = "IMR"
                        // Removes this fragment from the back stack after the action bar is reset.
                        parentFragmentManager.popBackStack()
                    }
                }

                "chat_fragment_action_back_space" -> {
                    // Ignore repeated back-space events that arrive within 100 ms
                    val time = Date().time
                    val prevTime = lastBackPressTime.time
                    val timeDiff = time - prevTime
                    lastBackPressTime = Date()
                    val searchText = binding.searchField.text
                    // lastBackPressTime is updated even for ignored events, so back-spaces that
                    // keep arriving under 100 ms apart are all dropped; nothing is deleted from
                    // blank text.
                    if (searchText.isNotBlank() && timeDiff > 100L) {
                        val cursorPos = binding.searchField.selectionStart
                        val end = binding.searchField.selectionEnd
                        // For example, in "abc" with the cursor at 3 and no selection, delete(2,3)
                        // leaves "ab"; at position 0 only a selection is deleted.
                        if (cursorPos == 0) binding.searchField.text.delete(cursorPos, end)
                        else binding.searchField.text.delete(cursorPos - 1, end)
                    }
                }
            }
        }
    }

    /**
     * Long.MIN_VALUE until onCreateView stamps it; adding 100 to it does not overflow.
     */
    private var lastSyncTime = Long.MIN_VALUE
    private var pendingMap = HashMap<String, Any>()

    /**
     * Only typing events for this conversation that carry a user id are shown; missing extras do
     * nothing, and malformed ids make fromString throw.
     */
    private fun addConversationFromIntent(intent: Intent) {
        intent.extras?.getString("EXTRA_CONVERSATION_UUID")?.let {
            val uuid = UUID.fromString(it)
            if (conversationUuid != uuid) return
            intent.extras?.getString("EXTRA_USER_UUID")?.let { user ->
                val userUuid = UUID.fromString(user)
                val audio = AudioFacade
                val name = audio.getDisplayName(userUuid)
                val color = audio.getUserColor(userUuid)
                // The typing user is built from the display name and color that AudioFacade keeps
                // for that id.
                val item = UserDetails(userUuid, name, -1, color)
                conversationAdapter.onUserTyping(item)
            }
        }
    }

    /**
     * Sends the announcement at most once; it is called before the first private message, a camera
     * capture or a gallery pick.
     */
    private fun checkIsNewConversation() {
        if (needsNewConversation) {
            // The announcement carries the member ids parsed from the arguments.
            val bytes = PacketBuilder.newConversation(conversationUuid!!, members.toTypedArray())
            tlsConnector.send(bytes)
            needsNewConversation = false
        }
    }

    companion object {
        /**
         * Builds the argument bundle that onCreate reads back.
         */
        fun newInstance(
            param1: String? = null,
            name: String,
            conversationUuid: UUID?,
            targetId: UUID?,
            members: ArrayList<String>,
            channel: Boolean
        ): ChatFragment {
            return ChatFragment().apply {
                arguments = Bundle().apply {
                    putString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", param1)
                    putString("name", name)
                    // Ids are stored only when non-null, so onCreate's containsKey checks see
                    // absent ids as missing.
                    conversationUuid?.let { putSerializable("uuid", it) }
                    targetId?.let { putSerializable("peerUserUuid", it) }
                    putBoolean("isChannel", channel)
                    // Members travel as strings and are parsed back into UUIDs in onCreate.
                    putStringArrayList("members", members)
                }
            }
        }
    }
}
