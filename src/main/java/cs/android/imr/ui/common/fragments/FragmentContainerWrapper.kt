package cs.android.imr.ui.common.fragments

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The activity that hosts the app's fragments: its content container and its toolbar. The main
 * screen and the settings screen each take the calls their fragments make; the others do nothing.
 */
interface FragmentContainerWrapper {
    fun getContainerView(): ViewGroup

    /** The activity's own title (Activity.setTitle). */
    fun setTitle(title: CharSequence)

    fun setToolbarTitle(title: String) {}

    /** Sets (or, with null, clears) the toolbar click for the given fragment while it is current. */
    fun setToolbarClickListener(fragment: Fragment, onClickListener: (() -> Unit)?) {}

    /** Shows the fragment's new title when it is the current fragment. */
    fun updateTitle(fragment: Fragment, newTitle: String) {}

    fun updateTitle(title: String) {}

    fun setFragmentCallback(fragment: Fragment, callback: (() -> Unit)?) {}

    fun onFragmentTitleChanged(fragment: Fragment, newTitle: String) {}
}
