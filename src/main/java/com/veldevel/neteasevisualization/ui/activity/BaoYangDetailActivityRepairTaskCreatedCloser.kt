/*
 * Success callback that ignores the payload and always ends the screen. It shows the toast, sets
 * the refresh flag and then finishes, without reloading this detail.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty

internal class BaoYangDetailActivityRepairTaskCreatedCloser(private val activity: BaoYangDetailActivity) : (String?) -> Unit {
    override fun invoke(it: String?) {
        Toasty.success(activity, "维修任务创建成功").show()
        // Flags the task list to refresh before this screen closes.
        BaoYangTaskActivity.refreshBaoYangTaskList.value = true
        activity.finish()
    }
}
