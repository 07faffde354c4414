package com.veldevel.neteasevisualization.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets a field hold only a plain decimal number with at most [integerDigits] digits before the
 * point and [decimalDigits] after it; an edit that would break that is dropped.
 */
class DecimalDigitsInputFilter(integerDigits: Int, decimalDigits: Int) : InputFilter {

    private val pattern = Regex("\\d{0,$integerDigits}" + if (decimalDigits > 0) "(\\.\\d{0,$decimalDigits})?" else "")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        return if (pattern.matches(result)) null else ""
    }

    companion object {
        /** The filter array to set on an EditText. */
        @JvmStatic
        fun getFilters(filter: DecimalDigitsInputFilter): Array<InputFilter> = arrayOf(filter)
    }
}
