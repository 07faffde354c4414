/*
 * Error callback holding one WeiXiuDetailActivity. It shows errorMsg as a Toasty error toast and
 * changes no adapter or row data.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty

import me.hgj.jetpackmvvm.network.AppException

internal class WeiXiuDetailActivityPartUseErrorToast(private val activity: WeiXiuDetailActivity) : (AppException) -> Unit {
    /**
     * A failed part lookup shows a toast and no popup opens.
     */
    override fun invoke(it: AppException) {
        Toasty.error(activity, it.errorMsg).show()
    }
}
