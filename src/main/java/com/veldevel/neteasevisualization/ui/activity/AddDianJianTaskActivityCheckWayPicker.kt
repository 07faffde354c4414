/*
 * Opens an XPopup bottom list of the received CommonBean names. Because the names and beans share
 * their order, the tapped position selects the bean whose key, together with the shown text, is
 * written into the CheckTemplateItemVOList row at mPosition.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.data.model.bean.CheckTemplateItemVOList
import com.veldevel.neteasevisualization.data.model.bean.CommonBean

/**
 * Sets the check way of the row at the activity's current mPosition from the chosen option.
 */
internal class AddDianJianTaskActivityCheckWayPicker(private val activity: AddDianJianTaskActivity) :
    Function1<ArrayList<CommonBean>, Unit> {
    override fun invoke(it: ArrayList<CommonBean>) {
        // mPosition is read when the user taps, not when the list opens, so it must keep pointing
        // at the same row while the popup is shown.
        XPopup.Builder(activity)
            .asBottomList("请选择检查方式", it.map { it1 -> it1.name }.toTypedArray()) { position, text ->
                val data: CheckTemplateItemVOList = activity.listAdapter.data[activity.mPosition]
                // A key that is not a number is stored as -1
                data.checkWay = it[position].key.toLongOrNull() ?: -1L
                data.checkWayName = text
                // Only that one row is redrawn so it shows the new name.
                activity.listAdapter.notifyItemChanged(activity.mPosition)
            }.show()
    }


}
