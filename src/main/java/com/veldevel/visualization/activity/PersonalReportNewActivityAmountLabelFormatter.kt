/*
 * Turns chart values into ¥ amount labels with one decimal place.
 */
package com.veldevel.visualization.activity

import com.github.mikephil.charting.formatter.ValueFormatter

import java.math.BigDecimal

class PersonalReportNewActivityAmountLabelFormatter : ValueFormatter() {
    /**
     * For 3.0f this gives ¥3.0, as the scale always keeps one decimal; toPlainString avoids
     * exponent form for large values.
     */
    override fun getFormattedValue(value: Float): String {
        // Only positive values get a label. Building the BigDecimal from the string avoids float
        // noise, so 12.35 rounds half-up to "¥12.4".
        return if (value > 0) "¥${BigDecimal(value.toString()).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()}" else ""
    }
}
