/*
 * Exception whose message reports an attempt to set a target fragment and request code on a
 * fragment; both values are also kept as private fields.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

class SetTargetFragmentException(
    fragment: Fragment,
    private val targetFragment: Fragment,
    private val requestCode: Int,
) : FragmentTargetException(
    fragment,
    "Attempting to set target fragment $targetFragment with request code $requestCode for fragment $fragment",
)
