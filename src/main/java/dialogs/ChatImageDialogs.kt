/*
 * Builds the chat's image bottom sheets: a confirm-and-send sheet for an image given as a Uri or
 * as a File, a camera capture sheet, a zoomable single-image viewer, and two horizontal galleries.
 * Each public show method follows the same steps: it inflates a view binding, wires buttons or
 * adapter callbacks to the private helpers, sets the content view, sets the behavior to expanded,
 * and shows the dialog. Its on-show listener then looks up the internal design_bottom_sheet view,
 * stretches it to match the parent height and expands it again. Sending runs in a new IO coroutine
 * scope, while the sheet is dismissed at once on the calling thread. A photo gallery item opens
 * the full-screen viewer, and the adapter's second callback opens a Save/Delete menu.
 */
package dialogs

import adapters.MultiImageAdapter
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.input.CameraHandler
import app.chat2.ImageListAdapter
import app.chat2.MessageBubble
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.CameraPreviewBinding
import app.ui.binding.ImageActionBinding
import app.ui.binding.RecyclerBinding2
import app.ui.binding.TextRecyclerBinding
import app.ui.binding.TouchImageBinding
import app.decoration.SpacingItemDecoration
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.control.ControlMessageHandler
import app.common.AndroidUtils
import app.common.FileTransferUtils
import app.common.loadImage
import app.common.loadImageUrl
import app.common.loadZoomableImage
import app.chat.ChatViewModel

object ChatImageDialogs {

    /**
     * Shows a Uri image in the sheet's icon and sends it through sendImageAndDismiss when the
     * primary button is pressed. friendId may be null and is passed through unchanged to the file
     * message sender.
     */
    fun showImagePreview(
        uri: Uri,
        layoutInflater: LayoutInflater,
        context: Context,
        conversationUuid: UUID,
        friendId: UUID?,
        tlsConnector: ControlMessageHandler,
        chatViewModel: ChatViewModel,
        checkIsNewConversation: () -> Unit
    ) {
        val binding = ImageActionBinding.inflate(layoutInflater)
        val dialogSendImage = BottomSheetDialog(context).apply {

            setOnShowListener {
                // This runs after show(), when the internal sheet view exists, so its height can
                // be forced to full size.
                expandSheetForPreview(it)
            }
        }

        val icon: ImageView = binding.icon
        icon.loadImage(uri)

        binding.primaryButton.setOnClickListener {
            sendImageAndDismiss(
                checkIsNewConversation,
                dialogSendImage,
                conversationUuid,
                uri,
                tlsConnector,
                chatViewModel,
                friendId,
                context,
                it
            )
        }

        dialogSendImage.setContentView(binding.root)
        // This is set before show() on the dialog's own behavior. The on-show listener repeats the
        // expansion on the internal sheet after it has been stretched.
        dialogSendImage.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogSendImage.show()
    }

    /**
     * This is the File counterpart of showImagePreview. The image loads from imageFile.path, and
     * the send path has no failure toast because the selected file is built directly from the
     * File, with no null check.
     */
    fun showImageFile(
        imageFile: File,
        layoutInflater: LayoutInflater,
        context: Context,
        conversationUuid: UUID,
        friendId: UUID?,
        tlsConnector: ControlMessageHandler,
        chatViewModel: ChatViewModel,
        checkIsNewConversation: () -> Unit
    ) {
        val binding = ImageActionBinding.inflate(layoutInflater)
        val dialogSendImage = BottomSheetDialog(context).apply {
            setOnShowListener {
                expandSheetForFile(it)
            }
        }

        val icon: ImageView = binding.icon
        icon.loadImageUrl(imageFile.path)

        binding.primaryButton.setOnClickListener {
            sendFileAndDismiss(
                checkIsNewConversation,
                dialogSendImage,
                conversationUuid,
                imageFile,
                tlsConnector,
                chatViewModel,
                friendId,
                it
            )
        }

        dialogSendImage.setContentView(binding.root)
        dialogSendImage.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogSendImage.show()
    }

