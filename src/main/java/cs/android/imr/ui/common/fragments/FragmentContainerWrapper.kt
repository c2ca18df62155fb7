package cs.android.imr.ui.common.fragments

import androidx.fragment.app.Fragment
import app.fragments.DialogHost

/**
 * Host of fragments that report their title and callbacks to the activity.
 * (Smallest version written by the screens group; the mainscreen group's version replaces it.)
 */
interface FragmentContainerWrapper : DialogHost {
    fun setFragmentCallback(fragment: Fragment, callback: (() -> Unit)?) {}

    fun onFragmentTitleChanged(fragment: Fragment, newTitle: String) {}
}
