/*
 * Success callback for the detail load. It moves loadSir to its success state, keeps the bean on
 * the activity and fills the views from it, then hands the item list to the adapter.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskDetailBean

internal class BaoYangDetailActivityDetailFiller(private val activity: BaoYangDetailActivity) : (BaoYangTaskDetailBean) -> Unit {
    override fun invoke(it: BaoYangTaskDetailBean) {
        activity.loadSir.showSuccess()
        // Stores the bean before filling the UI, since fillUIData and later checks read
        // activity.mBean.
        activity.mBean = it
        activity.fillUIData()
        // Copies the item list so the adapter owns a mutable list separate from the bean.
        activity.listAdapter.setNewInstance(it.itemList.toMutableList())
    }
}
