/*
 * Exception reporting that a fragment is being reused, together with its previous ID.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

class FragmentReuseException(
    fragment: Fragment,
    private val previousFragmentId: String,
) : FragmentException(
    fragment,
    "Attempting to reuse fragment $fragment with previous ID $previousFragmentId",
)
