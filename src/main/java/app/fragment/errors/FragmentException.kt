/*
 * Abstract base RuntimeException that keeps the offending fragment beside its message.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

abstract class FragmentException(
    val fragment: Fragment,
    message: String,
) : RuntimeException(message)
