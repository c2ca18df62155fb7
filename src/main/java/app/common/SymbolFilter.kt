package app.common

import android.text.InputFilter
import android.widget.EditText

/**
 * Drops typed or pasted characters other than letters, digits, spaces and - _ . '
 */
fun EditText.addSymbolFilter() {
    filters += InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() || it in " -_.'" }
        if (kept.length == end - start) null else kept
    }
}