    /**
     * Builds a live camera preview sheet. The capture button hands this dialog and the
     * new-conversation callback to the camera handler. The switch button goes through stopCamera,
     * which calls toggleCamera.
     */
    fun showCameraDialog(
        layoutInflater: LayoutInflater,
        context: Context,
        cameraHandler: CameraHandler,
        checkIsNewConversation: () -> Unit
    ) {
        val binding = CameraPreviewBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(context)

        dialog.setOnShowListener { d -> expandSheetForCamera(d) }

        binding.captureButton.setOnClickListener {
            captureFromCamera(cameraHandler, dialog, checkIsNewConversation, it)
        }

        binding.switchButton.setOnClickListener {
            stopCamera(cameraHandler, it)
        }

        dialog.setContentView(binding.root)

        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The preview's surface provider is handed to the handler before the dialog is shown, and
        // the camera is started only after show(). This way the preview view already has a surface
        // to render into when frames arrive.
        cameraHandler.setSurfaceProvider(binding.previewView.surfaceProvider)
        dialog.show()
        cameraHandler.startCamera()
    }

    /**
     * Opens one image by URL or path in a zoomable view that fills the sheet.
     */
    fun showFullScreenImage(
        layoutInflater: LayoutInflater,
        context: Context,
        selectedImageUrl: String
    ) {
        val binding = TouchImageBinding.inflate(layoutInflater)
        val dialogImageFullScreen = BottomSheetDialog(context).apply {
            setOnShowListener {
                expandSheetForFullScreen(it)
            }
        }

        binding.touchImage.loadZoomableImage(selectedImageUrl)

        dialogImageFullScreen.setContentView(binding.root)
        dialogImageFullScreen.behavior.apply {
            // With dragging turned off, pan and zoom gestures on the image cannot drag the sheet
            // down or dismiss it.
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialogImageFullScreen.show()

    }

    /**
     * Shows every file in images in a horizontal list and scrolls to the entry whose File equals
     * selectedImageFile. The UUID in each pair goes to the adapter and is not used here.
     */
    fun showImageGallery(
        layoutInflater: LayoutInflater,
        context: Context,
        images: ArrayList<Pair<File, UUID>>,
        selectedImageFile: File,
    ) {
        val binding = RecyclerBinding2.inflate(layoutInflater)

        // create and configure dialog
        val dialogImage = BottomSheetDialog(context).apply {
            setOnShowListener {
                expandSheetForImages(it)
            }
        }
        val imageAdapter = ImageListAdapter().apply {
            setItems(images)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = imageAdapter
            addItemDecoration(SpacingItemDecoration(context, 0))
        }
        // Get the position of the currently selected image
        var selectedPosition = -1
        // File equality compares abstract pathnames, so the match needs the same path string, not
        // just the same file on disk. For example, with images [a, b, c] and selectedImageFile
        // equal to b, the loop stops at index 1. If nothing matches, selectedPosition stays -1.
        for ((i, pair) in images.withIndex()) {
            val file = pair.first
            if (file == selectedImageFile) {
                selectedPosition = i
                break
            }
        }
        binding.recyclerView.scrollToPosition(selectedPosition)

        // Set dialog content view and behavior
        dialogImage.setContentView(binding.root)
        dialogImage.behavior.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialogImage.show()
    }

    /**
     * Shows chat messages as a horizontal photo strip. Tapping an item replaces this sheet with
     * the full-screen viewer, and the adapter's other callback opens the item menu. includeNull is
     * forwarded to the adapter, which decides how null entries in messages are handled.
     */
    fun showPhotoGallery(
        layoutInflater: LayoutInflater,
        context: Context,
        messages: List<MessageBubble?>,
        includeNull: Boolean = false,
        chatViewModel: ChatViewModel,
        selectedPosition: Int
    ) {
        val binding = TextRecyclerBinding.inflate(layoutInflater)
        val dialogImageFullScreen = BottomSheetDialog(context).apply {
            setOnShowListener {
                expandSheetForGallery(it)
            }
        }

        val imageAdapter =
            MultiImageAdapter(
                context,
                includeNull,
                { parent, view, position, id ->
                    onGalleryItemClick(
                        binding,
                        layoutInflater,
                        context,
                        dialogImageFullScreen,
                        parent,
                        view,
                        position,
                        id
                    )
                },
                { parent, view, position, id ->
                    showImageItemMenu(binding, context, chatViewModel, parent, view, position, id)
                }
            )

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            addItemDecoration(SpacingItemDecoration(context, 0))
            adapter = imageAdapter
        }

        // The scroll position is requested before setItems fills the adapter below. Both steps run
        // before the dialog is shown.
        binding.recyclerView.scrollToPosition(selectedPosition)
        // The count is the raw list size, so null entries are included. For example, five entries
        // with one null still read "Photos 5".
        binding.titleText.text = "Photos " + messages.size
        imageAdapter.setItems(messages)

        dialogImageFullScreen.setContentView(binding.root)
        dialogImageFullScreen.behavior.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialogImageFullScreen.show()
    }

