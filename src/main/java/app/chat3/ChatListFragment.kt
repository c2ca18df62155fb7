package app.chat3

import androidx.fragment.app.Fragment

/** Smallest version for the mainscreen branch; the chat group's version replaces it. */
class ChatListFragment : Fragment() {
    companion object {
        fun newInstance(title: String?, withAppsText: String?, filter: String?, showAll: Boolean) = ChatListFragment()
    }
}
