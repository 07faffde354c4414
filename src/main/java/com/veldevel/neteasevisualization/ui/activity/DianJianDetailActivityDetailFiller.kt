/*
 * Success callback for the detail load. Unlike the BaoYang filler, it passes the bean straight to
 * fillUIData and does not set mBean itself.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.data.model.bean.DianJianTaskDetailBean

internal class DianJianDetailActivityDetailFiller(private val activity: DianJianDetailActivity) :
    (DianJianTaskDetailBean) -> Unit {
    /**
     * Marks the loading layout successful before filling views, then replaces the adapter list
     * with a mutable copy of the items.
     */
    override fun invoke(it: DianJianTaskDetailBean) {
        activity.loadSir.showSuccess()
        activity.fillUIData(it)
        activity.listAdapter.setNewInstance(it.itemList.toMutableList())
    }
}
