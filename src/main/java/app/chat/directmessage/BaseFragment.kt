package app.chat.directmessage

import androidx.fragment.app.Fragment

/** Base of the main screen's fragments whose fields the fragment component injects. */
abstract class BaseFragment : Fragment()
