/*
 * Receives the confirmed picks from the multi-select popup and writes them straight into the
 * activity. The chosen titles go to repairmanTv, the chosen ids go to the activity's requestParam
 * map under repairUserList, and the joined text is copied into repairUserNameJoin. The callback
 * holds no state of its own.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.app.weight.popup.CenterMultipleSelectionPopupView
import com.veldevel.neteasevisualization.util.CustomToast

class AddWeiXiuTaskActivityRepairmanSelectionCallback(private val activity: AddWeiXiuTaskActivity) :
    CenterMultipleSelectionPopupView.CellClickCallBack {
    /**
     * Submitting an empty selection shows a toast and keeps the previous repairmen and request
     * list.
     */
    override fun onSubmit(data: MutableList<CenterMultipleSelectionPopupView.Item>) {
        if (data.isEmpty()) {
            CustomToast.showToast(activity, "请选择人员")
            return
        }
        activity.mViewBind.repairmanTv.text = data.joinToString(",") { item -> item.title }
        // Ids stay in the same order as the joined titles above.
        activity.requestParam["repairUserList"] = data.map { item -> item.id }
        // This is read back from the view, so repairUserNameJoin always equals the comma-joined
        // titles set above, for example A,B for two picks.
        activity.repairUserNameJoin = activity.mViewBind.repairmanTv.text.toString()
    }
}
