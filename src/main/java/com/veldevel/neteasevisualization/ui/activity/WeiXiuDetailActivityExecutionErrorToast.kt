/*
 * Error callback holding one WeiXiuDetailActivity. A failure shows errorMsg through Toasty and
 * neither calls getData nor sets refreshWeiXiuTaskList.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty

import me.hgj.jetpackmvvm.network.AppException

internal class WeiXiuDetailActivityExecutionErrorToast(private val activity: WeiXiuDetailActivity) : (AppException) -> Unit {
    /**
     * Only a toast, so the loaded detail stays on screen after a failed action.
     */
    override fun invoke(it: AppException) {
        Toasty.error(activity, it.errorMsg).show()
    }
}
