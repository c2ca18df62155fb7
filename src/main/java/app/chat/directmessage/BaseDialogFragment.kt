package app.chat.directmessage

import androidx.fragment.app.Fragment

/** Base of the certificate screen, whose dialog fields the fragment component injects. */
abstract class BaseDialogFragment : BaseFragment()
