/*
 * Swaps fragments in the host's container view, and optionally a second map pane, through the
 * given FragmentManager, and handles back navigation. The public add and replace calls all lead
 * into changeFragment or changeDualPane. Add keeps a back stack entry, while replace first clears
 * the whole back stack and records none. Commits fall back to commitAllowingStateLoss once the
 * manager's state is saved, but a replace requested after that point is dropped. Back navigation
 * pops one entry or, with an empty stack, finishes the activity's affinity.
 */
package app.fragments

import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import cs.android.imr.R

/** Allows swapping out the [Fragment]s which are active in the [DialogHost]. */
class FragmentSwitcher(private val activity: Activity, private val fragmentContainerWrapper: DialogHost, private val fragmentManager: FragmentManager) {

    /**
     * Read on each access, so it follows whatever container view the host returns at that moment.
     */
    private val containerId get() = fragmentContainerWrapper.getContainerView().id
    private val backStackCount get() = fragmentManager.backStackEntryCount
    /**
     * The fragment the manager currently has in the container, or null when the container is
     * empty.
     */
    val currentFragment: Fragment? get() = fragmentManager.findFragmentById(containerId)

    /**
     * A back stack entry is recorded only when asked for and no fragment already holds tag; e.g.
     * adding a second fragment tagged "list" while one exists replaces it without an entry, so
     * back won't return to the first.
     */
    private fun setupTransaction(tag: String, addToBackStack: Boolean, transaction: FragmentTransaction) {
        val tagInUse = (fragmentManager.findFragmentByTag(tag) != null)
        if (!tagInUse && addToBackStack) transaction.addToBackStack(null)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    }

    /**
     * Returns true only to tell the caller to abandon its change, which happens when a pop was
     * requested but state is already saved. Otherwise it pops from the oldest entry inclusive,
     * which clears the entire back stack, and returns false.
     */
    private fun popBackStackIfPossible(popFirst: Boolean): Boolean {
        if (popFirst) {
            if (fragmentManager.isStateSaved) return true
            if (fragmentManager.backStackEntryCount > 0) {
                val firstEntry = fragmentManager.getBackStackEntryAt(0)
                fragmentManager.popBackStack(firstEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        return false
    }

    /**
     * A plain commit after state is saved would throw, so the change is committed with the risk of
     * being lost when state is restored.
     */
    private fun commitTransaction(transaction: FragmentTransaction) {
        if (fragmentManager.isStateSaved) transaction.commitAllowingStateLoss()
        else transaction.commit()
    }

    private fun finishAffinity() = ActivityCompat.finishAffinity(activity)

    /**
     * Removes the shown fragment in its own transaction before popping synchronously. It returns
     * false without changes when the stack is empty, so navigateBack can fall back to finishing.
     */
    private fun popBackStack(): Boolean {
        if (backStackCount > 0) {
            removeCurrentFragment()
            fragmentManager.popBackStackImmediate()
            return true
        }
        return false
    }

    private fun removeCurrentFragment() {
        if (currentFragment == null) return
        val transition = fragmentManager.beginTransaction()
        transition.remove(currentFragment!!)
        commitTransaction(transition)
    }

    private fun changeFragment(fragment: Fragment, addToBackStack: Boolean, popFirst: Boolean, tag: String) {
        val transaction = fragmentManager.beginTransaction()

        if (popBackStackIfPossible(popFirst)) return

        setupTransaction(tag, addToBackStack, transaction)

        transaction.replace(containerId, fragment, tag)
        commitTransaction(transaction)
    }

    private fun changeDualPane(fragment: Fragment, rightFragment: Fragment, addToBackStack: Boolean, popFirst: Boolean, tag: String) {
        val transaction = fragmentManager.beginTransaction()

        if (popBackStackIfPossible(popFirst)) return

        setupTransaction(tag, addToBackStack, transaction)
        transaction.replace(containerId, fragment, tag)
        // The right pane always goes into the landscape map container under the fixed tag
        // "landscapeMap"; only the left fragment's tag decides whether a back stack entry is made.
        transaction.replace(R.id.landscape_map_container, rightFragment, "landscapeMap")

        commitTransaction(transaction)
    }

    fun isCurrentFragment(fragment: Fragment): Boolean {
        return (currentFragment != null && currentFragment == fragment)
    }

    fun navigateBack() {
        // Does nothing once state is saved. Otherwise it pops one entry, and with an empty back
        // stack it finishes this activity and those below it with the same affinity.
        if (fragmentManager.isStateSaved) return
        if (popBackStack()) return
        finishAffinity()
    }

    fun addFragment(newFragment: Fragment, fragmentTag: String) {
        changeFragment(newFragment, true, false, fragmentTag)
    }

    /**
     * Clears the back stack first and records no entry, so the new fragment becomes the bottom of
     * navigation.
     */
    fun replaceFragment(newFragment: Fragment, fragmentTag: String) {
        changeFragment(newFragment, false, true, fragmentTag)
    }

    fun addDualPane(newFragment: Fragment, rightFragment: Fragment, fragmentTag: String) {
        changeDualPane(newFragment, rightFragment, true, false, fragmentTag)
    }

    fun replaceDualPane(newFragment: Fragment, rightFragment: Fragment, fragmentTag: String) {
        changeDualPane(newFragment, rightFragment, false, true, fragmentTag)
    }
}
