/*
 * Error callback holding one DianJianDetailActivity. It shows errorMsg in a Toasty error toast and
 * leaves the screen as it is.
 */
package com.veldevel.neteasevisualization.ui.activity

import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.network.AppException

internal class DianJianDetailActivityRejectErrorToast(private val activity: DianJianDetailActivity) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Toasty.error(activity, it.errorMsg).show()
    }
}
