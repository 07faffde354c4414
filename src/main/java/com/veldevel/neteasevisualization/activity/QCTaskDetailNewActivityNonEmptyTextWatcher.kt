/*
 * Behaves the same as QCTaskAddMainActivityNonEmptyTextWatcher: only onTextChanged acts, passing
 * the field's non-empty text to the callback.
 */
package com.veldevel.neteasevisualization.activity

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher that forwards only non-empty text to the given callback.
 */
class QCTaskDetailNewActivityNonEmptyTextWatcher(
    private val changedListener: (String) -> Unit,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Cleared text is not forwarded; a null sequence still reaches the callback as the string
        // "null".
        if (s != null && s.isEmpty()) {
            return
        }
        // Deleting the last character sends nothing, so a receiver is never told that the field
        // became empty.
        changedListener("$s")
    }
}
