/*
 * Chart axis formatter. Bar x positions are list indexes, so each position is drawn as the date
 * string at that index.
 */
package com.veldevel.neteasevisualization.activity

import com.github.mikephil.charting.formatter.ValueFormatter

// Maps a bar chart axis index to its date label.
class MyOutputMainActivityBarDateLabelFormatter internal constructor(private val dateStrings: List<String>?) : ValueFormatter() {
    /**
     * Truncates the axis value to an index, so 2.7 gives label 2.
     */
    override fun getFormattedValue(value: Float): String {
        // Truncation goes toward zero, so -0.5 also gives index 0.
        val index = value.toInt()
        // Indexes past the end of the list get an empty label. A null list throws here.
        return if (index < dateStrings!!.size) {
            dateStrings[index]
        } else {
            ""
        }
    }
}
