/*
 * Success callback that decides between staying open and closing from the held mBean and the
 * adapter's current items. It never reads the String payload.
 */
package com.veldevel.neteasevisualization.ui.activity

internal class DianJianDetailActivityFinishRepairPrompt(private val activity: DianJianDetailActivity) :
    (String?) -> Unit {
    /**
     * The test passes only for a null mBean or an isCheck of false. For example, isCheck false
     * with one item at checkResult 0 shows the dialog, while isCheck true always closes.
     */
    override fun invoke(it: String?) {
        // An unchecked task with a failed item (checkResult == 0) offers a repair task instead of closing
        if ((activity.mBean == null || activity.mBean?.isCheck == false) && activity.listAdapter.data.any { item -> item.checkResult == 0L }) {
            // Both the repair dialog and the reload run; the screen stays open.
            activity.showAutoCreateRepairTaskDialog()
            activity.getItemData()
        } else {
            // Otherwise the task list is flagged for refresh before this screen closes.
            DianJianTaskActivity.refreshDianJianTaskList.value = true
            activity.finish()
        }
    }
}
