package app.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.voip.state.ChannelState
import app.ui.binding.ThreeButtonBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cs.android.imr.R

/**
 * A [FilterSheet] that allows the user to select a [FilterType] from a bottom sheet dialog.
 */
class FilterSheet(
    private val context: Context,
    private val onClick: (BottomSheetDialog, FilterType) -> Unit
) {
    /**
     * An enum class that represents the possible filter types.
     */
    enum class FilterType {
        ALL,
        CHANNEL,
        PEER;
    }

    /**
     * Reassigned on every createDialog call, so it refers only to the latest dialog's views.
     */
    private lateinit var binding: ThreeButtonBinding

    /**
     * Creates and returns a [BottomSheetDialog] with a layout for the [view].
     *
     * The [BottomSheetDialog] contains three buttons that allow the user to select a [FilterType].
     *
     * @param layoutInflater The [LayoutInflater] used to inflate the layout XML file.
     * @return A [BottomSheetDialog] instance with the [FilterType] buttons.
     */
    fun createDialog(layoutInflater: LayoutInflater): BottomSheetDialog {
        binding = ThreeButtonBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(context)
        dialog.setContentView(binding.root)
        // Opens the sheet fully instead of at the peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // three_button.xml is shared with the certificate screen, so the words are set here
        binding.textView.setText(R.string.filter_title)
        binding.firstButton.setText(R.string.filter_all)
        binding.secondButton.setText(R.string.filter_channel)
        binding.thirdButton.setText(R.string.filter_peer)

        binding.firstButton.setOnClickListener { onAllClicked(dialog, it) }
        // The channel state is read once, when the dialog is built. Without a channel the button
        // is hidden and never wired, so CHANNEL is never emitted. A channel that appears later
        // needs a new dialog.
        if (ChannelState.channelUuid != null) {
            binding.secondButton.setOnClickListener { onChannelClicked(dialog, it) }
        } else {
            binding.secondButton.visibility = View.GONE
        }
        binding.thirdButton.setOnClickListener { onPeerClicked(dialog, it) }

        return dialog
    }

    private fun onAllClicked(bottomSheetDialog: BottomSheetDialog, view: View) {
        onClick(bottomSheetDialog, FilterType.ALL)
    }

    private fun onChannelClicked(bottomSheetDialog: BottomSheetDialog, view: View) {
        onClick(bottomSheetDialog, FilterType.CHANNEL)
    }

    private fun onPeerClicked(bottomSheetDialog: BottomSheetDialog, view: View) {
        onClick(bottomSheetDialog, FilterType.PEER)
    }
}
