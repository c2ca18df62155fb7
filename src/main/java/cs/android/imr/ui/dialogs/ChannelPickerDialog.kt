/*
 * Shows the cached, sorted channel list as tappable rows and reports the picked channel to whoever
 * listens on the dialog event bus. The flow puts a Lobby row first and skips private channels. A
 * tap posts a ChannelHolder and dismisses the dialog, while the close button takes the negative
 * path.
 */
package cs.android.imr.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.audio.facade.AudioFacade
import app.ui.binding.ChannelFlowBinding
import app.channel2.LocalChannel
import app.dialog.DialogEventBus
import dialogsupport.BaseChannelPickerDialog
import app.dialogs2.ChannelHolder
import javax.inject.Inject

class ChannelPickerDialog : BaseChannelPickerDialog() {

    companion object {
        fun create(): ChannelPickerDialog {
            return ChannelPickerDialog()
        }
    }

    /**
     * Must be injected before any row is tapped, since the click handler posts through it.
     */
    @field:Inject lateinit var dialogsEventBus: DialogEventBus

    private lateinit var dialogBinding: ChannelFlowBinding

    private fun onCloseClick(view: View) {
        onNegativeClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        dialogBinding = ChannelFlowBinding.inflate(inflater)
        dialogBinding.button.setOnClickListener { view ->
            onCloseClick(view)
        }
        val channels = AudioFacade.userCache.getSortedChannels()
        dialogBinding.flowView.populate(dialogBinding.constraintLayout,
                channels, object : ChannelItemFlow.OnChannelClickListener {
            override fun onChannelSelected(channel: LocalChannel) {
                // The event is posted before the dismiss, so listeners get the channel even though
                // the dialog closes straight after.
                dialogsEventBus.post(ChannelHolder(channel))
                dialog?.dismiss()
            }
        })
        return dialogBinding.root
    }

    override fun onNegativeClicked() {
        super.onNegativeClicked()
    }
}
