/*
 * Maps the received CommonBean list to its names and opens an XPopup bottom list of them. The tap
 * callback sets gradeTv to the shown text and requestParam to the matching key, so the display and
 * the parameter come from the same bean.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.data.model.bean.CommonBean

/**
 * Offers the received options as a bottom list and records the chosen one on the activity.
 */
internal class AddDianJianTaskActivityLevelPicker(private val activity: AddDianJianTaskActivity) :
    Function1<ArrayList<CommonBean>, Unit> {
    override fun invoke(it: ArrayList<CommonBean>) {
        XPopup.Builder(activity).asBottomList(
            "请选择任务类型", it.map { it1 -> it1.name }.toTypedArray()
        ) { position, text ->
            activity.mViewBind.gradeTv.text = text
            // The picked entry's key, not its shown name, goes into the request under
            // "checkLevel"; position indexes the same list.
            activity.requestParam["checkLevel"] = it[position].key

        }
            .show()
    }
}
