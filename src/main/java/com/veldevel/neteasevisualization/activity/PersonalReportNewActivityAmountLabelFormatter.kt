/*
 * Formats chart values as currency labels and hides bars that are zero or negative.
 */
package com.veldevel.neteasevisualization.activity

import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal

/**
 * 金额标签格式化，保留一位小数
 */
class PersonalReportNewActivityAmountLabelFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Going through value.toString() rounds the printed digits, not the binary float, so
        // 12.25f becomes ¥12.3.
        return if (value <= 0) {
            ""
        } else "\u00A5" + BigDecimal(value.toString()).setScale(
            1,
            BigDecimal.ROUND_HALF_UP
        )
            .toPlainString()
    }
}
