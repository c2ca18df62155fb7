package app.chat3

import app.chat.directmessage.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.chat.FragmentNavigator
import app.control.ControlMessageHandler
import app.dialog.DialogManager
import app.ui.binding.ListItemBinding
import app.user.ThemeHelper
import javax.inject.Inject

/** The chat tab. Its arguments are the title and filter FragmentNavigator.openChatList passes. */
class ChatListFragment : BaseFragment() {
    @Inject lateinit var dialogsManager: DialogManager
    @Inject lateinit var tlsConnector: ControlMessageHandler
    @Inject lateinit var chatRepo: ThemeHelper
    @Inject lateinit var screensNavigator: FragmentNavigator

    private lateinit var binding: ListItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListItemBinding.inflate(inflater, container, false)
        binding.textView.text = arguments?.getString("title").orEmpty()
        return binding.root
    }

    companion object {
        fun newInstance(title: String?, withAppsText: String?, filter: String?, showAll: Boolean) =
            ChatListFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("withAppsText", withAppsText)
                    putString("filter", filter)
                    putBoolean("showAll", showAll)
                }
            }
    }
}
