package com.veldevel.neteasevisualization.ui.activity

internal class DianJianDetailActivityCreateObserverClosure7x1(private val activity: DianJianDetailActivity) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
        // Reloads the item data, passing true to getItemData.
        activity.getItemData(true)
    }
}
