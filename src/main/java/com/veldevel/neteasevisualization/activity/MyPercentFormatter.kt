/*
 * Formats pie chart values with grouping separators and at most one decimal, for example 1234.56
 * becomes "1,234.6". A pie label gets " %" only when a chart is attached and uses percent values;
 * otherwise the number stays bare.
 */
package com.veldevel.neteasevisualization.activity

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

class MyPercentFormatter() : ValueFormatter() {
    /**
     * Reused by both methods, so pie labels and other values are rounded the same way.
     */
    private var mFormat = DecimalFormat("###,###,###.#")
    private var pieChart: PieChart? = null

    constructor(pieChart: PieChart?):this(){
        this.pieChart = pieChart
    }



    override fun getFormattedValue(value: Float): String {
        return mFormat.format(value) + " %"
    }

    override fun getPieLabel(value: Float, pieEntry: PieEntry): String {
        return if (pieChart != null && pieChart!!.isUsePercentValuesEnabled) {
            // Converted to percent
            getFormattedValue(value)
        } else {
            // raw value, skip percent sign
            mFormat.format(value.toDouble())
        }
    }
}
