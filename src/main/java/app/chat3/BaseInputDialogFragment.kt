package app.chat3

import app.chat.directmessage.BaseFragment
import androidx.fragment.app.Fragment

/** Base of the chat screen, whose fields the fragment component injects. */
abstract class BaseInputDialogFragment : BaseFragment()
