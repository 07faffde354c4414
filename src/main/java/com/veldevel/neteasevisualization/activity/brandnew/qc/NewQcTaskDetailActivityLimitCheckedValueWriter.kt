/*
 * Text-change callback for one detail sub-item and its row. It stores the input and then recolours
 * type1_content by checking it against the item's upper and lower limits.
 */
package com.veldevel.neteasevisualization.activity.brandnew.qc

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.wy_toDouble
import com.veldevel.neteasevisualization.bean.QCTaskDetailItemSubItemBean

/**
 * Same limit check as the add screen: input is saved first, then coloured by range.
 */
internal class NewQcTaskDetailActivityLimitCheckedValueWriter(private val item: QCTaskDetailItemSubItemBean,private val holder: BaseViewHolder):(String)->Unit {
    /**
     * The comparisons are strict, so a value equal to a limit keeps the normal colour. With limits
     * 0 to 5, input 5 is title1 and 5.1 is red.
     */
    override fun invoke(it: String) {
        // Stored before validation so out-of-range values are still kept, only highlighted.
        item.itemValue = it
        // Values outside the lower/upper limits are shown in red
        if (it.wy_toDouble() > item.upperLimit.wy_toDouble() || it.wy_toDouble() < item.lowerLimit.wy_toDouble()) {
            holder.setTextColorRes(R.id.type1_content,R.color.red1)
        } else {
            holder.setTextColorRes(R.id.type1_content,R.color.title1)
        }
    }
}
