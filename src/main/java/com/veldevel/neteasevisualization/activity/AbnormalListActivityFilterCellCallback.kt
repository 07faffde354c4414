/*
 * Handles a tap on a filter popup cell by copying the tapped cell's text into one of the
 * activity's filter labels and then asking the activity to refresh.
 */
package com.veldevel.neteasevisualization.activity

import android.view.View
import android.widget.TextView

import com.veldevel.neteasevisualization.widget.CustomPartShadowPopupView.CellClickCallBack

/**
 * Filter cell callback; type 1 sets the event-name filter, type 2 the status filter, other types
 * do nothing.
 */
class AbnormalListActivityFilterCellCallback internal constructor(private val type: Int, private val activity: AbnormalListActivity) : CellClickCallBack {
    override fun onClick(view: View, position: Int) {
        // The clicked view must be a TextView, or this cast throws.
        val tv = view as TextView
        // type is fixed per instance, so each filter popup needs its own callback.
        if (type == 1) {
            // Picking "全部" restores the placeholder label instead of showing "全部" as the filter
            // text.
            activity.eventNameTv.text = if (tv.text.equals("全部")) "事件名称" else tv.text
            activity.refresh()
        } else if (type == 2) {
            activity.statusTv.text = if (tv.text.equals("全部")) "状态" else tv.text
            activity.refresh()
        }
    }
}
