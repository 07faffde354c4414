/*
 * Turns the loaded check-way options into an XPopup bottom list. The names keep the order of the
 * beans, so the tapped position selects the matching bean. That bean's key and the shown name are
 * copied into the listAdapter row at the activity's mPosition, and that row is then redrawn.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.data.model.bean.CommonBean

/**
 * Lets the user pick an inspection method for the row at mPosition and writes it into that row's
 * data.
 */
class AddBaoYangTaskActivityCheckWayPicker(private val activity: AddBaoYangTaskActivity) : (ArrayList<CommonBean>) -> Unit {
    override fun invoke(it: ArrayList<CommonBean>) {
        val title = "请选择检查方式"
        val array = it.map { commonBean -> commonBean.name }.toTypedArray()
        XPopup.Builder(activity).asBottomList(title, array) { position1: Int, text: String ->
            val data = activity.listAdapter.data[activity.mPosition]
            // A key that does not parse as a Long is stored as -1.
            data.maintenanceWay = it[position1].key.toLongOrNull() ?: -1L
            // The stored name is the tapped row's text, which is the same string as the bean's
            // name.
            data.maintenanceWayName = text
            // Only the edited row is redrawn; mPosition must still point at it when the user
            // picks.
            activity.listAdapter.notifyItemChanged(activity.mPosition)
        }
            .show()
    }
}
