/*
 * Success callback that never finishes the activity. It reads the adapter's items before
 * reloading, so the dialog depends on the results shown when the call succeeded.
 */
package com.veldevel.neteasevisualization.ui.activity

internal class DianJianDetailActivityPassRepairPrompt(private val activity: DianJianDetailActivity) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
        // Unlike DianJianDetailActivityFinishRepairPrompt, isCheck is ignored; both branches
        // reload, only the dialog differs.
        if (activity.listAdapter.data.any { item -> item.checkResult == 0L }) {
            activity.showAutoCreateRepairTaskDialog()
            activity.getItemData()
        } else {
            activity.getItemData()
        }
    }
}
