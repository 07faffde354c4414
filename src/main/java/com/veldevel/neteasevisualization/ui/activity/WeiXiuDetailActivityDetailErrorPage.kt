/*
 * Error callback holding one WeiXiuDetailActivity. It passes the AppException's errorMsg to the
 * loadSir showError extension imported from app.ext, so the message appears on the error page.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.app.ext.showError

import me.hgj.jetpackmvvm.network.AppException

/**
 * [WeiXiuDetailActivity.createObserver] 中的错误处理，弹出 loadSir 的错误页面。
 */
internal class WeiXiuDetailActivityDetailErrorPage(
    private val activity: WeiXiuDetailActivity
) : (AppException) -> Unit {
    /**
     * Errors go to the loadSir error page, which replaces the whole detail screen, not a toast.
     */
    override fun invoke(it: AppException) {
        activity.loadSir.showError(it.errorMsg)
    }
}
