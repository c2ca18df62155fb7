/*
 * Gives preference screens two helpers that cast the host activity to FragmentContainerWrapper, so
 * any other host throws ClassCastException: one adds a tagged fragment through a new
 * FragmentSwitcher, the other sets the title.
 */
package cs.android.imr.ui.common.fragments

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceFragmentCompat
import cs.android.imr.ui.common.fragments.FragmentContainerWrapper
import app.fragments.FragmentSwitcher

abstract class AbstractPreferenceFragment : PreferenceFragmentCompat() {

    protected fun showFragment(fragment: Fragment, fragmentTag: String) {
        FragmentSwitcher(
                requireActivity(),
                requireActivity() as FragmentContainerWrapper,
                requireActivity().supportFragmentManager
        ).addFragment(fragment, fragmentTag)
    }

    protected fun setToolbarTitle(title: String) {
        (requireActivity() as FragmentContainerWrapper).setTitle(title)
    }

}
