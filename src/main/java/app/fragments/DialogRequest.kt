package app.fragments

import androidx.fragment.app.DialogFragment

/**
 * A fragment that shows as a dialog, or as a page when it is added to a container.
 */
abstract class DialogRequest : DialogFragment()
