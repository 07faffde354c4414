/*
 * A no-argument callback that only calls getData and leaves the task-list refresh flag untouched.
 */
package com.veldevel.neteasevisualization.ui.activity

internal class WeiXiuDetailActivityDetailReloader(private val activity: WeiXiuDetailActivity) : () -> Unit {
    override fun invoke() {
        // Reloads the detail data.
        activity.getData()
    }
}
