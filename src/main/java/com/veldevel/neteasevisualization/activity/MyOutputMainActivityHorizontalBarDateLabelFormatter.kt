/*
 * Axis label formatter for the horizontal bar chart. It maps positions to dates by index, like the
 * vertical formatter, but keeps its list in a mutable field.
 */
package com.veldevel.neteasevisualization.activity

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Maps an axis value to a date label by truncating it to an index. A value of 2.7 shows
 * dateStrings[2].
 */
class MyOutputMainActivityHorizontalBarDateLabelFormatter(dateStrings: List<String>?) : ValueFormatter() {
    /**
     * Because this is a nullable var, Kotlin cannot smart-cast it, so each read needs its own !!.
     */
    private var dateStrings: List<String>?

    init {
        this.dateStrings = dateStrings
    }

    override fun getFormattedValue(value: Float): String {
        val index = value.toInt()
        // Indices past the end give an empty label. A null list throws here.
        return if (index < dateStrings!!.size) {
            dateStrings!![index]
        } else ""
    }
}
