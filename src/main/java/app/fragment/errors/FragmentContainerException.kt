/*
 * Exception for a fragment added to a container through a <fragment> tag; it records both in its
 * message.
 */
package app.fragment.errors

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentContainerException(
    fragment: Fragment,
    private val container: ViewGroup?,
) : FragmentException(
    fragment,
    "Attempting to use <fragment> tag to add fragment $fragment to container $container",
)
