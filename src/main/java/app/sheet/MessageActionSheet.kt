package app.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.TwoButtonBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet dialog for selecting message actions.
 */
class MessageActionSheet(
    private val context: Context,
    private val title: String,
    private val onClick: (BottomSheetDialog, MessageAction) -> Unit
) {
    /**
     * An enum class that represents the possible actions that the user can perform on a message.
     */
    enum class MessageAction {
        SEND, DELETE
    }

    /**
     * Reassigned on every createDialog call, so it refers only to the most recently created
     * dialog's views.
     */
    private lateinit var binding: TwoButtonBinding

    /**
     * A method that creates and returns a [BottomSheetDialog] with the given [layoutInflater].
     *
     * The method sets the content view of the [BottomSheetDialog] to the root view of a
     * [TwoButtonBinding] instance, which is inflated from a layout XML file.
     * The method also sets the behavior of the [BottomSheetDialog] to expanded and the text of the title view to the given title.
     *
     * @param layoutInflater The [layoutInflater] to use for inflating the layout [view].
     * @return A [BottomSheetDialog] instance with the action buttons.
     */
    fun createDialog(layoutInflater: LayoutInflater): BottomSheetDialog {
        binding = TwoButtonBinding.inflate(layoutInflater)

        // The dialog is not dismissed here; the callback receives it so the caller decides when to
        // dismiss.
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(binding.root)
        // Opens the sheet fully instead of at the peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.textView.text = title

        // The second button sends and the first deletes, so the layout order is the reverse of the
        // enum order.
        binding.secondButton.setOnClickListener { onSendClicked(dialog, it) }
        binding.firstButton.setOnClickListener { onDeleteClicked(dialog, it) }
        return dialog
    }

    private fun onSendClicked(bottomSheetDialog: BottomSheetDialog, view: View) {
        onClick.invoke(bottomSheetDialog, MessageActionSheet.MessageAction.SEND)
    }

    private fun onDeleteClicked(bottomSheetDialog: BottomSheetDialog, view: View) {
        onClick.invoke(bottomSheetDialog, MessageActionSheet.MessageAction.DELETE)
    }

}
