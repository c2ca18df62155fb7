/*
 * Abstract base shared by the exceptions about getting or setting target fragments.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

abstract class FragmentTargetException(
    fragment: Fragment,
    message: String,
) : FragmentException(
    fragment,
    message,
)
