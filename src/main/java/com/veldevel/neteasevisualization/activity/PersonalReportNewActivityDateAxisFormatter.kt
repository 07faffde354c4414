/*
 * Turns each x position of the personal report chart into a date label built from the matching
 * PersonalReportBean. The label format depends on the activity's current tab.
 */
package com.veldevel.neteasevisualization.activity

import com.github.mikephil.charting.formatter.ValueFormatter
import com.veldevel.neteasevisualization.bean.PersonalReportBean

/**
* 按当前选中的统计周期格式化图表X轴的日期标签
*/
class PersonalReportNewActivityDateAxisFormatter(
    private val data: List<PersonalReportBean>,
    private val activity: PersonalReportNewActivity
) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Truncates toward zero, so 2.6 labels row 2. Positions outside the data keep the empty
        // label.
        val i = value.toInt()
        var label = ""
        if (i in 0 until data.size) {
            val personalReportBean = data[i]
            // Tab 17 shows month/day, for example 3/14; tab 19 shows year-month, for example
            // 2023-3; tab 18 shows only the month, such as 3月.
            label = when (activity.currentTab) {
                17 -> "${personalReportBean.month}/${personalReportBean.day}"
                19 -> "${personalReportBean.year}-${personalReportBean.month}"
                18 -> {
                    // A year of 0 marks a row with no date, which gets an empty label.
                    if (personalReportBean.year == 0) "" else "${personalReportBean.month}月"
                }
                else -> ""
            }
        }
        return label
    }
}
