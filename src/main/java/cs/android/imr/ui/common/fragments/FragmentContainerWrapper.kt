package cs.android.imr.ui.common.fragments

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** The activity that hosts the app's fragments: its content container and its toolbar. */
interface FragmentContainerWrapper {
    fun getContainerView(): ViewGroup

    fun setToolbarTitle(title: String)

    /** Sets (or, with null, clears) the toolbar click for the given fragment while it is current. */
    fun setToolbarClickListener(fragment: Fragment, onClickListener: (() -> Unit)?)

    /** Shows the fragment's new title when it is the current fragment. */
    fun updateTitle(fragment: Fragment, newTitle: String)
}
