/*
 * Success callback that reads the held bean and the adapter's current items, not the String
 * payload, to decide whether to stay open or close.
 */
package com.veldevel.neteasevisualization.ui.activity

internal class BaoYangDetailActivityFinishRepairPrompt(private val activity: BaoYangDetailActivity) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // An unchecked task with a failed item offers a repair task instead of closing
        if (activity.mBean?.isCheck != true && activity.listAdapter.data.any { item -> item.maintenanceResult == 0L }) {
            // The test isCheck != true also holds when mBean or isCheck is null, so a missing bean
            // plus one item with result 0 lands here.
            activity.showAutoCreateRepairTaskDialog()
            activity.getItemData()
            // Returns without finishing so the user stays to answer the repair dialog.
            return
        }
        // Flags the task list to refresh before this screen closes.
        BaoYangTaskActivity.refreshBaoYangTaskList.value = true
        activity.finish()
    }
}
