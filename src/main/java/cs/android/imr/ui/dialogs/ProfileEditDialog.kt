/*
 * Offers two profile actions. The avatar button opens an avatar picker on top and keeps this
 * dialog open. The colour button closes this dialog first and then opens ColorPickerDialog with
 * addingPoi false and limitedPalette true, so the pick is posted as a hex string on the event bus
 * instead of opening NameColorDialog.
 */
package cs.android.imr.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PairButtonBinding
import app.dialog.DialogEventBus
import app.dialog.DialogManager
import dialogsupport.BaseProfileEditDialog
import javax.inject.Inject

class ProfileEditDialog : BaseProfileEditDialog() {

    companion object {
        fun create(): ProfileEditDialog {
            return ProfileEditDialog()
        }
    }

    @field:Inject lateinit var dialogsManager: DialogManager
    @field:Inject lateinit var dialogsEventBus: DialogEventBus

    lateinit var dialogBinding: PairButtonBinding

    private fun onAvatarButtonClick(view: View) {
        dialogsManager.show(AvatarPickerDialog.newInstance(), "select_avatar")
    }

    private fun onColourButtonClick(view: View) {
        // Dismissing first means this dialog is already closing when the picker shows, so nothing
        // returns here afterwards.
        dismiss()
        dialogsManager.show(
                ColorPickerDialog.create(null, false, true, null),
                "user_colour"
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        dialogBinding = PairButtonBinding.inflate(inflater)
        dialogBinding.materialButton.setOnClickListener { view ->
            onAvatarButtonClick(view)
        }
        dialogBinding.button.setOnClickListener { view ->
            onColourButtonClick(view)
        }
        return dialogBinding.root
    }
}
