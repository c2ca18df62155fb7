/*
 * Exception for nesting a fragment in a parent fragment's view container without the parent's
 * childFragmentManager.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

class FragmentNestingException(
    fragment: Fragment,
    private val expectedParentFragment: Fragment,
    private val containerId: Int,
) : FragmentException(
    fragment,
    "Attempting to nest fragment $fragment within the view of parent fragment $expectedParentFragment via container with ID $containerId without using parent's childFragmentManager",
)
