package app.common

import android.text.InputFilter
import android.widget.EditText

/**
 * Keeps symbols and emoji (surrogate pairs) out of the field; letters, digits, spaces and
 * punctuation pass.
 */
fun EditText.addSymbolFilter() {
    filters += InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filterNot {
            Character.isSurrogate(it) || Character.getType(it).let { t ->
                t == Character.OTHER_SYMBOL.toInt() || t == Character.MATH_SYMBOL.toInt()
            }
        }
        if (kept.length == end - start) null else kept
    }
}
