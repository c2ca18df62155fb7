package app.chat.directmessage

import androidx.fragment.app.Fragment

// Smallest version for the map group's build; the mainscreen group owns this class.
abstract class BaseFragment : Fragment() {
    open fun getLayoutMode(): Int = 0
}
