/*
 * Success callback that takes a non-null String, unlike the nullable payloads on the other detail
 * screens. It never reads the payload itself.
 */
package com.veldevel.neteasevisualization.ui.activity

internal class WeiXiuDetailActivityAssignReloader(private val activity: WeiXiuDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // Same refresh as the other success path: detail first, then the task list.
        activity.getData()
        WeiXiuTaskActivity.refreshWeiXiuTaskList.value = true
    }
}
