package app.fragments

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The activity that holds the screen fragments and their toolbar.
 */
interface DialogHost {
    val containerView: ViewGroup get() = contentContainer()
    fun contentContainer(): ViewGroup
    fun setTitle(title: CharSequence?)
    fun setToolbarTitle(title: String)
    fun setToolbarClickListener(fragment: Fragment, onClickListener: (() -> Unit)?) {}
    fun updateTitle(fragment: Fragment, newTitle: String) {}
}
