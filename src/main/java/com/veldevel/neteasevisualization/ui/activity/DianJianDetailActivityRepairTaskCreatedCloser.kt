/*
 * Success callback that ignores the payload and always ends the screen. It shows the toast, sets
 * the refresh flag and then finishes, without reloading this detail.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty

internal class DianJianDetailActivityRepairTaskCreatedCloser(private val activity: DianJianDetailActivity) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
        Toasty.success(activity, "维修任务创建成功").show()
        // Flags the task list for refresh before closing, since a repair task now exists.
        DianJianTaskActivity.refreshDianJianTaskList.value = true
        activity.finish()
    }
}
