/*
 * Exception whose message reports an attempt to read a fragment's target fragment.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

class GetTargetFragmentException(
    fragment: Fragment,
) : FragmentTargetException(
    fragment,
    "Attempting to get target fragment from fragment $fragment",
)
