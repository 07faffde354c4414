package com.veldevel.neteasevisualization.util

import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

/**
 * Axis and value labels: the value with at most one decimal, followed by suffix (e.g. " %").
 */
class MyValueFormatter(private val suffix: String) : ValueFormatter() {
    private val format = DecimalFormat("###,###,##0.#")

    override fun getFormattedValue(value: Float): String = format.format(value.toDouble()) + suffix
}
