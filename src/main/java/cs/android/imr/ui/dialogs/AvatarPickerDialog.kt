/*
 * Shows a grid of avatar choices and reports which one the user taps. onCreateView inflates the
 * layout, fills the flow with the indices 0 to 43, and gives it a listener that posts the tapped
 * index as a Position on dialogsEventBus. Because dialogsEventBus is lateinit, it must be assigned
 * before the first tap, or the post throws.
 */
package cs.android.imr.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AvatarFlowBinding
import app.dialog.DialogEventBus
import app.dialogs2.InjectedFragmentJ
import app.dialogs2.Position

class AvatarPickerDialog : InjectedFragmentJ() {

    companion object {
        fun newInstance(): AvatarPickerDialog = AvatarPickerDialog()
    }

    lateinit var dialogsEventBus: DialogEventBus
    lateinit var dialogBinding: AvatarFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogBinding = AvatarFlowBinding.inflate(inflater)
        // Each avatar is its own index, so the array holds 0, 1, … 43 and the value posted is that
        // position.
        val avatars: IntArray = IntArray(44) { index -> index }
        val avatarFlow = dialogBinding.avatarFlow
        val layout: ConstraintLayout = dialogBinding.layout
        avatarFlow.populate(layout, avatars, object : AvatarImageFlow.OnAvatarClickListener {
            override fun onAvatarSelected(avatar: Int) {
                // The selection is not stored here; whoever listens on the bus for Position
                // receives it.
                dialogsEventBus.post(Position(avatar))
            }
        })
        return dialogBinding.root
    }

}
