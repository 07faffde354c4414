/*
 * Receives the list of usable parts and shows their usedName values in a centered XPopup list. The
 * chosen name and id are written into the part adapter row at activity.mPosition. mPosition is
 * read when an option is clicked, not when the list arrives, so it must still index a valid row at
 * that moment.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.bean.SparePartsBean
import com.veldevel.neteasevisualization.util.CustomToast

/**
 * [WeiXiuDetailActivity.createObserver] 中收到可用部位列表后的回调，弹出部位选择列表。
 */
internal class WeiXiuDetailActivityPartUsePicker(private val activity: WeiXiuDetailActivity) : (ArrayList<SparePartsBean>) -> Unit {
    override fun invoke(it: ArrayList<SparePartsBean>) {
        // An empty list returns before building the popup, so no empty chooser opens.
        if (it.isEmpty()) {
            CustomToast.showToast(activity, "没有可以选择的部位")
            return
        }
        // The labels keep the list order, so the popup's position indexes the same item in it.
        val partArray = it.map { b -> b.usedName }.toTypedArray()

        XPopup.Builder(activity)
            .asCenterList(
                "选择使用部位",
                partArray, { position, text ->
                    val b = activity.partAdapter.data[activity.mPosition]
                    b.usedName = text
                    activity.partAdapter.data[activity.mPosition].sparePartUsedId = it[position].id
                    // Only the edited row is redrawn after its name and id change.
                    activity.partAdapter.notifyItemChanged(activity.mPosition)
                }).show()
    }
}
