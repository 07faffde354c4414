/*
 * Error callback holding one WeiXiuDetailActivity. On failure it neither reloads the detail nor
 * sets the task-list refresh flag.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty

import me.hgj.jetpackmvvm.network.AppException

internal class WeiXiuDetailActivityAssignErrorToast(private val activity: WeiXiuDetailActivity) : (AppException) -> Unit {
    /**
     * Shows the server message as a toast, leaving the current page unchanged.
     */
    override fun invoke(it: AppException) {
        Toasty.error(activity, it.errorMsg).show()
    }
}
