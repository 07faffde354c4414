/*
 * Success callback holding one WeiXiuDetailActivity. It never reads the non-null String payload
 * and runs the same two steps as the assign reloader.
 */
package com.veldevel.neteasevisualization.ui.activity

/**
 * [WeiXiuDetailActivity.createObserver] 中成功后的刷新回调。
 */
internal class WeiXiuDetailActivityExecutionReloader(private val activity: WeiXiuDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // Reloads this record, then flags the task list to refresh, since its status may have
        // changed.
        activity.getData()
        WeiXiuTaskActivity.refreshWeiXiuTaskList.value = true
    }
}
