/*
 * Builds x-axis date labels by mapping each axis position to a report item, with the label form
 * chosen from the activity's tab when each label is drawn.
 */
package com.veldevel.visualization.activity

import com.github.mikephil.charting.formatter.ValueFormatter
import com.veldevel.visualization.bean.PersonalReportBean

class PersonalReportNewActivityDateAxisFormatter(
    private val items: List<PersonalReportBean>,
    private val activity: PersonalReportNewActivity
) : ValueFormatter() {

    /**
     * The label depends on the activity's current tab. 17 gives month/day, 18 gives the month with
     * 月, and 19 gives year-month.
     */
    override fun getFormattedValue(value: Float): String {
        // Truncation maps 2.7 to item 2, and -0.5 to 0, so -0.5 still gets a label.
        val index = value.toInt()
        // Out-of-range values, such as negative axis positions, get no label.
        if (index < 0 || index >= items.size) return ""
        val item = items[index]
        return when(activity.currentTab) {
            17 -> "${item.month}/${item.day}"
            // A year of 0 is shown as a blank label.
            18 -> if(item.year != 0) "${item.month}月" else ""
            19 -> "${item.year}-${item.month}"
            else -> ""
        }
    }
}
