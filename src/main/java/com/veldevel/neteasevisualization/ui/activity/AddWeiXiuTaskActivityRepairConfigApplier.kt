/*
 * Copies a loaded RepairTaskConfig into AddWeiXiuTaskActivity. The config is stored on the
 * activity, its assignWay goes into requestParam, and the repairman picker is made visible before
 * branching on the assign mode. Each mode then sets the radio button, the title and the shown
 * name, and writes the matching id parameter, so the parameter map agrees with what the form
 * shows.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.view.View
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.RepairTaskConfig

/**
 * Applies a loaded repair config to the form: assignWay 1 fills a repairman list, 2 a single
 * department; any other value only shows the picker.
 */
class AddWeiXiuTaskActivityRepairConfigApplier(private val activity: AddWeiXiuTaskActivity) : Function1<RepairTaskConfig?, Unit> {
    override fun invoke(it: RepairTaskConfig?) {
        // A null config leaves the form and request parameters unchanged.
        it ?: return
        activity.repairTaskConfig = it
        activity.requestParam["assignWay"] = it.assignWay
        activity.mViewBind.selectRepairman.visibility = View.VISIBLE
        if (it.assignWay == 1) {
            activity.mViewBind.modeRadioRg.check(R.id.mode_yes_rb)
            activity.mViewBind.repairTitleTv.text = "计划维修人"
            activity.mViewBind.repairmanTv.text =
                it.objList.joinToString(",", transform = AddWeiXiuTaskActivityRepairTaskConfigObjName)
            // Example: an objList with objIds 5 and 7 and names A and B shows "A,B" and sets
            // repairUserList to [5, 7].
            activity.requestParam["repairUserList"] = it.objList.map { item -> item.objId }
            // Kept from the shown text so it matches the names just joined.
            activity.repairUserNameJoin = activity.mViewBind.repairmanTv.text.toString()
        } else if (it.assignWay == 2) {
            activity.mViewBind.modeRadioRg.check(R.id.mode_no_rb)
            activity.mViewBind.repairTitleTv.text = "计划维修部门"
            // Department mode reads only the first entry; an empty objList throws here.
            activity.mViewBind.repairmanTv.text = it.objList.first().objName
            // The department id and the shown name both come from the same first entry.
            activity.requestParam["departmentId"] = it.objList.first().objId
            activity.departmentName = it.objList.first().objName
        }
    }
}
