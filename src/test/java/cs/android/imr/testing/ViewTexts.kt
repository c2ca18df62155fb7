package cs.android.imr.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The non-empty texts of [view] and the views under it, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