    /**
     * checkIsNewConversation runs synchronously on the caller's thread before the coroutine
     * starts. Building and sending the file then happen on IO, and dismiss() runs right after the
     * launch without waiting for the send to finish.
     */
    private fun sendFileAndDismiss(
        checkIsNewConversation: () -> Unit,
        dialogSendImage: BottomSheetDialog,
        conversationUuid: UUID,
        imageFile: File,
        tlsConnector: ControlMessageHandler,
        chatViewModel: ChatViewModel,
        friendId: UUID?,
        it: View?
    ) {
        checkIsNewConversation.invoke()
        CoroutineScope(Dispatchers.IO).launch {
            val selectedFile =
                FileTransferUtils.buildSelectedFileFromFile(conversationUuid, imageFile, true)
            FileTransferUtils.sendFileMessage(
                tlsConnector,
                chatViewModel,
                conversationUuid,
                friendId,
                selectedFile
            )
        }
        dialogSendImage.dismiss()
    }

    /**
     * Unlike the File path, buildSelectedFileFromUri can return null. In that case nothing is sent
     * and a toast reports the failure. The dialog is already dismissed by then, because dismiss()
     * does not wait for the coroutine.
     */
    private fun sendImageAndDismiss(
        checkIsNewConversation: () -> Unit,
        dialogSendImage: BottomSheetDialog,
        conversationUuid: UUID,
        uri: Uri,
        tlsConnector: ControlMessageHandler,
        chatViewModel: ChatViewModel,
        friendId: UUID?,
        context: Context,
        it: View?
    ) {
        checkIsNewConversation.invoke()
        CoroutineScope(Dispatchers.IO).launch {
            val selectedFile =
                FileTransferUtils.buildSelectedFileFromUri(conversationUuid, uri, true)
            if (selectedFile != null) {
                FileTransferUtils.sendFileMessage(
                    tlsConnector,
                    chatViewModel,
                    conversationUuid,
                    friendId,
                    selectedFile
                )
            } else {
                // Toasts must be shown from a thread with a Looper, so the failure message
                // switches from IO to Main.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "Failed to send file", Toast.LENGTH_SHORT).show()
                }
            }
        }
        dialogSendImage.dismiss()
    }

    private fun captureFromCamera(
        cameraHandler: CameraHandler,
        dialog: BottomSheetDialog,
        checkIsNewConversation: () -> Unit,
        it: View?
    ) {
        // Dismissing the sheet and running the new-conversation callback after capture are left to
        // the camera handler, which receives both.
        cameraHandler.captureAndSend(dialog, checkIsNewConversation)
    }

    private fun stopCamera(cameraHandler: CameraHandler, it: View?) {
        cameraHandler.toggleCamera()
    }

    /**
     * The cast holds because this is only registered on BottomSheetDialog instances. If the
     * internal sheet view is not found, nothing changes and the sheet keeps its default height.
     */
    private fun expandSheetForPreview(d: DialogInterface) {
        val dialogInternal = d as BottomSheetDialog
        val bottomSheet =
            dialogInternal.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<View?> = BottomSheetBehavior.from(bottomSheet)
            AndroidUtils.setMatchParentHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same lookup, stretch and expand steps as expandSheetForPreview, registered on the camera
     * sheet.
     */
    private fun expandSheetForCamera(d: DialogInterface) {
        val dialogInternal = d as BottomSheetDialog
        val bottomSheet =
            dialogInternal.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<View?> = BottomSheetBehavior.from(bottomSheet)
            AndroidUtils.setMatchParentHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same steps, registered on the full-screen image sheet.
     */
    private fun expandSheetForFullScreen(d: DialogInterface) {
        val dialogInternal = d as BottomSheetDialog
        val bottomSheet =
            dialogInternal.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<View?> = BottomSheetBehavior.from(bottomSheet)
            AndroidUtils.setMatchParentHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same steps, registered on the file gallery sheet.
     */
    private fun expandSheetForImages(d: DialogInterface) {
        val dialogInternal = d as BottomSheetDialog
        val bottomSheet =
            dialogInternal.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<View?> = BottomSheetBehavior.from(bottomSheet)
            AndroidUtils.setMatchParentHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same steps, registered on the File-based send sheet.
     */
    private fun expandSheetForFile(d: DialogInterface) {
        val dialogInternal = d as BottomSheetDialog
        val bottomSheet =
            dialogInternal.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<View?> = BottomSheetBehavior.from(bottomSheet)
            AndroidUtils.setMatchParentHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same steps, registered on the photo gallery sheet.
     */
    private fun expandSheetForGallery(d: DialogInterface) {
        val dialogInternal = d as BottomSheetDialog
        val bottomSheet =
            dialogInternal.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<View?> = BottomSheetBehavior.from(bottomSheet)
            AndroidUtils.setMatchParentHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Reads the item back from the adapter currently attached to the recycler, by position.
     * filePath is asserted non-null, so an item without a path throws here. The full-screen viewer
     * is shown before the gallery is dismissed.
     */
    private fun onGalleryItemClick(
        binding: TextRecyclerBinding,
        layoutInflater: LayoutInflater,
        context: Context,
        dialogImageFullScreen: BottomSheetDialog,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val adapter = binding.recyclerView.adapter as MultiImageAdapter
        val selectedWithTime = adapter.getItem(position)
        showFullScreenImage(layoutInflater, context, selectedWithTime.filePath!!)
        dialogImageFullScreen.dismiss()
    }

    /**
     * Builds a menu anchored to the pressed item view. Save copies the item's file to Downloads
     * and opens the copy. Delete asks for confirmation before removing the message through the
     * view model.
     */
    private fun showImageItemMenu(
        binding: TextRecyclerBinding,
        context: Context,
        chatViewModel: ChatViewModel,
        parent: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long
    ) {
        val adapter = binding.recyclerView.adapter as MultiImageAdapter
        val selectedWithTime = adapter.getItem(position)

        // popup style attribute
        val popup = PopupMenu(context, view, Gravity.END, 2130968610, 0)
        popup.menu.add("Save").setOnMenuItemClickListener {
            // body and filePath are both asserted non-null and passed as they are. A null return
            // means the copy failed, and the user gets a toast instead of an opened file.
            val downloadedFile =
                FileTransferUtils.saveFileToDownloads(
                    context,
                    selectedWithTime.body!!,
                    selectedWithTime.filePath!!
                )
            if (downloadedFile != null) {
                FileTransferUtils.openFile(context, downloadedFile)
            } else {
                Toast.makeText(context, "Failed to download file", Toast.LENGTH_SHORT).show()
            }
            // Returning true marks the menu click as handled.
            true
        }
        popup.menu.add("Delete").setOnMenuItemClickListener {
            AlertDialog.Builder(context).apply {
                setTitle("Delete Message")
                setMessage("Are you sure?")
                // The delete runs on an IO coroutine after the user confirms. Only the message id
                // captured when the menu was built is passed on.
                setPositiveButton("Delete") { _, _ ->
                    CoroutineScope(Dispatchers.IO).launch {
                        // The item's messageId is what gets passed to deleteMessage.
                        chatViewModel.deleteMessage(selectedWithTime.messageId)
                    }
                }
                setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
            }.show()
            true
        }
        popup.show()
    }
}
