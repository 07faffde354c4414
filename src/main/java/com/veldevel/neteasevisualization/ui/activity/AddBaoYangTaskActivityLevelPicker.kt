/*
 * Maps the received CommonBean list to names and opens an XPopup bottom list of them. The tap
 * callback writes both gradeTv and requestParam, so the picked level is shown on the form and
 * stored in the parameter map.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.data.model.bean.CommonBean

/**
 * Offers the returned types as a bottom list. The chosen name is shown, and its key becomes the
 * maintenanceLevel request parameter.
 */
class AddBaoYangTaskActivityLevelPicker(private val activity: AddBaoYangTaskActivity) : (ArrayList<CommonBean>) -> Unit {
    override fun invoke(it: ArrayList<CommonBean>) {
        val title = "请选择任务类型"
        val array = it.map { commonBean -> commonBean.name }.toTypedArray()
        XPopup.Builder(activity).asBottomList(title, array) { position1: Int, text: String ->
            activity.mViewBind.gradeTv.text = text
            // The list was built from this same list in order, so the position indexes the
            // matching bean.
            activity.requestParam["maintenanceLevel"] = it[position1].key
        }
            .show()
    }
}
