/*
 * A user card showing the current avatar, colour and name from ChannelState, with buttons that
 * open other dialogs or screens through dialogsManager. onCreateView fills the card, then wires
 * the avatar and the four buttons. The buttons are disconnect prompt, rename, server, and
 * settings. The server button depends on PlatformCheck.isAdmin(): admins get a popup with reset
 * and server-info items, others open ServerInfoDialog directly. dialogsManager must be assigned
 * before any click, since it is lateinit.
 */
package cs.android.imr.ui.dialogs

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import app.ui.binding.AvatarCardBinding
import com.google.android.material.button.MaterialButton
import app.control.ControlMessageHandler
import cs.android.imr.R
import cs.android.imr.ui.activities.SettingsActivity
import app.dialog.DialogBuilder
import app.dialog.DialogManager
import app.dialogs2.InjectedFragmentI
import app.voip.state.ChannelState
import app.voip.state.PlatformCheck
import app.user.ThemeHelper

class UserSettingsDialog : InjectedFragmentI() {

    companion object {
        fun newInstance(): UserSettingsDialog = UserSettingsDialog()
    }

    lateinit var dialogsManager: DialogManager
    lateinit var navigator: ControlMessageHandler
    lateinit var settingsStore: ThemeHelper
    lateinit var dialogBinding: AvatarCardBinding

    private fun setupAvatarListener() {
        dialogBinding.avatarView.setOnClickListener(::onAvatarClick)
    }

    private fun onAvatarClick(view: View) {
        dialogsManager.show(ProfileEditDialog.create(), "personalised_user_settings")
    }

    private fun setupDisconnectListener() {
        dialogBinding.firstButton.setOnClickListener(::onDisconnectClick)
    }

    private fun onDisconnectClick(view: View) {
        // This only shows a yes/no prompt under the tag "DisconnectId"; this class attaches
        // nothing that acts on the answer.
        val builder = DialogBuilder(requireContext(), DialogBuilder.DialogType.Prompt)
            .setTitle("Disconnect")
            .setMessage("Clear data and disconnect from server?")
            .setPositiveButtonRes(R.string.yes)
            .setNegativeButtonRes(R.string.no)
        dialogsManager.show(builder.build(), "DisconnectId")
    }

    private fun setupUpdateNameListener() {
        dialogBinding.secondButton.setOnClickListener(::onUpdateNameClick)
    }

    private fun onUpdateNameClick(view: View) {
        dialogsManager.show(NameInputDialog.newInstance(), "UPDATE_NAME_DIALOG_ID")
    }

    private fun setupServerButton() {
        // Admin status is read once here and captured by the click lambda, so a change while the
        // card is open does not alter the icon or the behaviour.
        val isAdmin = PlatformCheck.isAdmin()
        // The icon goes on the left; the zeros leave the other sides without a drawable.
        dialogBinding.thirdButton.setCompoundDrawablesWithIntrinsicBounds(
            if (isAdmin) R.drawable.ic_action_config else R.drawable.ic_action_globe,
            0, 0, 0)
        dialogBinding.thirdButton.setOnClickListener { onServerButtonClick(isAdmin, it) }
    }

    // Admins get a menu with extra actions, everyone else goes straight to the server info
    private fun onServerButtonClick(isAdmin: Boolean, view: View) {
        when {
            isAdmin -> {
                val serverButton: MaterialButton = dialogBinding.thirdButton
                showServerMenu(serverButton)
            }
            else    -> showServerInfo()
        }
    }

    private fun setupSettingsListener() {
        dialogBinding.fourthButton.setOnClickListener(::onSettingsClick)
    }

    private fun onSettingsClick(view: View) {
        startActivity(Intent(requireContext(), SettingsActivity::class.java))
        // The card closes after the settings screen is launched, so it is not left behind on
        // return.
        dismiss()
    }

    private fun showServerMenu(view: View) {
        val popup = PopupMenu(requireContext(), view)
        popup.setOnMenuItemClickListener(::onServerMenuItemSelected)
        popup.inflate(R.menu.the_administrator)
        popup.show()
    }

    private fun onServerMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.theAdminResetInstance -> {
                val builder = DialogBuilder(requireContext(), DialogBuilder.DialogType.Prompt)
                    .setTitle("Reset Instance")
                    .setMessage("This instance will be reset entirely, all channels will be removed. Are you sure?")
                    .setPositiveButtonRes(R.string.yes)
                    .setNegativeButtonRes(R.string.no)
                // As with disconnect, this only shows the prompt under "AdminResetId" and performs
                // no reset here.
                dialogsManager.show(builder.build(), "AdminResetId")
            }
            R.id.theAdminServerInfo    -> {
                showServerInfo()
            }
        }
        // Returns true for every item, including ids not matched above, so the menu always treats
        // the click as handled.
        return true
    }

    private fun showServerInfo() {
        dialogsManager.show(ServerInfoDialog.newInstance(), "ServerInfoId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogBinding = AvatarCardBinding.inflate(inflater)
        val chatUser = ChannelState
        // Avatar, tint and name are copied once from ChannelState, so a rename made from this card
        // does not show until the view is recreated.
        dialogBinding.avatarView.setAvatar(chatUser.userName, chatUser.avatar)
        dialogBinding.avatarView.setTint(chatUser.colour)
        dialogBinding.textView.text = chatUser.userName

        setupAvatarListener()
        setupUpdateNameListener()
        setupSettingsListener()
        setupDisconnectListener()
        setupServerButton()

        // dialog is null when this fragment is not shown as a dialog, and the safe call then skips
        // the transparent background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialogBinding.root
    }

}
